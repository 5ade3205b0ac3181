package com.solrinix.ntv.screens.category

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.solrinix.ntv.BaseActivity
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import java.lang.reflect.Proxy
import newsapi.NewsApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/**
 * The category page as the navigation hosts it (Hilt's view model, the route's argument), against
 * the news API stand-in, for what the start's tests (CategoryFromStartTest) leave out. One test a
 * class: Compose's main dispatcher keeps the first test's Choreographer within a JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class CategoryPageHost {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    class CategoryHost : BaseActivity(0) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent { CategoryScreen(router, hiltViewModel()) }
        }
    }

    lateinit var host: ActivityController<CategoryHost>

    /** Opens the category page of the route's slug and waits for the stand-in's answer. */
    fun category(slug: String): Resource<ApiHome> {
        host = Robolectric.buildActivity(CategoryHost::class.java, Intent(ApplicationProvider.getApplicationContext(), CategoryHost::class.java).putExtra("slug", slug)).setup()
        val model = ViewModelProvider(host.get())[CategoryViewModel::class.java]
        compose.waitUntil(15000) { idleMainLooper(); model.uiState.value.categories !is Resource.Loading }
        return model.uiState.value.categories
    }

    @After fun close() { host.pause().stop().destroy() }

    companion object {
        val calls = mutableListOf<List<Any?>>()
        val router = Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { p, m, args ->
            when (m.name) { "equals" -> p === args[0]; "hashCode" -> 0; else -> { calls += listOf(m.name) + args.orEmpty(); null } } } as Router
    }
}

@Config(qualifiers = "w1280dp-h800dp-land")
class CategoryTabletTest : CategoryPageHost() {
    @Test fun theTabletPutsTheSecondCardBesideTheFirst() {
        val news = category("/spor").data!!.getCategorySortedNews()
        val (first, second) = news.take(2).map { compose.onAllNodesWithText(it!!.title!!)[0].getUnclippedBoundsInRoot() }
        assertTrue(second.left >= first.right)
        compose.onAllNodesWithText(news[1]!!.title!!)[0].performClick()
        assertEquals(listOf(listOf("goContentDetail", news[1]!!.id, news.map { it!!.id })), calls)
    }
}

class CategoryRetryTest : CategoryPageHost() {
    @Test fun aFailedPageIsAskedAgainByItsRetry() {
        // The stand-in knows no "bilim" category until the test adds it.
        assertTrue(category("/bilim") is Resource.Error)
        NewsApiServer.data["categories"].asJsonArray.add(JsonObject().apply { addProperty("slug", "bilim"); addProperty("title", "Bilim") })
        NewsApiServer.data["contents"].asJsonArray.map { it.asJsonObject }.first().addProperty("category", "bilim")
        compose.onNodeWithText("Tekrar Dene").performClick()
        val model = ViewModelProvider(host.get())[CategoryViewModel::class.java]
        compose.waitUntil(15000) { idleMainLooper(); model.uiState.value.categories is Resource.Success }
        compose.onAllNodesWithText(model.uiState.value.categories.data!!.getCategorySortedNews()[0]!!.title!!)[0].assertIsDisplayed()
    }
}
