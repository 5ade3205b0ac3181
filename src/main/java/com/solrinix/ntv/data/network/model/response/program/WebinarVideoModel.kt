/*
 * Serializable Gson model pairing a ShortOrder integer with a Url string for one video.
 */
package com.solrinix.ntv.data.network.model.response.program

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WebinarVideoModel : Serializable {
    @SerializedName("ShortOrder")
    var order: Int = 0

    @SerializedName("Url")
    var url: String = ""

}
