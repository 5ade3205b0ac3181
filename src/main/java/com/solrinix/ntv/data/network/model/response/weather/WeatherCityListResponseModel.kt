package com.solrinix.ntv.data.network.model.response.weather

import com.solrinix.ntv.data.network.model.response.base.BaseResponseModel

/**
 * The weather city list answer; no screen reads more than its status.
 */
class WeatherCityListResponseModel : BaseResponseModel()
