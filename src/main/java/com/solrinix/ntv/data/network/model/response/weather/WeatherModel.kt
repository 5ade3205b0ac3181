/*
 * Every field has a default, so a model built without data holds icon code "0" and empty text.
 */
package com.solrinix.ntv.data.network.model.response.weather

import java.io.Serializable

/**
 * One city's current weather; weatherImageCode names the icon drawable "w<code>".
 */
class WeatherModel : Serializable {
    var city: String = ""
    var weatherImageCode: String = "0"
    var temperature: String = ""
}
