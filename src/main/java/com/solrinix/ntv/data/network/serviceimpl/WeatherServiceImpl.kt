/*
 * Declares the Retrofit GET routes for weather data. Most are absolute URLs on separate hosts, and
 * only the city list resolves against the base URL's host root.
 */
package com.solrinix.ntv.data.network.serviceimpl

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable
import com.solrinix.ntv.data.network.model.response.weather.WeatherCityListResponseModel
import com.solrinix.ntv.data.network.model.response.weather.WeatherCountryModel
import com.google.gson.JsonObject
import retrofit2.Response

interface WeatherServiceImpl {

    /**
     * Returns the body as a plain String, not a Response.
     */
    @GET("https://forceupdate.example/havaWidgetClickurl.txt")
    fun getWeatherAdURL(): Observable<String>

    /**
     * The leading slash drops any path the base URL carries.
     */
    @GET("/ntvv3api/api/WeatherCityList")
    fun getWeatherCityList(): Observable<Response<WeatherCityListResponseModel>>

    @GET("https://news.example/havadurumu/json")
    fun getWeatherCountryList(): Observable<Response<WeatherCountryModel>>

    /**
     * getWeatherDetail("34") requests the forecast URL with ?city_code=34 appended.
     */
    @GET("https://service.weather.example/json/weather-forecast")
    fun getWeatherDetail(@Query(value = "city_code") cityID: String): Observable<Response<JsonObject>>

}
