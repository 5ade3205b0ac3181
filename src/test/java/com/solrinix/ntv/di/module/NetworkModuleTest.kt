/*
 * Builds the Dagger network component and calls its main service's version check against the API
 * that NewsApiRule serves, then pumps the main looper until a callback has answered. Success
 * stores the body's allowed versions and failure stores the error message, so either outcome ends
 * the wait, and a failure shows up as a mismatch in the assertion.
 */
package com.solrinix.ntv.di.module

import com.solrinix.ntv.runMainLooperUntil
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.error.ServiceCallback
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.di.component.DaggerNetworkComponent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    @get:Rule
    val api = NewsApiRule()

    @Test
    fun aServiceNamingAnotherHostReachesTheStandInThroughTheApiSetting() {
        var answer: Any? = null
        DaggerNetworkComponent.create().getMainService().checkVersion(object : ServiceCallback<Response<CheckVersionResponseModel>> {
            override fun onSuccess(response: Response<CheckVersionResponseModel>) {
                answer = response.body()?.allowedVersions
            }

            override fun onError(error: NetworkError) {
                answer = error.message
            }
        })
        // A success with a null body leaves answer null, so only runMainLooperUntil's own limit
        // ends the wait in that case.
        runMainLooperUntil { answer != null }
        assertEquals(listOf(6910), answer)
    }
}
