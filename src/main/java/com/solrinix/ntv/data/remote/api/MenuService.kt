/*
 * Calls made on the content host: forecasts for a date range, the forecast cities, the mobile menu
 * and market quotes.
 */
package com.solrinix.ntv.data.remote.api

import com.solrinix.ntv.data.remote.apimodel.content.ApiCurrencyWidgetBlock
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenu
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenuCityList
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenuWeather
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every call suspends and returns the decoded body; the list results arrive as bare JSON arrays.
 */
interface MenuService {
    /**
     * Both dates go out as plain strings, and nothing here checks their format.
     */
    @GET("weather-forecast")
    suspend fun getWeatherForecast(@Query("startDate") startDate: String, @Query("endDate") endDate: String): List<ApiMenuWeather>

    @GET("weather-forecast/cities")
    suspend fun getCityList(): List<ApiMenuCityList>

    /**
     * The menu type is fixed in the query of the path, so only the mobile menu is ever requested
     * here.
     */
    @GET("menu?type=MobileMenu")
    suspend fun getMenu(): ApiMenu

    /**
     * All symbols travel in one query value, so the caller joins them into a single string.
     */
    @GET("exchange/market-data")
    suspend fun getMarketData(@Query(encoded = true, value = "symbols") symbols: String): List<ApiCurrencyWidgetBlock.MarketData>
}
