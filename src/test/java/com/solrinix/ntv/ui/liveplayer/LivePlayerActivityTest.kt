/*
 * Starts the live player activity under Robolectric before any live URL is known. It then checks
 * that the activity fetches the schedule, the program list and the live stream, and that the
 * player requests an ad for a live stream. It also checks that a program tap opens its detail
 * page. Last, it checks that reloading the schedule on a later attach replaces its seven day tabs
 * instead of adding to them.
 */
package com.solrinix.ntv.ui.liveplayer

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.schedule.StreamListFragment
import com.brightcove.player.view.BaseVideoView
import com.google.android.material.tabs.TabLayout
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.R
import com.solrinix.ntv.ui.player.startHearingAdsRequest
import com.solrinix.ntv.ui.program.programdetail.ProgramDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LivePlayerActivityTest {
    @get:Rule
    val api = NewsApiRule()

    @Test
    fun showsTheScheduleByDayAndTheProgramsAndPreparesThePlayerWithTheLiveStream() {
        // as the older main screen opens it before the live URL has come: no stream URL, first tab
        val intent = LivePlayerActivity.newIntent(ApplicationProvider.getApplicationContext(), "", 0)
        // the player's ad request is heard from before the stream comes
        val (activity, adTag) = startHearingAdsRequest(LivePlayerActivity::class.java, intent) { it.findViewById<TabLayout>(R.id.days_tab).tabCount > 0 }
        val player = activity.findViewById<BaseVideoView>(R.id.brightcove_video_view)
        val days = activity.findViewById<TabLayout>(R.id.days_tab)
        assertEquals(listOf("Pzt", "Sal", "Çrş", "Prş", "Cum", "Cts", "Pzr"), (0 until days.tabCount).map { days.getTabAt(it)!!.text })
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.stream_list).adapter!!.itemCount)
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.program_list).adapter!!.itemCount)
        // The stream URL was empty in the intent, so a live URL under the server's base URL shows
        // that the activity fetched it and handed it to the player.
        assertEquals("${api.url}/live/ntv.m3u8",
            player.videoDisplay.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The tag is passed as the assertion message, so a failure shows the whole request.
        assertTrue(adTag, adTag.startsWith("https://ads.ad-server.example/services/vmap?platform=android_app&site=Ntv&") && "&isLive=1&" in adTag)

        // a program tapped in the programs tab opens its detail
        val programs = activity.findViewById<RecyclerView>(R.id.program_list)
        programs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ProgramDetailActivity::class.java.name, detail.component!!.className)

        // the schedule comes again on every attach: its day tabs are replaced, not added to
        activity.supportFragmentManager.fragments.filterIsInstance<StreamListFragment>().single().onViewAttached()
        val again = System.currentTimeMillis() + 2_000
        // The answer arrives off the main thread. So two seconds of real time pass, with the main
        // looper drained every 20 ms to deliver it.
        while (System.currentTimeMillis() < again) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Still seven tabs: the reload cleared the old day tabs before adding the new ones.
        assertEquals(7, days.tabCount)
    }
}
