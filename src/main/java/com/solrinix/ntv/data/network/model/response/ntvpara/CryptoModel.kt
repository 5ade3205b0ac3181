/*
 * Carries one cryptocurrency quote that Gson fills from the finance response, using the same JSON
 * keys as FinanceWidgetModel so both read the same payload shape.
 */
package com.solrinix.ntv.data.network.model.response.ntvpara

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CryptoModel : Serializable {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("upDownStatus")
    var upDownStatus: Int = 0
    @SerializedName("kayitTarihi")
    var kayitTarihi: String = ""
    @SerializedName("title")
    var title: String = ""
    @SerializedName("symbol")
    var symbol: String = ""
    @SerializedName("tag")
    var tag: String = ""
    /**
     * Open, current, high, low, change, average and volume all arrive as strings, so callers parse
     * them before comparing or summing.
     */
    @SerializedName("openValue")
    var openValue: String = ""
    @SerializedName("currentValue")
    var currentValue: String = ""
    @SerializedName("highValue")
    var highValue: String = ""
    @SerializedName("lowValue")
    var lowValue: String = ""
    @SerializedName("diffDayNom")
    var diffDayNom: String = ""
    @SerializedName("diffDayPer")
    var diffDayPer: String = ""
    @SerializedName("average")
    var average: String = ""
    @SerializedName("volume")
    var volume: String = ""
    @SerializedName("dailyChangePercentageShort")
    var dailyChangePercentageShort: String = ""
}
