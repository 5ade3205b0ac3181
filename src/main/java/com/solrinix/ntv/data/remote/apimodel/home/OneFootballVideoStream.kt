package com.solrinix.ntv.data.remote.apimodel.home

import pf.b_2

/**
 * Every property is nullable, so readers must handle missing values.
 */
data class OneFootballVideoStream(

    @field:b_2("embedHash")
    var embedHash: String?,

    @field:b_2("name")
    var name: String?,

    @field:b_2("publisherId")
    var publisherId: String?,

    @field:b_2("type")
    var type: String?,

)
