/*
 * Retrofit interface for one video's info. The reference id goes into the path, publisherId and
 * secret go into the query string, and the call suspends until the body is decoded.
 */
package com.solrinix.ntv.player.api

import com.solrinix.ntv.player.api.model.VideoInfo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoService {
    /**
     * The video's details and stream addresses, looked up by its reference id.
     */
    @GET("videos/{referenceId}")
    suspend fun getVideoInfo(
        @Path("referenceId") referenceId: String,
        @Query("publisherId") publisherId: Int,
        @Query("secret") secret: String
    ): VideoInfo
}
