package com.solrinix.ntv.screens.category

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.solrinix.ntv.BaseActivity
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.gallery.GalleryScreen
import com.solrinix.ntv.screens.gallery.GalleryType
import com.solrinix.ntv.screens.gallery.GalleryViewModel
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
 * The category page and the gallery page as the navigation hosts them (Hilt's view models, the
 * route's arguments), against the news API stand-in. One test a class: Compose's main dispatcher
 * keeps the first test's Choreographer within a JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class PageHost {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    class CategoryHost : BaseActivity(0) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent { CategoryScreen(router, hiltViewModel()) }
        }
    }

    class GalleryHost : BaseActivity(0) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent { GalleryScreen(router, hiltViewModel()) }
        }
    }

    lateinit var host: ActivityController<out BaseActivity>

    /** Opens the category page of the route's slug and waits for the stand-in's answer. */
    fun category(slug: String): Resource<ApiHome> {
        host = Robolectric.buildActivity(CategoryHost::class.java, Intent(ApplicationProvider.getApplicationContext(), CategoryHost::class.java).putExtra("slug", slug)).setup()
        val model = ViewModelProvider(host.get())[CategoryViewModel::class.java]
        compose.waitUntil(15000) { idleMainLooper(); model.uiState.value.categories !is Resource.Loading }
        return model.uiState.value.categories
    }

    val list get() = compose.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    @After fun close() { host.pause().stop().destroy() }

    companion object {
        val calls = mutableListOf<List<Any?>>()
        val router = Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { p, m, args ->
            when (m.name) { "equals" -> p === args[0]; "hashCode" -> 0; else -> { calls += listOf(m.name) + args.orEmpty(); null } } } as Router
    }
}

class CategoryPageTest : PageHost() {
    @Test fun categoryPageShowsItsContentsAndACardOpensItsDetail() {
        val news = category("/spor").data!!.getCategorySortedNews()
        assertEquals(listOf("spor", "spor", "spor", "spor"), news.map { it?.category?.hierarchy?.first() })
        // The team row (points), the GALERİ widget and the grid section of the stand-in's spor page.
        listOf("35", "33", "GALERİ", "| Futbol").forEach { list.performScrollToNode(hasText(it)) }
        news.forEach { list.performScrollToNode(hasText(it!!.title!!)) }
        list.performScrollToNode(hasText(news[1]!!.title!!))
        compose.onAllNodesWithText(news[1]!!.title!!)[0].performClick()
        assertEquals(listOf(listOf("goContentDetail", news[1]!!.id, news.map { it!!.id })), calls)
    }
}

@Config(qualifiers = "w1280dp-h800dp-land")
class CategoryTabletTest : PageHost() {
    @Test fun theTabletPutsTheSecondCardBesideTheFirst() {
        val news = category("/spor").data!!.getCategorySortedNews()
        val (first, second) = news.take(2).map { compose.onAllNodesWithText(it!!.title!!)[0].getUnclippedBoundsInRoot() }
        assertTrue(second.left >= first.right)
        compose.onAllNodesWithText(news[1]!!.title!!)[0].performClick()
        assertEquals(listOf(listOf("goContentDetail", news[1]!!.id, news.map { it!!.id })), calls)
    }
}

class CategoryRetryTest : PageHost() {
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

class GalleryTabsTest : PageHost() {
    @Test fun galleryShowsItsTabsAndSwitchingTabShowsTheOtherTabsItems() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GalleryHost::class.java).putExtra("type", GalleryType.PHOTO).putExtra("path", "/galeri")
        host = Robolectric.buildActivity(GalleryHost::class.java, intent).setup()
        val model = ViewModelProvider(host.get())[GalleryViewModel::class.java]
        compose.waitUntil(15000) { idleMainLooper(); model.uiState.value.gallery.data != null }
        val (photo, video) = model.uiState.value.gallery.data!!.tabs!!.map { it.getCategorySortedNews().first()!!.title!! }
        compose.onAllNodesWithText(photo)[0].assertIsDisplayed()
        compose.onNodeWithText(video).assertDoesNotExist()
        compose.onNodeWithText("Video Galeri").performClick()
        compose.onAllNodesWithText(video)[0].assertIsDisplayed()
    }
}
