package com.solrinix.ntv.data.network.serviceimpl

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable
import com.solrinix.ntv.data.network.model.response.engageya.EngageyaResponseModel
import retrofit2.Response

interface EngageyaServiceImpl {

    @GET("https://premium.engageya.com/rec-api/getrecs.json?pubid=YOUR_PUB_ID&webid=YOUR_WEB_ID&wid=YOUR_WIDGET_ID")
    fun getEngageyaListNoURL(

    ): Observable<Response<EngageyaResponseModel>>

    /**
     * Uses the same fixed query string as the NoURL variant, plus `url` as an extra query
     * parameter.
     */
    @GET("https://premium.engageya.com/rec-api/getrecs.json?pubid=YOUR_PUB_ID&webid=YOUR_WEB_ID&wid=YOUR_WIDGET_ID")
    fun getEngageyaList(
        @Query("url") url: String
    ): Observable<Response<EngageyaResponseModel>>



}
