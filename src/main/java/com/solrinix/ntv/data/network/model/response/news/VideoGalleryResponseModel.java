/*
 * Response wrapper whose "VideoList" array Gson parses into videoList, which is null if the key is
 * absent; remaining fields come from BaseResponseModel.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoGalleryResponseModel extends BaseResponseModel {
  @SerializedName("VideoList")
  public List<VideoGalleryItemModel> videoList;
}
