package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.annotations.SerializedName

/**
 * A news agency credited on a content.
 */
data class ApiAgency(
    @SerializedName("name") var name: String?,
)
