/*
 * Result contract for a service call; unAuthorize defaults to doing nothing.
 */
package com.solrinix.ntv.data.network.error

interface ServiceCallback<R> {
    fun onSuccess(response: R)
    fun onError(error: NetworkError)
    fun unAuthorize() {

    }
}
