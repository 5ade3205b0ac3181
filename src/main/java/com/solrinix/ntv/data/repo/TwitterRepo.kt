/*
 * Fetches embed data for a tweet URL through TwitterService and returns Resource.Success. On any
 * exception it logs the message with Timber and returns Resource.Error carrying that message, or
 * an empty string.
 */
package com.solrinix.ntv.data.repo

import javax.inject.Inject
import com.solrinix.ntv.data.remote.api.TwitterService
import com.solrinix.ntv.data.remote.apimodel.content.TwitterEmbed
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import timber.log.Timber

class TwitterRepo @Inject constructor(private val api: TwitterService) {

    suspend fun getTwitterEmbed(tweetUrl: String): Resource<TwitterEmbed> {
        return try {
            Resource.Success(api.getTwitterEmbed(tweetUrl))
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage ?: "")
        }
    }

}
