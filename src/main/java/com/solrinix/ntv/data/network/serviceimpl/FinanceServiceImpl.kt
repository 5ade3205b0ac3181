package com.solrinix.ntv.data.network.serviceimpl

import annotations.GET
import annotations.Query
import reactive.Call
import com.solrinix.ntv.data.network.model.response.ntvpara.BISTModel
import com.solrinix.ntv.data.network.model.response.ntvpara.CryptoModel
import com.solrinix.ntv.data.network.model.response.ntvpara.CurrencyModel
import com.solrinix.ntv.data.network.model.response.ntvpara.GetAllCurrenciesResponseModel
import com.solrinix.ntv.data.network.model.response.ntvpara.MainFinanceWidgetResponseModel
import api.ApiResponse

interface FinanceServiceImpl {

    @GET("/api/v2/finance/getallbist")
    fun getAllBIST(): Call<ApiResponse<List<BISTModel>>>

    /**
     * Same endpoint as getFinanceWidget, with `include` added as a query parameter.
     */
    @GET("/api/V2/finance/getfinancewidget")
    fun getFinanceWidgetWitParams(@Query("include") include: String): Call<ApiResponse<MainFinanceWidgetResponseModel>>


    @GET("/api/V2/finance/getfinancewidget")
    fun getFinanceWidget(): Call<ApiResponse<MainFinanceWidgetResponseModel>>

    @GET("/api/v2/finance/getallcurrencies")
    fun getAllCurrencies(): Call<ApiResponse<GetAllCurrenciesResponseModel>>

    /**
     * Gold reuses CurrencyModel. The gold, BIST and crypto endpoints return a bare list, while
     * getAllCurrencies wraps its items in a response model.
     */
    @GET("/api/v2/finance/getallgold")
    fun getAllGold(): Call<ApiResponse<List<CurrencyModel>>>

    @GET("/api/v2/finance/getallkripto")
    fun getAllCrypto(): Call<ApiResponse<List<CryptoModel>>>

}
