/*
 * Category response envelope read from capitalized JSON keys: the category's name, slug and order,
 * its NewsListModel items, and a success value and error message, both kept as strings rather than
 * typed values.
 */
package com.solrinix.ntv.data.network.model.response.news

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategorySubListReponseModel : Serializable {
    @SerializedName("CategoryName")
    var categoryName: String? = ""
    @SerializedName("CategorySlug")
    var categorySlug: String? = ""
    @SerializedName("Order")
    var order: String? = ""
    @SerializedName("Items")
    var items: List<NewsListModel>? = emptyList()
    @SerializedName("Success")
    var success: String? = ""
    @SerializedName("ErrorMessage")
    var errorMessage: String? = ""
}
