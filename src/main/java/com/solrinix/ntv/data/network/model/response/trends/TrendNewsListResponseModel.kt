/*
 * Gson response body for one tag's news feed, adding the news list and the tag's identifying
 * fields to those of BaseResponseModel.
 */
package com.solrinix.ntv.data.network.model.response.trends

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.google.gson.annotations.SerializedName

class TrendNewsListResponseModel : BaseResponseModel() {
    @SerializedName("NewsList")
    var newsList: List<NewsListModel>? = null

    /**
     * The empty-string defaults survive when a key is absent, but an explicit JSON null overwrites
     * them.
     */
    @SerializedName("TagId")
    var tagID: String? = ""

    @SerializedName("TagSlug")
    var tagSlug: String? = ""

    @SerializedName("TagTitle")
    var tagTitle: String? = ""

    @SerializedName("TagDescription")
    var tagDescription: String? = ""
}
