/*
 * Holds one styled text entry that Gson fills from a news response; colors, alignment and alpha
 * stay raw strings as sent.
 */
package com.solrinix.ntv.data.network.model.response.news

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SecondRichData : Serializable {
    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Alpha")
    var alpha: String? = null

    @SerializedName("BackColor")
    var backColor: String? = null

    @SerializedName("TextColor")
    var textColor: String? = null

    @SerializedName("HorizontalPosition")
    var horizontalPosition: String? = null

    @SerializedName("VerticalPosition")
    var verticalPosition: String? = null

    @SerializedName("Position")
    var position: Int = 0

    /**
     * Nullable so a JSON null can be stored; a missing key leaves false.
     */
    @SerializedName("IsHidden")
    var hidden: Boolean? = false
}
