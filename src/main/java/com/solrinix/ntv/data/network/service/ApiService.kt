/*
 * Shared default methods that subscribe an Rx Observable off the main thread and deliver its
 * results to a ServiceCallback on the Android main thread. getRequest routes each Retrofit
 * Response by HTTP status through onNext, while getSimpleRequest hands every emission to onSuccess
 * without checks. Both turn stream errors into a NetworkError passed to onError.
 */
package com.solrinix.ntv.data.network.service

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.solrinix.ntv.data.network.error.ServiceCallback
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Handling next and error methods in one place
 */
interface ApiService {

    /**
     * The factory runs on the calling thread; only the subscription work moves to the io
     * scheduler.
     */
    fun <T : Response<*>> getRequest(callback: ServiceCallback<T>, observable: () -> Observable<T>): Disposable {

        return observable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext(callback), { callback.onError(com.solrinix.ntv.data.network.error.NetworkError(it)) })
    }

    fun <T> getSimpleRequest(callback: ServiceCallback<T>, observable: () -> Observable<T>): Disposable {

        return observable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNextSimple(callback), { callback.onError(com.solrinix.ntv.data.network.error.NetworkError(it)) })
    }

    fun <T : Response<*>> onNext(callback: ServiceCallback<T>): (T) -> Unit {

        return { response ->

            when {
                // Only 200 counts as success, so a 201 or 204 reply goes to onError with its
                // status code.
                response.code() == 401 -> callback.unAuthorize()
                response.code() == 200 -> callback.onSuccess(response)
                else -> {
                    callback.onError(com.solrinix.ntv.data.network.error.NetworkError(response.code(), Throwable(response.message())))
                }
            }
        }
    }

    fun <T> onNextSimple(callback: ServiceCallback<T>): (T) -> Unit {

        return { response ->
            callback.onSuccess(response)
        }
    }
}
