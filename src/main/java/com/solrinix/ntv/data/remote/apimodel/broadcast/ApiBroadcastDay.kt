/*
 * Gson fills each field from the JSON key in its @SerializedName, and every field is nullable, so
 * a missing key or a null list entry decodes to null.
 */
package com.solrinix.ntv.data.remote.apimodel.broadcast

import com.google.gson.annotations.SerializedName

/**
 * One day of the weekly broadcast schedule; date and the item times are date-time strings.
 */
data class ApiBroadcastDay(
    @SerializedName("date") var date: String?,
    @SerializedName("items") var items: List<Item?>?,
) {
    data class Item(
        @SerializedName("startTime") var startTime: String?,
        @SerializedName("endTime") var endTime: String?,
        @SerializedName("title") var title: String?,
    )
}
