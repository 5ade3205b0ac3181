/*
 * Holds one weather entry from a menu API response, which Gson fills from JSON keys with nested
 * location, country and weather-type objects. Every field is a nullable var, so absent keys leave
 * null, and the derived iconUrl reads only the weather type's icon path.
 */
package com.solrinix.ntv.data.remote.apimodel.menu

import com.google.gson.annotations.SerializedName
import com.solrinix.ntv.data.remote.api.ApiHosts

data class ApiMenuWeather(
    @SerializedName("date")
    var date: String?,
    @SerializedName("_id")
    var id: String?,
    @SerializedName("location")
    var location: Location?,
    @SerializedName("maxTemperature")
    var maxTemperature: Int?,
    @SerializedName("minTemperature")
    var minTemperature: Int?,
    @SerializedName("synchronizedAt")
    var synchronizedAt: String?,
    @SerializedName("weatherType")
    var weatherType: WeatherType?
) {
    data class Location(
        @SerializedName("country")
        var country: Country?,
        @SerializedName("_id")
        var id: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("slug")
        var slug: String?,
        @SerializedName("type")
        var type: String?
    ) {
        data class Country(
            @SerializedName("_id")
            var id: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("slug")
            var slug: String?
        )
    }

    data class WeatherType(
        @SerializedName("code")
        var code: String?,
        @SerializedName("description")
        var description: String?,
        @SerializedName("iconPath")
        var iconPath: String?
    )

    /**
     * Computed on each read. The replace applies only to the path, before the host is joined, and
     * swaps every ".svg". For example, "sun.svg" gives "/images/weather/sun.png". A null
     * weatherType or iconPath becomes the text "null" in the path.
     */
    val iconUrl: String get() {
        return ApiHosts.host("https://images.media.example") + "/images/weather/${weatherType?.iconPath}".replace(".svg", ".png")
    }
}
