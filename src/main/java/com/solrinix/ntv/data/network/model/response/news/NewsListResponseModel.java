/*
 * Gson response holding the "NewsList" array as NewsListModel items; null, not empty, when the key
 * is missing.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsListResponseModel extends BaseResponseModel {
    @SerializedName("NewsList")
    public List<NewsListModel> newsList;
}
