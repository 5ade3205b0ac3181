package com.solrinix.ntv.data.remote.apimodel.content

import serialization.JsonField

/**
 * Wire model for a currency widget block. Each property takes its value from the JSON key named in
 * its annotation, not from the Kotlin name. Every property is nullable, so callers must handle
 * null for any of them, including marketData itself.
 */
data class ApiCurrencyWidgetBlock(
    @field:JsonField("marketData") var marketData: List<MarketData>?,
    @field:JsonField("mode") var mode: String?
) {
    /**
     * One quote entry. The "_id" key fills id. Day, week, month and year each have their own high,
     * low and close, separate from the top-level high and low.
     */
    data class MarketData(
        @field:JsonField("ask") var ask: Double?,
        @field:JsonField("bid") var bid: Double?,
        @field:JsonField("changePercent") var changePercent: Double?,
        @field:JsonField("dailyHigh") var dailyHigh: Double?,
        @field:JsonField("dailyLow") var dailyLow: Double?,
        @field:JsonField("dayClose") var dayClose: Double?,
        @field:JsonField("high") var high: Double?,
        @field:JsonField("_id") var id: String?,
        @field:JsonField("last") var last: Double?,
        @field:JsonField("low") var low: Double?,
        @field:JsonField("monthClose") var monthClose: Double?,
        @field:JsonField("monthHigh") var monthHigh: Double?,
        @field:JsonField("monthLow") var monthLow: Double?,
        @field:JsonField("quantity") var quantity: Double?,
        @field:JsonField("symbol") var symbol: Symbol?,
        @field:JsonField("updateDate") var updateDate: String?,
        @field:JsonField("weekClose") var weekClose: Double?,
        @field:JsonField("weekHigh") var weekHigh: Double?,
        @field:JsonField("weekLow") var weekLow: Double?,
        @field:JsonField("yearClose") var yearClose: Double?,
        @field:JsonField("yearHigh") var yearHigh: Double?,
        @field:JsonField("yearLow") var yearLow: Double?
    ) {
        /**
         * Instrument details for a quote. Here "_id" fills id, which is a separate field from the
         * integer symbolId.
         */
        data class Symbol(
            @field:JsonField("code") var code: String?,
            @field:JsonField("currencyCode") var currencyCode: String?,
            @field:JsonField("description") var description: String?,
            @field:JsonField("exchangeCode") var exchangeCode: String?,
            @field:JsonField("_id") var id: String?,
            @field:JsonField("marketCode") var marketCode: String?,
            @field:JsonField("modifiedAt") var modifiedAt: String?,
            @field:JsonField("name") var name: String?,
            @field:JsonField("preciousMetal") var preciousMetal: String?,
            @field:JsonField("symbolGroup") var symbolGroup: String?,
            @field:JsonField("symbolId") var symbolId: Int?,
            @field:JsonField("symbolType") var symbolType: String?
        )
    }
}
