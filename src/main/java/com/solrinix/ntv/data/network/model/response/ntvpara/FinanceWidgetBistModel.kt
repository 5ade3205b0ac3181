/*
 * Holds one stock row for the finance widgets; it binds the same keys as BISTModel except
 * updateDateTime, so it carries no update time.
 */
package com.solrinix.ntv.data.network.model.response.ntvpara

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FinanceWidgetBistModel : Serializable {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("upDownStatus")
    var upDownStatus: Int = 0
    @SerializedName("symbol")
    var symbol: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("diffDayPer")
    var diffDayPer: String = ""
    /**
     * Prices and percentages stay strings, and a missing key leaves an empty string.
     */
    @SerializedName("lastPrice")
    var lastPrice: String = ""
    @SerializedName("diffLastPrice")
    var diffLastPrice: String = ""
    @SerializedName("firstPrice")
    var firstPrice: String = ""
    @SerializedName("highPrice")
    var highPrice: String = ""
    @SerializedName("lowPrice")
    var lowPrice: String = ""
}
