/*
 * Holds one program entry that Gson decodes from a remote JSON response. Every field is nullable.
 */
package com.solrinix.ntv.data.remote.apimodel.program

import com.solrinix.ntv.data.remote.apimodel.content.ApiImage
import com.solrinix.ntv.data.remote.apimodel.content.ApiSys
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key _id into id, and every other key matches its property name.
 */
data class ApiProgramItem(
    @SerializedName("_id")
    var id: String?,
    var slug: String?,
    var description: String?,
    var body: String?,
    var title: String?,
    var url: String?,
    var image: ApiImage?,
    var mobileImage: ApiImage?,
    var orderNo: Int?,
    var sys: ApiSys?,
)
