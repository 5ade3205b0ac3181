/*
 * Adds a Bilim entry to the served menu before the app starts, so the drawer offers a page whose
 * load fails, and waits for the retry button. The test then adds the category to the served data
 * and moves the newest content into it. The retry must load the page again and show that content's
 * title.
 */
package com.solrinix.ntv.screens.category

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.JsonObject
import com.solrinix.ntv.screens.home.FromStart
import newsapi.NewsApiServer
import org.junit.Test

/** A category page that failed to load is asked again by its retry. */
class CategoryRetryTest : FromStart() {
    @Test fun aFailedPageIsAskedAgainByItsRetry() {
        // The drawer offers Bilim, whose page the stand-in does not know until the test adds its category.
        NewsApiServer.data["menu"].asJsonObject["items"].asJsonArray.add(JsonObject().apply {
            addProperty("id", "m10"); addProperty("title", "Bilim"); addProperty("url", "/bilim"); addProperty("kind", "CategoryPage")
        })
        openFromTheDrawer("Bilim")
        waitFor("Tekrar Dene")
        NewsApiServer.data["categories"].asJsonArray.add(JsonObject().apply { addProperty("slug", "bilim"); addProperty("title", "Bilim") })
        // contents() returns the server's own JSON objects, so setting category here changes what
        // the server sends next.
        val content = contents().first().apply { addProperty("category", "bilim") }
        // The title is absent before the retry, so when it appears it can only have come from the
        // new request.
        compose.onAllNodesWithText(content["title"].asString).assertCountEquals(0)
        compose.onNodeWithText("Tekrar Dene").performClick()
        waitFor(content["title"].asString)
    }
}
