package com.solrinix.ntv.screens.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrinix.ntv.BaseActivity
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.navigation.Router
import java.lang.reflect.Proxy
import newsapi.NewsApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/**
 * Haberler as the main screen hosts it (Hilt's view models), against the news API stand-in, for
 * what the start's test (HomeFromStartTest) leaves out. One test a class: Compose's main
 * dispatcher keeps the first test's Choreographer within a JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class HomeScreenHost {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    class Host : BaseActivity(0) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent { HomeScreen(router, hiltViewModel()) }
        }
    }

    lateinit var host: ActivityController<Host>
    val model get() = ViewModelProvider(host.get())[HomeViewModel::class.java]
    val feed get() = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(VerticalScrollAxisRange))

    /** Starts the home and waits for the stand-in's page. */
    fun start(): ApiHome {
        host = Robolectric.buildActivity(Host::class.java).setup()
        compose.waitUntil(15000) { idleMainLooper(); model.uiState.value.resource.data != null }
        return model.uiState.value.resource.data!!
    }

    @After fun close() { host.pause().stop().destroy() }

    companion object {
        val calls = mutableListOf<List<Any?>>()
        val router = Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { p, m, args ->
            when (m.name) { "equals" -> p === args[0]; "hashCode" -> 0; else -> { calls += listOf(m.name) + args.orEmpty(); null } } } as Router
    }
}

class HomeOutsideLinkTest : HomeScreenHost() {
    @Test fun aCardWithAnOutsideLinkOffersTheAppsThatOpenIt() {
        // The hero banner's second item: the stand-in's second newest content.
        val content = NewsApiServer.data["contents"].asJsonArray.map { it.asJsonObject }.sortedBy { it["hoursAgo"].asDouble }[1]
        content.addProperty("customUrl", "https://example.org/dis-haber")
        start()
        compose.onAllNodesWithText(content["title"].asString)[0].performScrollTo().performClick()
        val chooser = shadowOf(host.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://example.org/dis-haber", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.dataString)
        assertEquals(emptyList<Any>(), calls)
    }
}

@Config(qualifiers = "w1280dp-h800dp-land")
class HomeTabletTest : HomeScreenHost() {
    @Test fun theTabletShowsTheSliderBesideTheGridsAndACardOpensItsDetail() {
        val home = start()
        val slider = home.slider!!.contents!!
        feed.performScrollToNode(hasText(slider[0].title!!))
        slider.indices.forEach { compose.onNodeWithText("${it + 1}").assertExists() }
        home.grid2!!.contents!!.forEach { compose.onAllNodesWithText(it.title!!)[0].assertExists() }
        compose.onAllNodesWithText(slider[0].title!!)[0].performClick()
        assertEquals(listOf(listOf("goContentDetail", slider[0].id, home.newsIds)), calls)
    }
}
