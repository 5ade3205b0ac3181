/*
 * Singleton wrapper that runs the advertisement frequency request from AdvertisementServiceImpl
 * through ApiService.getRequest, so threading and status-code routing come from that shared
 * default.
 */
package com.solrinix.ntv.data.network.service

import com.solrinix.ntv.data.network.error.ServiceCallback
import com.solrinix.ntv.data.network.model.response.AdvertisementFrequencyItem
import com.solrinix.ntv.data.network.serviceimpl.AdvertisementServiceImpl
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class AdvertisementService @Inject constructor(private val mainServiceImpl: AdvertisementServiceImpl) : ApiService {

    /**
     * Disposing the returned Disposable stops any further delivery to callback.
     */
    fun getAdvertisementFrequency(callback: ServiceCallback<Response<AdvertisementFrequencyItem>>): Disposable {
        return getRequest(callback) {
            mainServiceImpl.getAdvertisementFrequency()
        }
    }
}
