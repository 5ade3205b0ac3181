package com.solrinix.ntv.data.remote.apimodel.menu

import json.JsonField

/**
 * Every field is nullable, so any key may be absent from the JSON; "_id" maps to id.
 */
data class ApiMenuWeather(
    @JsonField("date")
    var date: String?,
    @JsonField("_id")
    var id: String?,
    @JsonField("location")
    var location: Location?,
    @JsonField("maxTemperature")
    var maxTemperature: Int?,
    @JsonField("minTemperature")
    var minTemperature: Int?,
    @JsonField("synchronizedAt")
    var synchronizedAt: String?,
    @JsonField("weatherType")
    var weatherType: WeatherType?
) {
    data class Location(
        @JsonField("country")
        var country: Country?,
        @JsonField("_id")
        var id: String?,
        @JsonField("name")
        var name: String?,
        @JsonField("slug")
        var slug: String?,
        @JsonField("type")
        var type: String?
    ) {
        data class Country(
            @JsonField("_id")
            var id: String?,
            @JsonField("name")
            var name: String?,
            @JsonField("slug")
            var slug: String?
        )
    }

    data class WeatherType(
        @JsonField("code")
        var code: String?,
        @JsonField("description")
        var description: String?,
        @JsonField("iconPath")
        var iconPath: String?
    )

    /**
     * Never returns null: a missing weatherType or iconPath is interpolated as the text "null".
     * Every ".svg" anywhere in the string becomes ".png", not just a trailing extension.
     */
    fun getIconUrl(): String {
        return "https://images.media.example/images/weather/${weatherType?.iconPath}".replace(".svg", ".png")
    }
}
