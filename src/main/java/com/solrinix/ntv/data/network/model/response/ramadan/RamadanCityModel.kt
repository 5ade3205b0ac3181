/*
 * Serializable Gson model grouping a city name with its list of RamadanDayModel schedule entries.
 */
package com.solrinix.ntv.data.network.model.response.ramadan

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RamadanCityModel : Serializable {

    @SerializedName("city")
    var city: String? = ""

    @SerializedName("schedule")
    var schedule: List<RamadanDayModel>? = emptyList()
}
