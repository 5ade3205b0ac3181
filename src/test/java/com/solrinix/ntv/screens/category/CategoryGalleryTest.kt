package com.solrinix.ntv.screens.category

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.remote.api.ApiModule
import com.solrinix.ntv.data.remote.api.RequestInterceptor
import com.solrinix.ntv.data.repo.PagesRepo
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.gallery.GalleryScreen
import com.solrinix.ntv.screens.gallery.GalleryType
import com.solrinix.ntv.screens.gallery.GalleryViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/** The category page and the gallery tabs with their view models on the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
class CategoryGalleryTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val repo by lazy { PagesRepo(ApiModule.providePagesService(ApiModule.provideContentRetrofit(ApiModule.provideOkHttpClient(RequestInterceptor())))) }
    private val firebase by lazy { FirebaseManager(FirebaseAnalytics.getInstance(app)) }
    private val calls = mutableListOf<List<Any?>>()
    private val router = Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { p, m, args ->
        when (m.name) { "equals" -> p === args[0]; "hashCode" -> 0; else -> { calls += listOf(m.name) + args.orEmpty(); null } } } as Router

    @Test fun categoryPageShowsItsContentsAndACardOpensItsDetail() {
        val model = CategoryViewModel(SavedStateHandle(mapOf("slug" to "/spor")), firebase, repo, app)
        rule.setContent { CategoryScreen(router, model) }
        rule.waitUntil(15000) { idleMainLooper(); model.uiState.value.categories.data != null }
        val news = model.uiState.value.categories.data!!.getCategorySortedNews()
        assertEquals(listOf("spor", "spor", "spor", "spor"), news.map { it?.category?.hierarchy?.first() })
        val list = rule.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        news.forEach { list.performScrollToNode(hasText(it!!.title!!)) }
        list.performScrollToNode(hasText(news[1]!!.title!!))
        rule.onAllNodesWithText(news[1]!!.title!!)[0].performClick()
        assertEquals(listOf(listOf("goContentDetail", news[1]!!.id, news.map { it!!.id })), calls)
    }

    @Test fun galleryShowsItsTabsAndSwitchingTabShowsTheOtherTabsItems() {
        val model = GalleryViewModel(SavedStateHandle(mapOf("type" to GalleryType.PHOTO, "path" to "/galeri")), repo, firebase, app)
        rule.setContent { GalleryScreen(router, model) }
        rule.waitUntil(15000) { idleMainLooper(); model.uiState.value.gallery.data != null }
        val (photo, video) = model.uiState.value.gallery.data!!.tabs!!.map { it.getCategorySortedNews().first()!!.title!! }
        rule.onAllNodesWithText(photo)[0].assertIsDisplayed()
        rule.onNodeWithText(video).assertDoesNotExist()
        rule.onNodeWithText("Video Galeri").performClick()
        rule.onAllNodesWithText(video)[0].assertIsDisplayed()
    }
}
