package com.solrinix.ntv.data.remote.apimodel.content

import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenuWeather
import pf.b_2

/**
 * Forecast entries reuse the menu weather model; a null list differs from an empty one.
 */
data class ApiWeatherWidget(
    @b_2("city") var city: String?,
    @b_2("country") var country: String?,
    @b_2("weatherForecast") var weatherForecast: List<ApiMenuWeather>?
)
