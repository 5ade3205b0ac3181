/*
 * Holds one exchange-rate or parity row that Gson fills from the currency responses; price and
 * change figures stay strings.
 */
package com.solrinix.ntv.data.network.model.response.ntvpara

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CurrencyModel : Serializable {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("upDownStatus")
    var upDownStatus: Int = 0
    @SerializedName("title")
    var title: String = ""
    @SerializedName("tag")
    var tag: String = ""
    @SerializedName("type")
    var type: String = ""
    @SerializedName("code")
    var code: String = ""
    @SerializedName("price")
    var price: String = ""
    @SerializedName("change")
    var change: String = ""
    @SerializedName("changePercent")
    var changePercent: String = ""
    @SerializedName("dailyChangePercentageShort")
    var dailyChangePercentageShort: String = ""
    /**
     * Reads the kayitTarihi key into updateTime, unlike CryptoModel, which keeps that name.
     */
    @SerializedName("kayitTarihi")
    var updateTime: String = ""

    /**
     * Starts true, so a response that omits the key leaves it true.
     */
    @SerializedName("calculate")
    var calculate: Boolean = true
}
