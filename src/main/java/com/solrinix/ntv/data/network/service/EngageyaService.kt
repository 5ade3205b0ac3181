/*
 * Singleton that fetches the Engageya list either from a caller-supplied URL or through the
 * implementation's URL-free call, with both routed through getRequest for threading and status
 * handling.
 */
package com.solrinix.ntv.data.network.service

import com.solrinix.ntv.data.network.error.ServiceCallback
import com.solrinix.ntv.data.network.model.response.engageya.EngageyaResponseModel
import com.solrinix.ntv.data.network.serviceimpl.EngageyaServiceImpl
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class EngageyaService @Inject constructor(
    private val engageyaServiceImpl: EngageyaServiceImpl
) : ApiService {

    /**
     * engageyaURL is forwarded unchanged to EngageyaServiceImpl; a 401 reply reaches unAuthorize,
     * and any other non-200 reply reaches onError.
     */
    fun getEngageyaList(engageyaURL: String, callback: ServiceCallback<Response<EngageyaResponseModel>>): Disposable {
        return getRequest(callback) {
            engageyaServiceImpl.getEngageyaList(engageyaURL)
        }
    }

    fun getEngageyaListNoURL(callback: ServiceCallback<Response<EngageyaResponseModel>>): Disposable {
        return getRequest(callback) {
            engageyaServiceImpl.getEngageyaListNoURL()
        }
    }

}
