/*
 * Gson response holding three category lists, general, photo and video, each parsed from its own
 * key into NewCategoryModel items.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListResponseModel extends BaseResponseModel {
    /**
     * Each public list stays null, not empty, when its key is absent.
     */
    @SerializedName("CategoryList")
    public List<NewCategoryModel> categoryList;

    @SerializedName("PhotoCategoryList")
    public List<NewCategoryModel> photoCategoryList;

    @SerializedName("VideoCategoryList")
    public List<NewCategoryModel> videoCategoryList;
}
