/*
 * Fetches VideoInfo for one video and provider, wrapping the response or any exception in a
 * Resource.
 */
package com.solrinix.ntv.player.api

import javax.inject.Inject
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.player.api.model.VideoInfo
import timber.log.Timber

class VideoRepo @Inject constructor(private val api: VideoService) {

    suspend fun getVideoInfo(videoId: String?, videoProviderId: Int): Resource<VideoInfo> {
        return try {
            // The id goes out with an NTV_ prefix, so "42" is sent as "NTV_42"; a null videoId is
            // written as the text null.
            val data = api.getVideoInfo("NTV_$videoId", videoProviderId, "<API_SECRET>")
            Resource.Success(data)
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage ?: "")
        }
    }

}
