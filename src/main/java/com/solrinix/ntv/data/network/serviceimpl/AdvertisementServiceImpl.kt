package com.solrinix.ntv.data.network.serviceimpl

import annotations.GET
import reactive.Call
import com.solrinix.ntv.data.network.model.response.AdvertisementFrequencyItem
import api.ApiResponse

interface AdvertisementServiceImpl {

    /**
     * Resolved from the base URL's host root; the .txt body is still read as an ApiResponse.
     */
    @GET("/AdvertisementFrequency.txt")
    fun getAdvertisementFrequency(): Call<ApiResponse<AdvertisementFrequencyItem>>


}
