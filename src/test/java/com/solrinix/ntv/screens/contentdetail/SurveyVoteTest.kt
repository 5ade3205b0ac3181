package com.solrinix.ntv.screens.contentdetail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solrinix.ntv.BaseActivity
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.navigation.ContentDetailScreenRoute
import com.solrinix.ntv.navigation.HomeScreenRoute
import com.solrinix.ntv.navigation.RouterImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/** A survey block of a content's detail (Hilt's view model), voting against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SurveyVoteTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    class Host : BaseActivity(0) {
        lateinit var nav: NavHostController
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent {
                nav = rememberNavController()
                NavHost(nav, HomeScreenRoute.INSTANCE) {
                    composable<HomeScreenRoute> {}
                    composable<ContentDetailScreenRoute> { ContentDetailScreen(hiltViewModel(), RouterImpl(nav)) }
                }
            }
        }
    }

    private fun await(text: String) = compose.waitUntil(15000) { idleMainLooper(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun voteIsCountedShownAsPercentagesAndReadOnlyWhenOpenedAgain() {
        // Someone else's earlier vote, for "Evet".
        OkHttpClient().newCall(Request.Builder().url("${api.url}/surveys/anket-2/vote")
            .post("""[{"question": "k1", "answers": ["k1-a"]}]""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val host = Robolectric.buildActivity(Host::class.java).setup()
        val router = RouterImpl(host.get().nav)
        compose.runOnIdle { router.goContentDetail("c301", emptyList()) }
        await("Kadroyu beğendiniz mi?")

        // "Kısmen", the second option, then Gönder: both votes are counted, half each.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[1].performScrollTo().performClick()
        compose.onNodeWithText("Gönder").performScrollTo().performClick()
        await("50% ")
        assertEquals(2, compose.onAllNodesWithText("50% ").fetchSemanticsNodes().size)
        compose.onNodeWithText("0% ").assertExists()
        assertEquals(0, compose.onAllNodesWithText("Gönder").fetchSemanticsNodes().size)

        // Opened again, the stored vote shows read-only with the results.
        compose.runOnIdle { router.goBack() }
        compose.runOnIdle { router.goContentDetail("c301", emptyList()) }
        await("Bu ankete daha önce oy kullandınız. Seçimleriniz ve sonuçlar aşağıda gösterilmektedir.")
        await("50% ")
        assertEquals(0, compose.onAllNodesWithText("Gönder").fetchSemanticsNodes().size)
        host.pause().stop().destroy()
    }
}
