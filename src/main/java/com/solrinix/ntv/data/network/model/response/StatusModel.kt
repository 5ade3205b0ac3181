/*
 * Serializable holder for an integer "status" field that stays 0 when absent.
 */
package com.solrinix.ntv.data.network.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class StatusModel : Serializable {
    @SerializedName("status")
    var status: Int = 0
}
