/*
 * Each request is rebuilt with its Accept header set, replacing any Accept header it already had,
 * and then passed on.
 */
package com.solrinix.ntv.data.remote.api

import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Asks every API call for a JSON answer.
 */
class RequestInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
