package com.solrinix.ntv.data.remote.apimodel.content

import androidx.compose.runtime.internal.StabilityInferred
import json.JsonField

/**
 * The JSON key "_id" maps to id, and every field may be null.
 */
@StabilityInferred(parameters = 0)
data class ApiEditor(
    @field:JsonField("email_address") var emailAddress: String?,
    @field:JsonField("firstname") var firstname: String?,
    @field:JsonField("fullname") var fullname: String?,
    @field:JsonField("_id") var id: String?,
    @field:JsonField("lastname") var lastname: String?,
    @field:JsonField("username") var username: String?
)
