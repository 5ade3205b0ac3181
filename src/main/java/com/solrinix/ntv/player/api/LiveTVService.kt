/*
 * Retrofit interface for the live TV token; callers must run it inside a coroutine.
 */
package com.solrinix.ntv.player.api

import com.solrinix.ntv.player.api.model.LiveTVToken
import retrofit2.http.GET

interface LiveTVService {
    /**
     * A fresh token for the live stream address.
     */
    @GET("livetv/token")
    suspend fun getLiveTVToken(): LiveTVToken
}
