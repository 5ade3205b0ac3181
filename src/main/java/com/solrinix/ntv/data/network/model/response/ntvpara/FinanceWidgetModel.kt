/*
 * Holds one quote row for the main finance widgets, filled by Gson with the same keys as
 * CryptoModel; MainFinanceWidgetResponseModel uses it for the header, mini, top-three and stock
 * lists.
 */
package com.solrinix.ntv.data.network.model.response.ntvpara

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FinanceWidgetModel : Serializable {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("upDownStatus")
    var upDownStatus: Int = 0
    /**
     * Kept under the raw key name kayitTarihi, unlike CurrencyModel, which maps it to updateTime.
     */
    @SerializedName("kayitTarihi")
    var kayitTarihi: String = ""
    @SerializedName("title")
    var title: String = ""
    @SerializedName("symbol")
    var symbol: String = ""
    @SerializedName("tag")
    var tag: String = ""
    /**
     * All values stay strings, so parse them before comparing.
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
