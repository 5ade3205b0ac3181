/*
 * Checks that ApiService's onNext sends Retrofit responses to the right ServiceCallback method,
 * recording each call as a string in calls.
 */
package com.solrinix.ntv.data.network.service

import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.error.ServiceCallback
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ApiServiceTest {
    private val calls = mutableListOf<String>()
    private val callback = object : ServiceCallback<Response<String>> {
        override fun onSuccess(response: Response<String>) {
            calls += "success ${response.body()}"
        }

        override fun onError(error: NetworkError) {
            calls += "error ${error.code}"
        }

        override fun unAuthorize() {
            calls += "unauthorized"
        }
    }

    @Test
    fun onlyStatus200ReachesOnSuccessAnd401GoesToUnAuthorize() {
        // An empty anonymous ApiService is enough, since onNext has a default body in the
        // interface.
        val onNext = object : ApiService {}.onNext(callback)
        onNext(Response.success(200, "ok"))
        // Retrofit counts 204 as a success, yet it reaches onError with its code.
        onNext(Response.success(204, "no content"))
        onNext(Response.error(401, "".toResponseBody()))
        onNext(Response.error(500, "".toResponseBody()))
        // The expected list fixes both the routing and the order of the callbacks.
        assertEquals(listOf("success ok", "error 204", "unauthorized", "error 500"), calls)
    }
}
