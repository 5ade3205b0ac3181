/*
 * Gson-mapped editor record whose @field: target puts each SerializedName on the backing field.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * JSON key "_id" maps to id, and fullname is read as sent, not built from firstname and lastname.
 */
@StabilityInferred(parameters = 0)
data class ApiEditor(
    @field:SerializedName("email_address") var emailAddress: String?,
    @field:SerializedName("firstname") var firstname: String?,
    @field:SerializedName("fullname") var fullname: String?,
    @field:SerializedName("_id") var id: String?,
    @field:SerializedName("lastname") var lastname: String?,
    @field:SerializedName("username") var username: String?
)
