package com.solrinix.ntv.data.network.serviceimpl

import annotations.GET
import annotations.Query
import reactive.Call
import com.solrinix.ntv.data.network.model.response.engageya.EngageyaResponseModel
import api.ApiResponse

interface EngageyaServiceImpl {

    @GET("https://premium.engageya.com/rec-api/getrecs.json?pubid=YOUR_PUB_ID&webid=YOUR_WEB_ID&wid=YOUR_WIDGET_ID")
    fun getEngageyaListNoURL(

    ): Call<ApiResponse<EngageyaResponseModel?>?>

    /**
     * Uses the same fixed query string as the NoURL variant, plus `url` as an extra query
     * parameter. The response and its data may be null.
     */
    @GET("https://premium.engageya.com/rec-api/getrecs.json?pubid=YOUR_PUB_ID&webid=YOUR_WEB_ID&wid=YOUR_WIDGET_ID")
    fun getEngageyaList(
        @Query("url") url: String
    ): Call<ApiResponse<EngageyaResponseModel?>?>



}
