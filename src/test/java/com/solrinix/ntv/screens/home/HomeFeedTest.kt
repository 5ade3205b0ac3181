package com.solrinix.ntv.screens.home

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrinix.ntv.BaseActivity
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.navigation.Router
import java.lang.reflect.Proxy
import newsapi.NewsApiServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/** Haberler as the main screen hosts it (Hilt's view models), against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class HomeFeedTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    class Host : BaseActivity(0) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent { HomeScreen(router, hiltViewModel()) }
        }
    }

    @Test fun homeShowsTheStandInsPageRefreshesAndACardOpensItsDetail() {
        val model = ViewModelProvider(Robolectric.buildActivity(Host::class.java).setup().get())[HomeViewModel::class.java]
        compose.waitUntil(15000) { idleMainLooper(); model.uiState.value.resource.data != null }
        val home = model.uiState.value.resource.data!!
        home.heroBanner!!.contents!!.forEach { compose.onAllNodesWithText(it.title!!)[0].assertExists() }

        // A pull on the feed loads the page again, with the stand-in's changed title.
        val content = NewsApiServer.data["contents"].asJsonArray.map { it.asJsonObject }.first { it["_id"].asString == home.heroBanner!!.contents!![1].id }
        val title = content["title"].asString
        try {
            content.addProperty("title", "Yenilenen haber")
            compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
            compose.waitUntil(15000) { idleMainLooper(); model.uiState.value.resource.data !== home }
        } finally {
            content.addProperty("title", title)
        }
        compose.onAllNodesWithText("Yenilenen haber")[0].performScrollTo().performClick()
        assertEquals(listOf(listOf("goContentDetail", content["_id"].asString, home.newsIds)), calls)
    }

    companion object {
        val calls = mutableListOf<List<Any?>>()
        val router = Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { p, m, args ->
            when (m.name) { "equals" -> p === args[0]; "hashCode" -> 0; else -> { calls += listOf(m.name) + args.orEmpty(); null } } } as Router
    }
}
