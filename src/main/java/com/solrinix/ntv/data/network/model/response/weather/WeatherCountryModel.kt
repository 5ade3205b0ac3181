/*
 * A serializable holder whose city list starts out empty rather than null.
 */
package com.solrinix.ntv.data.network.model.response.weather

import java.io.Serializable

/**
 * The weather of every city in the country list, in the order the spinners show them.
 */
class WeatherCountryModel : Serializable {
    var turkey: List<WeatherModel> = emptyList()
}
