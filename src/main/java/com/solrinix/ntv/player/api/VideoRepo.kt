package com.solrinix.ntv.player.api

import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.player.api.model.VideoInfo
import ri.c_2

class VideoRepo(private val api: VideoService) {

    suspend fun getVideoInfo(videoId: String?, videoProviderId: Int): Resource<VideoInfo> {
        return try {
            // The id is sent with an NTV_ prefix, so a null videoId becomes "NTV_null".
            val data = api.getVideoInfo("NTV_$videoId", videoProviderId, "<API_SECRET>")
            Resource.Success(data)
        } catch (e: Exception) {
            c_2.a.d(e.localizedMessage)
            Resource.Error(e.localizedMessage ?: "")
        }
    }

}
