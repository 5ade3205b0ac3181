/*
 * Plain holder for a currency pair and a price, with no JSON key bindings.
 */
package com.solrinix.ntv.data.network.model.response.ntvpara

import java.io.Serializable

class FinanceCalculatorModel : Serializable {
    var firstCurrency: String = ""
    var secondCurrency: String = ""
    var price: String = ""
}
