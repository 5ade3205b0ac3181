package com.solrinix.ntv.data.network.serviceimpl

import annotations.GET
import annotations.Query
import reactive.Call
import com.solrinix.ntv.data.network.model.response.weather.WeatherCityListResponseModel
import com.solrinix.ntv.data.network.model.response.weather.WeatherCountryModel
import com.google.gson.JsonObject
import api.ApiResponse

interface WeatherServiceImpl {

    /**
     * Returns the body as a plain String, not an ApiResponse.
     */
    @GET("https://forceupdate.example/havaWidgetClickurl.txt")
    fun getWeatherAdURL(): Call<String>

    @GET("/ntvv3api/api/WeatherCityList")
    fun getWeatherCityList(): Call<ApiResponse<WeatherCityListResponseModel>>

    @GET("https://news.example/havadurumu/json")
    fun getWeatherCountryList(): Call<ApiResponse<WeatherCountryModel>>

    /**
     * cityID is sent as the city_code query parameter. The body stays an untyped JsonObject for
     * the caller to read.
     */
    @GET("https://service.weather.example/json/weather-forecast")
    fun getWeatherDetail(@Query(value = "city_code") cityID: String): Call<ApiResponse<JsonObject>>

}
