/*
 * Runs the news detail screen under Robolectric on the news list that the network component
 * returns. It checks paging between article bodies, closing by a downward drag, the link handling
 * inside an article's web view, sharing, and the path from a gallery card to its photo viewer.
 * fetch turns a callback request into a value by pumping the main looper. host adds a fragment to
 * a bare activity, drag feeds synthetic touch events, and bodyOfPage reads the HTML a page's web
 * view was given.
 */
package com.solrinix.ntv.ui.news.newsdetail

import com.solrinix.ntv.runMainLooperUntil
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryFragment
import app.model.FontSizeOption
import app.mvp.TabPagerAdapter
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.error.ServiceCallback
import com.solrinix.ntv.data.network.model.response.news.NewsListResponseModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.main.menu.settings.MenuSettingsFragment
import com.solrinix.ntv.ui.player.PlayerActivity
import com.solrinix.ntv.di.component.DaggerNetworkComponent
import com.solrinix.ntv.util.view.BlockableViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class NewsDetailActivityTest {
    @get:Rule
    val api = NewsApiRule()

    private val network = DaggerNetworkComponent.create()

    private fun waitFor(condition: () -> Boolean) {
        // The assert makes a wait that ends with the condition still false fail here, rather than
        // at a later and less telling line.
        runMainLooperUntil(Duration.ofMillis(20), condition)
        assertTrue(condition())
    }

    /** What the older network layer answers, as the older lists get it. */
    private fun <T> fetch(call: (ServiceCallback<Response<T>>) -> Unit): T {
        var body: T? = null
        call(object : ServiceCallback<Response<T>> {
            override fun onSuccess(response: Response<T>) {
                // A success with an empty body leaves body null, so waitFor keeps waiting and then
                // fails.
                body = response.body()
            }

            override fun onError(error: NetworkError) = throw error
        })
        waitFor { body != null }
        return body!!
    }

    /** Draws a finger across a view, from and to points given as fractions of its size. */
    private fun drag(view: View, from: Pair<Float, Float>, to: Pair<Float, Float>) {
        val time = SystemClock.uptimeMillis()
        // Ten events are sent: step 0 presses, step 9 lifts and steps 1 to 8 move. All share the
        // press time, while event time grows 10 ms per step up to 90 ms. Positions interpolate
        // linearly in fractions of the view's size. With x going from 0.9 to 0.1 on a 1000 px wide
        // view, step 0 is at 900, step 9 at 100 and step 3 at 1000 * (0.9 - 0.8 * 3 / 9) ≈ 633.
        for (step in 0..9) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 9 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val x = view.width * (from.first + (to.first - from.first) * step / 9)
            val y = view.height * (from.second + (to.second - from.second) * step / 9)
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, action, x, y, 0))
        }
    }

    /** [fragment] in an older screen, as the older main screen hosts its pages. */
    private fun <F : Fragment> host(fragment: F): F {
        val host = Robolectric.buildActivity(BaseActivity::class.java)
        // setTheme must come before setup, which creates the content views, because AppCompat
        // widgets need an AppCompat theme to inflate.
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // commitNow adds the fragment synchronously, so its view exists when host returns.
        host.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun bodyOfPage(pager: BlockableViewPager, page: Int): String? {
        // view stays null until the page's fragment has made its view, and that null flows out so
        // that waits keep polling.
        val view = (pager.adapter as TabPagerAdapter).getItem(page).view
        return view?.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }
    }

    @Test
    fun theGivenNewsShowEachArticleBodyASwipeMovesToTheNextAndADragDownCloses() {
        // Keeps only stories and drops repeated content ids, so each pager index holds one
        // distinct article and the page count equals news.size.
        val news = fetch<NewsListResponseModel> { network.getMainService().getNewsList("gundem", "2", it) }.newsList
            .filter { it.contentType == "story" }.distinctBy { it.contentID }
        assertTrue(news.size > 1)
        // the font size the reader chose in the settings
        val settings = host(MenuSettingsFragment()).requireView().findViewById<Spinner>(R.id.font_size_spinner)
        settings.setSelection(FontSizeOption.LARGE.ordinal)
        // Idling lets the spinner's selection callback run from the main looper, so the choice is
        // stored before the detail screen reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = NewsDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), news[0].contentID, news)
        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<BlockableViewPager>(R.id.news_detail_view_pager)
        assertEquals(news.size, pager.adapter!!.count)

        waitFor { bodyOfPage(pager, 0)?.contains("<div id='content'") == true }
        assertTrue(bodyOfPage(pager, 0)!!.contains(".text-font-size {font-size: 15pt}"))
        val page0 = (pager.adapter as TabPagerAdapter).getItem(0).requireView()
        assertEquals(news[0].contentTitle, page0.findViewById<TextView>(R.id.news_title).text.toString())

        // A finger drawn from the right to the left edge turns the page; one drawn down closes the pages.
        drag(pager, 0.9f to 0.5f, 0.1f to 0.5f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, pager.currentItem)
        waitFor { bodyOfPage(pager, 1)?.contains("<div id='content'") == true }
        // Different HTML shows that page 1 loaded its own article and did not reuse the body of
        // page 0.
        assertTrue(bodyOfPage(pager, 1) != bodyOfPage(pager, 0))
        // The drag runs from 10% to 60% of the height, a downward move of half the view. It is
        // asserted right after, without idling, so the close happens within the touch handling.
        drag(activity.findViewById(R.id.haulerView), 0.5f to 0.1f, 0.5f to 0.6f)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theArticlesImageLinksOpenTheViewerItsVideoLinksThePlayerAndItsShareButtonsTheApps() {
        val news = fetch<NewsListResponseModel> { network.getMainService().getNewsList("gundem", "2", it) }.newsList
            .filter { it.contentType == "story" }
        // Duplicates are kept here, but only the first story is passed, so the pager has a single
        // page.
        val intent = NewsDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), news[0].contentID, news.take(1))
        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<BlockableViewPager>(R.id.news_detail_view_pager)
        waitFor { bodyOfPage(pager, 0) != null }
        val page = (pager.adapter as TabPagerAdapter).getItem(0).requireView()
        val web = page.findViewById<WebView>(R.id.web_view)
        // The client that the page installed is called directly below, so no real navigation
        // happens.
        val links = shadowOf(web).webViewClient

        assertTrue(links.shouldOverrideUrlLoading(web, "https://img.example/j/photo.small.png"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The video link starts the player, which receives the same address minus its type=mp4
        // parameter.
        links.shouldOverrideUrlLoading(web, "https://dygvideo.example/v.m3u8?id=5&type=mp4")
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("https://dygvideo.example/v.m3u8?id=5", player.getStringExtra("stream_url"))

        page.findViewById<View>(R.id.share_whatsapp).performClick()
        val shared = shadowOf(activity).nextStartedActivity
        // The share button must start a send intent aimed at a single app package, with text that
        // begins with the article title.
        assertEquals(Intent.ACTION_SEND to "com.whatsapp", shared.action to shared.`package`)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(news[0].contentTitle))
    }

    @Test
    fun aPhotoGalleryTappedInItsListOpensItsDetailWhosePhotosOpenTheViewer() {
        // the photo tab's gallery list, as the older main screen hosts it
        val gallery = host(GalleryFragment().newInstance("#022032", 0, "gundem"))
        val list = gallery.requireView().findViewById<RecyclerView>(R.id.news_list)
        waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.news_title) != null } }
        Thread.sleep(600) // a tap right after a card appears is ignored
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.news_title) != null }.performClick()
        // The intent that the card tap started is turned into a real activity, so the detail gets
        // exactly the extras the list gave it.
        val intent = shadowOf(gallery.requireActivity()).nextStartedActivity
        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<BlockableViewPager>(R.id.news_detail_view_pager)
        val page = (pager.adapter as TabPagerAdapter).getItem(0).requireView()
        val photos = page.findViewById<RecyclerView>(R.id.photo_gallery_recycler)
        waitFor { photos.childCount > 1 }

        photos.getChildAt(1).findViewById<View>(R.id.photo_image).performClick()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        val caption = photos.getChildAt(1).findViewById<TextView>(R.id.photo_description).text
        assertTrue(caption.isNotEmpty())
        // The caption is checked for being non-empty first, so a match proves the viewer shows the
        // tapped photo's own caption and not two empty texts.
        assertEquals(caption, viewer.findViewById<TextView>(R.id.image_description).text)
    }
}
