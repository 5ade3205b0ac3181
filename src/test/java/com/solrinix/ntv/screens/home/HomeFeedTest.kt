package com.solrinix.ntv.screens.home

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.remote.api.ApiModule
import com.solrinix.ntv.data.remote.api.RequestInterceptor
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.repo.PagesRepo
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.home.components.MobileHome
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test fun homeShowsTheStandInsSectionsAndACardOpensItsDetail() {
        val client = ApiModule.provideOkHttpClient(RequestInterceptor())
        val repo = PagesRepo(ApiModule.providePagesService(ApiModule.provideContentRetrofit(client)))
        val model = HomeViewModel(repo, FirebaseManager(FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())))
        val calls = mutableListOf<List<Any?>>()
        val router = Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, m, args ->
            calls += listOf(m.name) + args.orEmpty(); null } as Router
        rule.setContent { model.uiState.collectAsState().value.resource.data?.let { MobileHome(viewModel = model, home = it, router = router) } }
        rule.waitUntil(15000) { model.uiState.value.resource is Resource.Success }
        val home = model.uiState.value.resource.data!!
        val first = home.heroBanner!!.contents!![1]
        rule.onAllNodesWithText(first.title!!)[0].performScrollTo().performClick()
        assertEquals(listOf("goContentDetail", first.id, home.newsIds), calls.single())
    }
}
