package com.solrinix.ntv.data.network.serviceimpl

import retrofit2.http.GET
import io.reactivex.Observable
import com.solrinix.ntv.data.network.model.response.AdvertisementFrequencyItem
import retrofit2.Response

interface AdvertisementServiceImpl {

    /**
     * Resolved from the base URL's host root; the .txt body is still read as a Response.
     */
    @GET("/AdvertisementFrequency.txt")
    fun getAdvertisementFrequency(): Observable<Response<AdvertisementFrequencyItem>>


}
