/*
 * Collects every finance widget list the main response sends, each defaulting to empty so a
 * missing key still gives an iterable list. Rows are FinanceWidgetModel, FinanceWidgetBistModel,
 * CurrencyModel or CryptoModel depending on the widget, plus one category block.
 */
package com.solrinix.ntv.data.network.model.response.ntvpara

import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MainFinanceWidgetResponseModel : Serializable {
    @SerializedName("headerBarWidget")
    var headerBarWidget: List<FinanceWidgetModel> = emptyList()
    @SerializedName("miniExhangeWidget")
    var miniExhangeWidget: List<FinanceWidgetModel> = emptyList()
    @SerializedName("miniGoldWidget")
    var miniGoldWidget: List<FinanceWidgetModel> = emptyList()
    @SerializedName("bistLowWidget")
    var bistLowWidget: List<FinanceWidgetBistModel> = emptyList()
    /**
     * The JSON key is bistHightWidget while the property is bistHighWidget; the annotation must
     * keep the key as sent.
     */
    @SerializedName("bistHightWidget")
    var bistHighWidget: List<FinanceWidgetBistModel> = emptyList()
    @SerializedName("top3GoldWidget")
    var top3GoldWidget: List<FinanceWidgetModel> = emptyList()
    @SerializedName("top3ExchangeWidget")
    var top3ExchangeWidget: List<FinanceWidgetModel> = emptyList()
    /**
     * Unlike bistLowWidget and bistHighWidget, this list uses FinanceWidgetModel rather than
     * FinanceWidgetBistModel.
     */
    @SerializedName("bistWidget")
    var bistWidget: List<FinanceWidgetModel> = emptyList()
    @SerializedName("allGoldWidget")
    var allGoldWidget: List<CurrencyModel> = emptyList()
    @SerializedName("exchangesWidget")
    var exchangesWidget: List<CurrencyModel> = emptyList()
    @SerializedName("exchangesPariteWidget")
    var exchangesPariteWidget: List<CurrencyModel> = emptyList()
    @SerializedName("allKriptoWidget")
    var allKriptoWidget: List<CryptoModel> = emptyList()
    /**
     * Starts as a fresh NewCategoryModel, so it stays non-null when the key is absent.
     */
    @SerializedName("categoryInfo")
    var categoryInfo: NewCategoryModel = NewCategoryModel()
}
