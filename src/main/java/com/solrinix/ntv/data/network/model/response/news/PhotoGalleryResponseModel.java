/*
 * Gson response holding the "PhotoList" array as PhotoGalleryItemModel entries; the public list is
 * null, not empty, when the key is absent.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoGalleryResponseModel extends BaseResponseModel {
    @SerializedName("PhotoList")
    public List<PhotoGalleryItemModel> photoList;
}
