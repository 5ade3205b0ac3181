/*
 * Launches PlayerActivity with a VIDEO_ID extra against the API that NewsApiRule serves, reads the
 * activity's PlayerViewModel and waits until its player holds a media item. The stream address is
 * built from the API url and the video id. The item's ads configuration carries an ad tag naming
 * the platform, category, live state and app version, and the title comes from the served video
 * data.
 */
package com.solrinix.ntv.player

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.solrinix.ntv.NewsApiRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @get:Rule val api = NewsApiRule()

    @Test fun videoIdPreparesItsStreamWithTheAdTag() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java).putExtra("VIDEO_ID", "v2")
        ActivityScenario.launch<PlayerActivity>(intent).use { scenario ->
            lateinit var model: PlayerViewModel
            // Without a key, ViewModelProvider on the activity returns the instance the activity
            // itself uses.
            scenario.onActivity { model = ViewModelProvider(it)[PlayerViewModel::class.java] }
            val item = awaitMediaItem(model)
            assertEquals("${api.url}/videos/v2/index.m3u8", item.localConfiguration?.uri.toString())
            val adTag = item.localConfiguration?.adsConfiguration?.adTagUri.toString()
            // adTag is also the failure message, so a mismatch prints the whole tag.
            assertTrue(adTag, adTag.startsWith("https://ads.adserver.example/services/vmap?platform=android_app&site=Ntv&category=Video-Galeri&section=&"))
            assertTrue(adTag, "&isLive=0&appVersion=7005&" in adTag)
            assertEquals("Altında yeni zirve", model.getUiState().value.resource?.data?.data?.title)
        }
    }
}
