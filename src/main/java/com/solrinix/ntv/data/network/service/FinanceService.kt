/*
 * Singleton finance facade whose methods each build one FinanceServiceImpl request inside
 * getRequest, so every reply reaches its ServiceCallback on the main thread after status routing.
 * The BIST, crypto and gold calls yield bare lists, while the currencies and widget calls yield
 * wrapper models. financeServiceImpl is a public property, unlike the private implementations in
 * the other services.
 */
package com.solrinix.ntv.data.network.service

import com.solrinix.ntv.data.network.error.ServiceCallback
import com.solrinix.ntv.data.network.model.response.ntvpara.BISTModel
import com.solrinix.ntv.data.network.model.response.ntvpara.CryptoModel
import com.solrinix.ntv.data.network.model.response.ntvpara.CurrencyModel
import com.solrinix.ntv.data.network.model.response.ntvpara.GetAllCurrenciesResponseModel
import com.solrinix.ntv.data.network.model.response.ntvpara.MainFinanceWidgetResponseModel
import com.solrinix.ntv.data.network.serviceimpl.FinanceServiceImpl
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import app.util.format.NumberFormatter
import retrofit2.Response

@Singleton
class FinanceService @Inject constructor(val financeServiceImpl: FinanceServiceImpl) : ApiService {

    /**
     * A 200 reply is passed whole as a Response, so callers read body() themselves and may get
     * null.
     */
    fun getAllBIST(callback: ServiceCallback<Response<List<BISTModel>>>): Disposable {
        return getRequest(callback) {
            financeServiceImpl.getAllBIST()
        }
    }

    fun getAllCrypto(callback: ServiceCallback<Response<List<CryptoModel>>>): Disposable {
        return getRequest(callback) {
            financeServiceImpl.getAllCrypto()
        }
    }

    fun getAllCurrencies(callback: ServiceCallback<Response<GetAllCurrenciesResponseModel>>): Disposable {
        return getRequest(callback) {
            financeServiceImpl.getAllCurrencies()
        }
    }

    fun getAllGold(callback: ServiceCallback<Response<List<CurrencyModel>>>): Disposable {
        return getRequest(callback) {
            financeServiceImpl.getAllGold()
        }
    }

    /**
     * Both branches return the same Observable type, so the callback cannot tell which endpoint
     * answered; the choice is made each time getRequest invokes the factory, on the caller's
     * thread.
     */
    fun getFinanceWidget(widgetTypes: String, callback: ServiceCallback<Response<MainFinanceWidgetResponseModel>>): Disposable {
        return getRequest(callback) {
            // When NumberFormatter.isNotEmpty(widgetTypes) is false, widgetTypes is dropped and the parameterless
            // widget call is made instead.
            if (NumberFormatter.isNotEmpty(widgetTypes)) financeServiceImpl.getFinanceWidgetWitParams(widgetTypes) else financeServiceImpl.getFinanceWidget()
        }
    }
}
