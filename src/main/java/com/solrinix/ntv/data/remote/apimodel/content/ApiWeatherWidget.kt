/*
 * Holds a weather widget payload that Gson fills from JSON: city, country and a forecast list.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenuWeather
import com.google.gson.annotations.SerializedName

/**
 * Every field may be null when the key is absent.
 */
data class ApiWeatherWidget(
    @SerializedName("city") var city: String?,
    @SerializedName("country") var country: String?,
    @SerializedName("weatherForecast") var weatherForecast: List<ApiMenuWeather>?
)
