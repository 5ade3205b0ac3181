package com.solrinix.ntv.data.network.service

import com.solrinix.ntv.data.network.error.ServiceCallback
import com.solrinix.ntv.data.network.model.response.ntvpara.BISTModel
import com.solrinix.ntv.data.network.model.response.ntvpara.CryptoModel
import com.solrinix.ntv.data.network.model.response.ntvpara.CurrencyModel
import com.solrinix.ntv.data.network.model.response.ntvpara.GetAllCurrenciesResponseModel
import com.solrinix.ntv.data.network.model.response.ntvpara.MainFinanceWidgetResponseModel
import com.solrinix.ntv.data.network.serviceimpl.FinanceServiceImpl
import eb.b_2
import javax.inject.Inject
import javax.inject.Singleton
import app.util.format.c_2
import ve.r_2

@Singleton
class FinanceService @Inject constructor(val financeServiceImpl: FinanceServiceImpl) : ApiService {

    /**
     * BIST and crypto declare a nullable list type argument and gold does not, so callers of these
     * two must handle a null list.
     */
    fun getAllBIST(callback: ServiceCallback<r_2<List<BISTModel>?>>): b_2 {
        return getRequest(callback) {
            financeServiceImpl.getAllBIST()
        }
    }

    fun getAllCrypto(callback: ServiceCallback<r_2<List<CryptoModel>?>>): b_2 {
        return getRequest(callback) {
            financeServiceImpl.getAllCrypto()
        }
    }

    fun getAllCurrencies(callback: ServiceCallback<r_2<GetAllCurrenciesResponseModel>>): b_2 {
        return getRequest(callback) {
            financeServiceImpl.getAllCurrencies()
        }
    }

    fun getAllGold(callback: ServiceCallback<r_2<List<CurrencyModel>>>): b_2 {
        return getRequest(callback) {
            financeServiceImpl.getAllGold()
        }
    }

    /**
     * Both branches share one callback and the same 401/200 handling from getRequest.
     */
    fun getFinanceWidget(widgetTypes: String, callback: ServiceCallback<r_2<MainFinanceWidgetResponseModel>>): b_2 {
        return getRequest(callback) {
            // When c_2.e(widgetTypes) is false, widgetTypes is dropped and the parameterless
            // widget call is made instead.
            if (c_2.e(widgetTypes)) financeServiceImpl.getFinanceWidgetWitParams(widgetTypes) else financeServiceImpl.getFinanceWidget()
        }
    }
}
