/*
 * Carries one stock quote row that Gson fills from the finance response; every price and
 * percentage is a string, so any arithmetic or formatting must parse it first.
 */
package com.solrinix.ntv.data.network.model.response.ntvpara

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BISTModel : Serializable {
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
    /**
     * Bound to the updateDateTime key, so renaming the property is harmless while the annotation
     * stays.
     */
    @SerializedName("updateDateTime")
    var updateTime: String = ""
}
