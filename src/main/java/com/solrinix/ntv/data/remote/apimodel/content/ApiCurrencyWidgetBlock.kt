/*
 * Models a currency widget block from the remote content API, shaped for Gson to fill by
 * reflection. The block carries a list of market quotes and a mode string, and each quote nests a
 * Symbol that describes its instrument. Every property is a nullable var, so a key missing from
 * the JSON leaves that property null rather than failing the parse.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.annotations.SerializedName

data class ApiCurrencyWidgetBlock(
    @field:SerializedName("marketData") var marketData: List<MarketData>?,
    @field:SerializedName("mode") var mode: String?
) {
    /**
     * Holds one instrument's quote, with all prices as nullable Doubles. The JSON key "_id" maps
     * to the Kotlin property id. updateDate stays a raw string and is not parsed into a date here.
     */
    data class MarketData(
        @field:SerializedName("ask") var ask: Double?,
        @field:SerializedName("bid") var bid: Double?,
        @field:SerializedName("changePercent") var changePercent: Double?,
        @field:SerializedName("dailyHigh") var dailyHigh: Double?,
        @field:SerializedName("dailyLow") var dailyLow: Double?,
        @field:SerializedName("dayClose") var dayClose: Double?,
        @field:SerializedName("high") var high: Double?,
        @field:SerializedName("_id") var id: String?,
        @field:SerializedName("last") var last: Double?,
        @field:SerializedName("low") var low: Double?,
        @field:SerializedName("monthClose") var monthClose: Double?,
        @field:SerializedName("monthHigh") var monthHigh: Double?,
        @field:SerializedName("monthLow") var monthLow: Double?,
        @field:SerializedName("quantity") var quantity: Double?,
        @field:SerializedName("symbol") var symbol: Symbol?,
        @field:SerializedName("updateDate") var updateDate: String?,
        @field:SerializedName("weekClose") var weekClose: Double?,
        @field:SerializedName("weekHigh") var weekHigh: Double?,
        @field:SerializedName("weekLow") var weekLow: Double?,
        @field:SerializedName("yearClose") var yearClose: Double?,
        @field:SerializedName("yearHigh") var yearHigh: Double?,
        @field:SerializedName("yearLow") var yearLow: Double?
    ) {
        /**
         * Describes the quoted instrument. symbolId is the only numeric field, and the rest,
         * including modifiedAt, stay raw strings.
         */
        data class Symbol(
            @field:SerializedName("code") var code: String?,
            @field:SerializedName("currencyCode") var currencyCode: String?,
            @field:SerializedName("description") var description: String?,
            @field:SerializedName("exchangeCode") var exchangeCode: String?,
            @field:SerializedName("_id") var id: String?,
            @field:SerializedName("marketCode") var marketCode: String?,
            @field:SerializedName("modifiedAt") var modifiedAt: String?,
            @field:SerializedName("name") var name: String?,
            @field:SerializedName("preciousMetal") var preciousMetal: String?,
            @field:SerializedName("symbolGroup") var symbolGroup: String?,
            @field:SerializedName("symbolId") var symbolId: Int?,
            @field:SerializedName("symbolType") var symbolType: String?
        )
    }
}
