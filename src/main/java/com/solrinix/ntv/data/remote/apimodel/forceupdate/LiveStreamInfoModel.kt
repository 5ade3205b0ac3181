package com.solrinix.ntv.data.remote.apimodel.forceupdate

import androidx.compose.runtime.internal.StabilityInferred
import pf.b_2

@StabilityInferred(parameters = 0)
data class LiveStreamInfoModel(
    @field:b_2("fenbenix") var fenbenix: List<FenbenixModel>?,
    @field:b_2("slug") var slug: String?,
    @field:b_2("streamurl") var streamurl: String?,
) {
    @StabilityInferred(parameters = 0)
    data class FenbenixModel(
        @field:b_2("id") var id: String?,
        @field:b_2("platform") var platform: String?,
        @field:b_2("url") var url: String?,
    ) {
        /**
         * A null url or id is written as the text "null". For example, url "u" and id "7" give
         * "u?ce=3&app=7".
         */
        fun getFenbenixUrl(): String {
            return "$url?ce=3&app=$id"
        }
    }
}
