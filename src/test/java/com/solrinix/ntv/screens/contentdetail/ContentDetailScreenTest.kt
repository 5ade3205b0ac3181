/*
 * openTheWeeksSummary launches the app, opens Gündem from the drawer, scrolls that page's list to
 * the c104 card and waits for a text from its detail. DetailToolsTest uses it too. The test checks
 * one text from each block and follows the category. It reads MyPageDatabase to confirm the stored
 * slug, then steps back and forth with Önceki and Sonraki.
 */
package com.solrinix.ntv.screens.contentdetail

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import com.solrinix.ntv.App
import com.solrinix.ntv.data.local.database.mypage.MyPageDatabase
import com.solrinix.ntv.screens.home.FromStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Opens c104, the content with every kind of block, from the start: the drawer's Gündem page, then its card. */
fun FromStart.openTheWeeksSummary() {
    start()
    compose.onRoot().performTouchInput { swipeRight() }
    compose.onNodeWithText("Gündem").performClick()
    // The page lists Gündem's contents newest first; c104 is the last.
    waitFor("Mecliste bütçe görüşmeleri sürüyor")
    // The list is found through a card that is already shown, because c104 stays off screen until
    // the list is scrolled to it.
    listHolding("Mecliste bütçe görüşmeleri sürüyor").performScrollToNode(hasText("Haftanın özeti: kentte neler oldu?"))
    compose.onAllNodesWithText("Haftanın özeti: kentte neler oldu?")[0].performClick()
    // Festival anketi is a text of c104's detail, so this wait ends only once that detail is on
    // screen.
    waitFor("Festival anketi")
}

/** A content's detail opened from the start: the drawer's Gündem page, then its card. */
class ContentDetailScreenTest : FromStart() {
    @Test fun contentShowsItsBlocksMovesThroughItsListAndFollowsItsCategory() {
        openTheWeeksSummary()
        // The header, then one text of each kind of block, down to the tables and the widgets.
        listOf("Haftanın özeti: kentte neler oldu?", "Bir haftanın öne çıkanları; video, galeri, anket ve canlı veriler tek haberde.",
            "AA", "Haber Merkezi", "Haftanın fotoğrafı", "Hafta sonu meydan.", "Festivalden görüntüler.", "İlgili haber",
            "Öne çıkanlar", "Milli takım kadrosu açıklandı", "Abone Ol", "Son durum", "Festivale katıldınız mı?",
            "Gram Altın", "Dolar", "İstanbul için 3 günlük hava durumu", "Simav (Kütahya)").forEach { compose.onAllNodesWithText(it)[0].assertExists() }

        // Following its category (Gündem) stores it for Benim Sayfam, and the prompt goes.
        compose.onNodeWithText("Takip Et").performClick()
        waitFor("Gündem kategorisini takip etmeye başladınız.")
        // runBlocking with first() takes one emission of the stored items, read from the database
        // the app writes to.
        val followed = runBlocking { MyPageDatabase.getDatabase(ApplicationProvider.getApplicationContext<App>()).myPageItemDao().getAllItems().first() }
        assertEquals(listOf("gundem"), followed.map { it.slug })
        compose.waitUntil(5000) { compose.onAllNodesWithText("Bu kategoriyi takip etmek ister misiniz?").fetchSemanticsNodes().isEmpty() }

        // Önceki and Sonraki move through the page's list that it was opened from.
        compose.onNodeWithText("Önceki").performClick()
        // Waiting for c104's text to go first means a detail still on screen cannot satisfy the
        // next wait.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Festival anketi").fetchSemanticsNodes().isEmpty() }
        waitFor("Genel kurulda bütçe görüşmelerinin ilk günü.")
        compose.onNodeWithText("Sonraki").performClick()
        waitFor("Festival anketi")
    }
}
