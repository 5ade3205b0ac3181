/*
 * Serializable Gson model holding one dated entry with six more nullable string fields, each
 * mapped from a JSON key.
 */
package com.solrinix.ntv.data.network.model.response.ramadan

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RamadanDayModel : Serializable {

    @SerializedName("Tarih")
    var date: String? = ""

    /**
     * The JSON key starts with a dotted capital I, and Gson matches key names exactly.
     */
    @SerializedName("İmsak")
    var imsak: String? = ""

    @SerializedName("Gunes")
    var gunes: String? = ""

    @SerializedName("Ogle")
    var ogle: String? = ""

    @SerializedName("Ikindi")
    var ikindi: String? = ""

    @SerializedName("Aksam")
    var aksam: String? = ""

    @SerializedName("Yatsi")
    var yatsi: String? = ""
}
