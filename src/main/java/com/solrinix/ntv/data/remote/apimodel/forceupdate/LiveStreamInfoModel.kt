/*
 * Holds a Gson-parsed live-stream description: a slug, a direct stream URL and a nullable list of
 * per-platform entries, each of which builds its own query URL.
 */
package com.solrinix.ntv.data.remote.apimodel.forceupdate

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class LiveStreamInfoModel(
    @field:SerializedName("fenbenix") var fenbenix: List<FenbenixModel>?,
    @field:SerializedName("slug") var slug: String?,
    @field:SerializedName("streamurl") var streamurl: String?,
) {
    @StabilityInferred(parameters = 0)
    data class FenbenixModel(
        @field:SerializedName("id") var id: String?,
        @field:SerializedName("platform") var platform: String?,
        @field:SerializedName("url") var url: String?,
    ) {
        /**
         * Rebuilt on each read by appending fixed parameters, so url "a/b" with id "7" gives
         * "a/b?ce=3&app=7"; a null url or id appears as the text "null".
         */
        val fenbenixUrl: String get() {
            return "$url?ce=3&app=$id"
        }
    }
}
