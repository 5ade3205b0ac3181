/*
 * Fetches a live TV token and builds the HLS stream URL from it, returning Resource.Success with
 * the URL or, on any exception, Resource.Error.
 */
package com.solrinix.ntv.player.api

import javax.inject.Inject
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import timber.log.Timber

class LiveTVRepo @Inject constructor(private val api: LiveTVService) {

    suspend fun getLiveTVToken(): Resource<String> {
        return try {
            val data = api.getLiveTVToken()
            // A null token makes checkNotNull throw, so that case ends as Resource.Error too.
            Resource.Success("https://stream.example/live/hls/channel?token=${checkNotNull(data.token)}")
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage ?: "")
        }
    }

}
