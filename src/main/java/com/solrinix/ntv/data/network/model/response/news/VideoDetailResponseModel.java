/*
 * Response wrapper whose "VideoDetail" JSON object Gson parses into videoDetail; remaining fields
 * come from BaseResponseModel.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class VideoDetailResponseModel extends BaseResponseModel {

    @SerializedName("VideoDetail")
    public VideoDetailModel videoDetail;
}
