package com.solrinix.ntv.screens.contentdetail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.solrinix.ntv.BaseActivity
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.data.local.database.mypage.MyPageDatabase
import com.solrinix.ntv.navigation.ContentDetailScreenRoute
import com.solrinix.ntv.navigation.HomeScreenRoute
import com.solrinix.ntv.navigation.RouterImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/** A content's detail as the navigation host opens it (Hilt's view model), against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ContentDetailScreenTest {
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

    @Test fun contentShowsItsBlocksMovesThroughItsListAndFollowsItsCategory() {
        val host = Robolectric.buildActivity(Host::class.java).setup()
        compose.runOnIdle { RouterImpl(host.get().nav).goContentDetail("c104", listOf("c101", "c104", "c201")) }
        // The header, then one text of each kind of block, down to the tables and the widgets.
        await("Festival anketi")
        listOf("Haftanın özeti: kentte neler oldu?", "Bir haftanın öne çıkanları; video, galeri, anket ve canlı veriler tek haberde.",
            "AA", "Haber Merkezi", "Haftanın fotoğrafı", "Hafta sonu meydan.", "Festivalden görüntüler.", "İlgili haber",
            "Öne çıkanlar", "Milli takım kadrosu açıklandı", "Abone Ol", "Son durum", "Festivale katıldınız mı?",
            "Gram Altın", "Dolar", "İstanbul için 3 günlük hava durumu", "Simav (Kütahya)").forEach { compose.onAllNodesWithText(it)[0].assertExists() }

        // Following its category (Gündem) stores it for Benim Sayfam, and the prompt goes.
        compose.onNodeWithText("Takip Et").performClick()
        await("Gündem kategorisini takip etmeye başladınız.")
        val followed = runBlocking { MyPageDatabase.getDatabase(host.get()).myPageItemDao().getAllItems().first() }
        assertEquals(listOf("gundem"), followed.map { it.slug })
        compose.waitUntil(5000) { compose.onAllNodesWithText("Bu kategoriyi takip etmek ister misiniz?").fetchSemanticsNodes().isEmpty() }

        // Sonraki and Önceki move through the list that it was opened from.
        compose.onNodeWithText("Sonraki").performClick()
        await("Merkez Bankası faiz kararını açıkladı")
        assertEquals(ContentDetailScreenRoute("c201", listOf("c101", "c104", "c201")), host.get().nav.currentBackStackEntry!!.toRoute<ContentDetailScreenRoute>())
        compose.onNodeWithText("Önceki").performClick()
        await("Haftanın özeti: kentte neler oldu?")
        assertEquals("c104", host.get().nav.currentBackStackEntry!!.toRoute<ContentDetailScreenRoute>().id)
        host.pause().stop().destroy() // releases the video blocks' players
    }
}
