/*
 * Reads two static JSON files from the config host (the "config" Retrofit in ApiModule); the
 * live-stream file is a bare JSON array.
 */
package com.solrinix.ntv.data.remote.api

import com.solrinix.ntv.data.remote.apimodel.forceupdate.ForceUpdateResponseModel
import com.solrinix.ntv.data.remote.apimodel.forceupdate.LiveStreamInfoModel
import retrofit2.http.GET

/**
 * Paths are bare file names, resolved against the base URL this service is built with.
 */
interface ForceUpdateService {
    @GET("forceupdate_ntv.json")
    suspend fun getForceUpdateInfo(): ForceUpdateResponseModel

    @GET("livestream.json")
    suspend fun getLiveStreamInfo(): List<LiveStreamInfoModel>
}
