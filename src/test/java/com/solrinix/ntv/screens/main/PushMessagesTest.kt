/*
 * Checks the push inbox without the full app. A RemoteMessage is handed to the PushMessaging
 * service's onMessageReceived. PushMessageScreen is then hosted in a NavHost whose start route is
 * the inbox and whose detail route is an empty composable. The message is delivered before
 * start(), so the screen finds it when it first composes. Tapping its title must move to the
 * detail route carrying the message's _id.
 */
package com.solrinix.ntv.screens.main

import androidx.activity.ComponentActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.google.firebase.messaging.RemoteMessage
import com.solrinix.ntv.navigation.ContentDetailScreenRoute
import com.solrinix.ntv.navigation.PushMessageScreenRoute
import com.solrinix.ntv.navigation.RouterImpl
import com.solrinix.ntv.util.services.PushMessaging
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The push inbox as its route joins it: a NavHost of the app's routes. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private lateinit var nav: NavHostController
    private lateinit var router: RouterImpl

    private fun start() {
        compose.setContent {
            // nav and router are captured from composition so the test can read the back stack
            // after the click. remember keeps one RouterImpl across recompositions.
            nav = rememberNavController()
            router = remember { RouterImpl(nav) }
            NavHost(nav, PushMessageScreenRoute.INSTANCE) {
                composable<PushMessageScreenRoute> { PushMessageScreen(router) }
                // An empty destination is enough, because only the route and its id are checked.
                composable<ContentDetailScreenRoute> {}
            }
        }
        compose.waitForIdle()
    }

    @Test fun aReceivedPushShowsInTheInboxAndOpensItsTarget() {
        val data = mapOf("source" to "Insider", "_platform" to "native", "_id" to "c101", "title" to "Son dakika", "message" to "Deprem")
        Robolectric.setupService(PushMessaging::class.java).onMessageReceived(RemoteMessage.Builder("app").setData(data).build())
        start()
        compose.onNodeWithText("Deprem").assertExists()
        compose.onNodeWithText("Son dakika").performClick()
        compose.waitForIdle()
        assertEquals("c101", nav.currentBackStackEntry!!.toRoute<ContentDetailScreenRoute>().id)
    }
}
