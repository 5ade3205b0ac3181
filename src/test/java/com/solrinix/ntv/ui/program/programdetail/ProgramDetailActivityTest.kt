/*
 * Opens the program detail screen by feed id and checks three outcomes. A program with videos
 * lists them, plays the first with a program ad tag and shares its title. A program without videos
 * shares its feed address. An unknown id shows the retry layout and hides the progress view. The
 * expected titles and addresses are those the api rule's server answers for these ids.
 */
package com.solrinix.ntv.ui.program.programdetail

import com.solrinix.ntv.runMainLooperUntil
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brightcove.player.view.BaseVideoView
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.program.ProgramVideoModel
import com.solrinix.ntv.ui.player.startHearingAdsRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgramDetailActivityTest {
    @get:Rule
    val api = NewsApiRule()

    @Test
    fun listsTheProgramsVideosAndPlaysTheFirst() {
        // as the programs tab opens it, with the program's feed id
        val intent = ProgramDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), "ana-haber")
        // the player's ad request is heard from before the video comes
        val (activity, adTag) = startHearingAdsRequest(ProgramDetailActivity::class.java, intent)
        val player = activity.findViewById<BaseVideoView>(R.id.brightcove_video_view)
        val list = activity.findViewById<RecyclerView>(R.id.program_list)
        assertEquals("Ana Haber", activity.findViewById<TextView>(R.id.program_title).text)
        // items is read straight from the adapter, so the asserted order is the order the list
        // holds.
        val videos = (list.adapter as ProgramVideoListAdapter).items
        assertEquals(listOf("Bütçe görüşmelerinden ilk gün", "Günün özeti"), videos.map(ProgramVideoModel::getTitle))
        // The player already holds the first video once the ads request has been heard.
        assertEquals("${api.url}/videos/v1/index.m3u8", player.currentVideo!!.url)
        // The section part does not follow the feed id, while target is exactly the id passed to
        // newIntent.
        assertTrue(adTag, adTag.startsWith("https://ads.ad-server.example/services/vmap?platform=android_app&site=Ntv&category=Video-Galeri&section=ntv-programlari&") && adTag.endsWith("&target=ana-haber"))

        activity.findViewById<View>(R.id.share_whatsapp).performClick()
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "com.whatsapp", shared.action to shared.`package`)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Ana Haber\n"))
    }

    @Test
    fun aProgramWithoutVideosSharesItsFeedOnWhatsapp() {
        val intent = ProgramDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), "hafta-sonu")
        val activity = Robolectric.buildActivity(ProgramDetailActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.program_title)
        // The title is set only after the feed arrives, so waiting for it ensures that sharing
        // works from the loaded feed.
        runMainLooperUntil { title.text == "Hafta Sonu" }
        activity.findViewById<View>(R.id.share_whatsapp).performClick()
        // Without videos, the share text is the title, a newline, then the feed's API address
        // built from api.url and the id.
        assertEquals("Hafta Sonu\n${api.url}/api/v1/mobile/Program/hafta-sonu", shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anUnknownProgramShowsTheRetryButton() {
        val intent = ProgramDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), "yok")
        val activity = Robolectric.buildActivity(ProgramDetailActivity::class.java, intent).setup().get()
        val retry = activity.findViewById<View>(R.id.no_data_layout)
        // The retry layout shows once loading for the unknown id has failed, and the progress view
        // must then be gone.
        runMainLooperUntil { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)
    }
}
