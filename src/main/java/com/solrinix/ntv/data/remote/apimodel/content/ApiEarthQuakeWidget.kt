package com.solrinix.ntv.data.remote.apimodel.content

import androidx.compose.runtime.internal.StabilityInferred
import json.JsonField

/**
 * Every field, the items list and each list entry may be null, so callers must check each.
 */
@StabilityInferred(parameters = 0)
data class ApiEarthQuakeWidget(
    @field:JsonField("items") var items: List<Item?>?,
    @field:JsonField("source") var source: String?,
    @field:JsonField("title") var title: String?,
){
    /**
     * Values arrive unchecked, with no range limits here.
     */
    @StabilityInferred(parameters = 0)
    data class Item(
        @field:JsonField("date") var date: String?,
        @field:JsonField("depth") var depth: Double?,
        @field:JsonField("latitude") var latitude: Double?,
        @field:JsonField("location") var location: String?,
        @field:JsonField("longitude") var longitude: Double?,
        @field:JsonField("magnitude") var magnitude: Double?,
    )

}
