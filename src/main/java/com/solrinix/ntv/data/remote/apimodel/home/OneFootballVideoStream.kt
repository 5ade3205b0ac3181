/*
 * Gson fills this nullable, mutable holder from four JSON string keys; any key absent from the
 * JSON leaves its property null.
 */
package com.solrinix.ntv.data.remote.apimodel.home

import com.google.gson.annotations.SerializedName

data class OneFootballVideoStream(

    @field:SerializedName("embedHash")
    var embedHash: String?,

    @field:SerializedName("name")
    var name: String?,

    @field:SerializedName("publisherId")
    var publisherId: String?,

    @field:SerializedName("type")
    var type: String?,

)
