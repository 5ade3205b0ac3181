/*
 * Declares the Retrofit GET routes for market data: BIST stocks, currencies, gold, crypto and the
 * combined finance widget. Each call yields an Observable of a Retrofit Response, so HTTP error
 * codes arrive as items to inspect rather than as stream errors.
 */
package com.solrinix.ntv.data.network.serviceimpl

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable
import com.solrinix.ntv.data.network.model.response.ntvpara.BISTModel
import com.solrinix.ntv.data.network.model.response.ntvpara.CryptoModel
import com.solrinix.ntv.data.network.model.response.ntvpara.CurrencyModel
import com.solrinix.ntv.data.network.model.response.ntvpara.GetAllCurrenciesResponseModel
import com.solrinix.ntv.data.network.model.response.ntvpara.MainFinanceWidgetResponseModel
import retrofit2.Response

interface FinanceServiceImpl {

    /**
     * A path with a leading slash resolves against the base URL's host root and drops any path
     * segment of the base URL; every route here does this.
     */
    @GET("/api/v2/finance/getallbist")
    fun getAllBIST(): Observable<Response<List<BISTModel>>>

    /**
     * Uses the same route as getFinanceWidget plus one query value, so include = "x" requests
     * .../getfinancewidget?include=x.
     */
    @GET("/api/V2/finance/getfinancewidget")
    fun getFinanceWidgetWitParams(@Query("include") include: String): Observable<Response<MainFinanceWidgetResponseModel>>


    @GET("/api/V2/finance/getfinancewidget")
    fun getFinanceWidget(): Observable<Response<MainFinanceWidgetResponseModel>>

    @GET("/api/v2/finance/getallcurrencies")
    fun getAllCurrencies(): Observable<Response<GetAllCurrenciesResponseModel>>

    @GET("/api/v2/finance/getallgold")
    fun getAllGold(): Observable<Response<List<CurrencyModel>>>

    @GET("/api/v2/finance/getallkripto")
    fun getAllCrypto(): Observable<Response<List<CryptoModel>>>

}
