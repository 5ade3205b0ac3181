/*
 * Fetches force-update and live-stream information from ForceUpdateService and wraps each result
 * in Resource, so a thrown exception becomes Resource.Error instead of propagating to the caller.
 * The two calls are independent and share no state.
 */
package com.solrinix.ntv.data.repo

import javax.inject.Inject
import androidx.compose.runtime.internal.StabilityInferred
import com.solrinix.ntv.data.remote.api.ForceUpdateService
import com.solrinix.ntv.data.remote.apimodel.forceupdate.ForceUpdateResponseModel
import com.solrinix.ntv.data.remote.apimodel.forceupdate.LiveStreamInfoModel
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import timber.log.Timber

@StabilityInferred(parameters = 0)
class ForceUpdateRepo @Inject constructor(private val api: ForceUpdateService) {

    /**
     * Returns Success holding the service response unchanged.
     */
    suspend fun getForceUpdateInfo(): Resource<ForceUpdateResponseModel> {

        return try {
            val response = api.getForceUpdateInfo()
            Resource.Success(response)
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            // A null exception message becomes an empty error string, so the Error case never
            // carries null.
            Resource.Error(e.localizedMessage?.toString().orEmpty())
        }

    }

    suspend fun getLiveStreamInfo(): Resource<List<LiveStreamInfoModel>> {

        return try {
            val response = api.getLiveStreamInfo()
            Resource.Success(response)
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString().orEmpty())
        }

    }

}
