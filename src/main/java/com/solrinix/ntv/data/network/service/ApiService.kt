package com.solrinix.ntv.data.network.service

import bb.f
import com.solrinix.ntv.data.network.error.ServiceCallback
import eb.b_2
import ve.r_2

/**
 * Handling next and error methods in one place
 */
interface ApiService {

    /**
     * Stream errors are wrapped in NetworkError and passed to onError; emitted responses are
     * sorted by onNext.
     */
    fun <T : r_2<*>> getRequest(callback: ServiceCallback<T>, observable: () -> f<T>): b_2 {

        return observable()
            .w(sb.a_2.b())
            .m(db.a_2.c())
            .t(onNext(callback), { callback.onError(com.solrinix.ntv.data.network.error.NetworkError(it)) })
    }

    fun <T> getSimpleRequest(callback: ServiceCallback<T>, observable: () -> f<T>): b_2 {

        return observable()
            .w(sb.a_2.b())
            .m(db.a_2.c())
            .t(onNextSimple(callback), { callback.onError(com.solrinix.ntv.data.network.error.NetworkError(it)) })
    }

    /**
     * Only status 200 reaches onSuccess. 401 calls unAuthorize instead of onError, and every other
     * code, including other 2xx values, goes to onError.
     */
    fun <T : r_2<*>> onNext(callback: ServiceCallback<T>): (T) -> Unit {

        return { response ->

            when {
                response.b() == 401 -> callback.unAuthorize()
                response.b() == 200 -> callback.onSuccess(response)
                else -> {
                    callback.onError(com.solrinix.ntv.data.network.error.NetworkError(response.b(), Throwable(response.g())))
                }
            }
        }
    }

    /**
     * No status check: every emitted item goes straight to onSuccess.
     */
    fun <T> onNextSimple(callback: ServiceCallback<T>): (T) -> Unit {

        return { response ->
            callback.onSuccess(response)
        }
    }
}
