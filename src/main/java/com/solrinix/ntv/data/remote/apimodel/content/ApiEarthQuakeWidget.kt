/*
 * Gson-mapped model of an earthquake widget payload: a titled list of quake items with its source,
 * where each item holds date, depth, coordinates, location and magnitude.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class ApiEarthQuakeWidget(
    @field:SerializedName("items") var items: List<Item?>?,
    @field:SerializedName("source") var source: String?,
    @field:SerializedName("title") var title: String?,
){
    /**
     * Every Item field and each entry of items is nullable, so consumers must handle null for any
     * absent or null JSON value.
     */
    @StabilityInferred(parameters = 0)
    data class Item(
        @field:SerializedName("date") var date: String?,
        @field:SerializedName("depth") var depth: Double?,
        @field:SerializedName("latitude") var latitude: Double?,
        @field:SerializedName("location") var location: String?,
        @field:SerializedName("longitude") var longitude: Double?,
        @field:SerializedName("magnitude") var magnitude: Double?,
    )

}
