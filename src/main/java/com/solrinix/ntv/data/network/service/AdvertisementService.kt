package com.solrinix.ntv.data.network.service

import com.solrinix.ntv.data.network.error.ServiceCallback
import com.solrinix.ntv.data.network.model.response.AdvertisementFrequencyItem
import com.solrinix.ntv.data.network.serviceimpl.AdvertisementServiceImpl
import eb.b_2
import javax.inject.Inject
import javax.inject.Singleton
import ve.r_2

@Singleton
class AdvertisementService @Inject constructor(private val mainServiceImpl: AdvertisementServiceImpl) : ApiService {

    /**
     * Goes through getRequest, so a 401 reaches callback.unAuthorize rather than onError.
     */
    fun getAdvertisementFrequency(callback: ServiceCallback<r_2<AdvertisementFrequencyItem>>): b_2 {
        return getRequest(callback) {
            mainServiceImpl.getAdvertisementFrequency()
        }
    }
}
