/*
 * Serializable Gson model for one tag entry with nullable Id, Title and Slug strings.
 */
package com.solrinix.ntv.data.network.model.response.trends

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TrendTagListItemModel : Serializable {
    @SerializedName("Id")
    var id: String? = ""

    @SerializedName("Title")
    var title: String? = ""

    @SerializedName("Slug")
    var slug: String? = ""

}
