/*
 * Wraps the all-currencies response as two CurrencyModel lists, exchanges and parities; a missing
 * key leaves its list empty.
 */
package com.solrinix.ntv.data.network.model.response.ntvpara

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetAllCurrenciesResponseModel : Serializable {
    @SerializedName("exchanges")
    var exchanges: List<CurrencyModel> = emptyList()
    @SerializedName("exchangesParite")
    var exchangesParite: List<CurrencyModel> = emptyList()
}
