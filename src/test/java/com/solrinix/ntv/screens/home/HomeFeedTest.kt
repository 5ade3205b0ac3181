package com.solrinix.ntv.screens.home

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.remote.api.ApiModule
import com.solrinix.ntv.data.remote.api.RequestInterceptor
import com.solrinix.ntv.data.repo.PagesRepo
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.home.components.MobileHome
import java.lang.reflect.Proxy
import newsapi.NewsApiServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/** The phone's home feed with its view model on the news API stand-in, as HomeScreen joins them. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test fun homeShowsTheStandInsPageRefreshesAndACardOpensItsDetail() {
        val repo = PagesRepo(ApiModule.providePagesService(ApiModule.provideContentRetrofit(ApiModule.provideOkHttpClient(RequestInterceptor()))))
        val model = HomeViewModel(repo, FirebaseManager(FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())))
        val calls = mutableListOf<List<Any?>>()
        val router = Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { p, m, args ->
            when (m.name) { "equals" -> p === args[0]; "hashCode" -> 0; else -> { calls += listOf(m.name) + args.orEmpty(); null } } } as Router
        rule.setContent { model.uiState.collectAsState().value.resource.data?.let { MobileHome(viewModel = model, home = it, router = router) } }
        rule.waitUntil(15000) { idleMainLooper(); model.uiState.value.resource.data != null }
        val home = model.uiState.value.resource.data!!
        home.heroBanner!!.contents!!.forEach { rule.onAllNodesWithText(it!!.title!!)[0].assertExists() }

        val content = NewsApiServer.data["contents"].asJsonArray.map { it.asJsonObject }.first { it["_id"].asString == home.heroBanner!!.contents!![1]!!.id }
        val title = content["title"].asString
        val refreshing = mutableStateOf(false)
        try {
            content.addProperty("title", "Yenilenen haber")
            model.getData(refreshing)
            rule.waitUntil(15000) { idleMainLooper(); !refreshing.value && model.uiState.value.resource.data !== home }
        } finally {
            content.addProperty("title", title)
        }
        rule.onAllNodesWithText("Yenilenen haber")[0].performScrollTo().performClick()
        assertEquals(listOf(listOf("goContentDetail", content["_id"].asString, home.newsIds)), calls)
    }
}
