/*
 * Exposes WeatherServiceImpl's weather endpoints to callers through callbacks. Each method wraps
 * one Retrofit call in a lambda and passes it, with the caller's ServiceCallback, to getRequest,
 * or to getSimpleRequest for the ad URL. It returns the resulting Disposable so the caller can end
 * the subscription. No state is kept between calls.
 */
package com.solrinix.ntv.data.network.service

import com.solrinix.ntv.data.network.error.ServiceCallback
import com.solrinix.ntv.data.network.model.response.weather.WeatherCityListResponseModel
import com.solrinix.ntv.data.network.model.response.weather.WeatherCountryModel
import com.solrinix.ntv.data.network.serviceimpl.WeatherServiceImpl
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * One instance is shared, and it holds only the injected interface, so concurrent calls share
 * nothing mutable.
 */
@Singleton
class WeatherService @Inject constructor(
    private val weatherServiceImpl: WeatherServiceImpl,
) : ApiService {

    fun getWeatherAdURL(callback: ServiceCallback<String>): Disposable {
        // This endpoint returns a bare String rather than a Response, so it uses
        // getSimpleRequest instead of getRequest.
        return getSimpleRequest(callback) {
            weatherServiceImpl.getWeatherAdURL()
        }
    }

    fun getWeatherCityList(callback: ServiceCallback<Response<WeatherCityListResponseModel>>): Disposable {
        return getRequest(callback) {
            weatherServiceImpl.getWeatherCityList()
        }
    }

    fun getWeatherCountryList(callback: ServiceCallback<Response<WeatherCountryModel>>): Disposable {
        return getRequest(callback) {
            weatherServiceImpl.getWeatherCountryList()
        }
    }

    fun getWeatherDetail(
        cityID: String,
        callback: ServiceCallback<Response<JsonObject>>
    ): Disposable {
        return getRequest(callback) {
            // cityID is passed through unchanged and becomes the city_code query value.
            weatherServiceImpl.getWeatherDetail(cityID)
        }
    }


}
