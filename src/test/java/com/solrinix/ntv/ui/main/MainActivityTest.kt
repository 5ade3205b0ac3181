/*
 * Runs the older shell, MainActivity, under Robolectric against the NewsApiRule server. It covers
 * the home feed, the widgets, video, photo and menu tabs, the live button, the toolbar logo,
 * pushes, app links and version-check dialogs. start() brings up the declared content providers
 * and then the activity. select() switches bottom-bar tabs. Tests poll the main looper until the
 * answers fill the views, then check the views or the intents that taps start. started() drains
 * the queue of started intents, so each call sees only intents started since the last drain.
 */
package com.solrinix.ntv.ui.main

import com.solrinix.ntv.runMainLooperUntil
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.mvp.BasePresenter
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.R
import com.solrinix.ntv.screens.tap
import com.solrinix.ntv.screens.viewsUnder
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.trends.TrendTagListItemModel
import com.solrinix.ntv.ui.category.CategoryDetailActivity
import com.solrinix.ntv.ui.category.webinar.WebinarListActivity
import com.solrinix.ntv.ui.liveplayer.LivePlayerActivity
import com.solrinix.ntv.ui.main.menu.settings.policies.WebActivity
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import com.solrinix.ntv.ui.trends.TrendListActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Selects the bottom bar's tab [item] of the older shell, as a tap on it does. */
internal fun MainActivity.select(item: Int) {
    // Setting the selected item id runs the bar's listener as a tap would. Idling the looper then
    // lets the fragment switch complete.
    findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val api = NewsApiRule()

    /** Runs the main looper until the stand-in's answers have made [done] true. */
    private fun waitFor(done: () -> Boolean) {
        // The wait itself asserts nothing: callers check the result afterwards, as
        // theHomeTabShowsTheStandInsFeed does.
        runMainLooperUntil(done = done)
    }

    /** Every text shown under [view]. */
    private fun texts(view: View?): List<String> = viewsUnder<TextView>(view).map { it.text.toString() }

    /** Starts the shell as Android would, with the content providers that the manifest declares (Picasso's) started first. */
    private fun start(intent: Intent = MainActivity.createIntent(ApplicationProvider.getApplicationContext())): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The providers list can be null, and then none are created. asSubclass throws if a
        // declared provider class is not a ContentProvider.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The activities started so far, the latest first (the notification permission request among them). */
    private fun MainActivity.started() = generateSequence { shadowOf(this).nextStartedActivity }.toList()

    @Test
    fun theHomeTabShowsTheStandInsFeed() {
        val activity = start()
        val shown = listOf("Kentte yeni metro hattı hizmete açıldı", "Merkez Bankası faiz kararını açıkladı", "Metro", "İstanbul", "USDTRY", "EKONOMİ")
        // The feed, the trend tags, the weather and the markets answer separately: wait for all of them.
        waitFor { texts(activity.findViewById(R.id.recycler_home)).containsAll(shown) }
        // The wait ends on success or when it gives up, so the same condition is asserted here.
        assertTrue(texts(activity.findViewById(R.id.recycler_home)).containsAll(shown))
    }

    @Test
    fun aSectionsSeeAllOpensItsCategory() {
        val activity = start()
        val feed = { activity.findViewById<RecyclerView>(R.id.recycler_home) }
        waitFor { "GÜNDEM" in texts(feed()) }
        // findViewById returns the first See all button in the feed, which belongs to the GÜNDEM
        // section awaited above.
        feed().findViewById<View>(R.id.see_all_button).performClick()
        val opened = activity.started().first { it.component?.className == CategoryDetailActivity::class.java.name }
        assertEquals("Gündem", opened.getStringExtra("categoryname"))
    }

    @Test
    fun aTrendTagOpensItsList() {
        val activity = start()
        val feed = { activity.findViewById<RecyclerView>(R.id.recycler_home) }
        waitFor { "Metro" in texts(feed()) }
        val tag = feed().findViewById<TextView>(R.id.trend_tag_text)
        tap(tag)
        val opened = activity.started().first { it.component?.className == TrendListActivity::class.java.name }
        // The trend model travels as a Serializable extra under trendmodel. Its title must equal
        // the text of the tapped tag.
        assertEquals(tag.text.toString(), opened.getSerializableExtra("trendmodel", TrendTagListItemModel::class.java)!!.title)
    }

    @Test
    fun anEmptyFeedOffersRetryWhichLoadsItAgain() {
        val activity = start()
        val feed = { texts(activity.findViewById(R.id.recycler_home)) }
        waitFor { "GÜNDEM" in feed() }
        // Handing the fragment an empty list directly puts the page in its no-data state without
        // changing the server's answers.
        activity.homeFragment.showNewsList(emptyList())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_data_layout).visibility)
        activity.findViewById<View>(R.id.try_again_button).performClick()
        // Both conditions are needed: the no-data layout hides and the reloaded feed shows its
        // section again.
        waitFor { activity.findViewById<View>(R.id.no_data_layout).visibility == View.GONE && "GÜNDEM" in feed() }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_data_layout).visibility)
        assertTrue("GÜNDEM" in feed())
    }

    @Test
    fun theToolbarShowsTheStoredLogo() {
        (start().presenter as BasePresenter<*>).dataManager.setLogo("logo2")
        val activity = start()
        val logo = activity.findViewById<ImageView>(R.id.toolbar_logo)
        waitFor { logo.drawable != null }
        assertEquals(View.VISIBLE, logo.visibility)
        // Drawables are compared by intrinsic width, since the view holds a different drawable
        // object than getDrawable returns.
        assertEquals(activity.getDrawable(R.drawable.ntv_mesafe_logo)!!.intrinsicWidth, logo.drawable.intrinsicWidth)
    }

    @Test
    fun theWidgetsTabShowsTheCitiesAndTheMarkets() {
        val activity = start().apply { select(R.id.navigation_widget) }
        val widgets = activity.widgetsFragment!!.requireView()
        val cities = widgets.findViewById<Spinner>(R.id.weather_spinner)
        val markets = widgets.findViewById<RecyclerView>(R.id.finance_data)
        // More than one entry in each list means the data has arrived rather than an initial
        // placeholder.
        waitFor { (cities.adapter?.count ?: 0) > 1 && (markets.adapter?.itemCount ?: 0) > 1 }
        assertEquals("İstanbul", cities.selectedItem)
        // The widgets tab must show four market rows.
        assertEquals(4, markets.adapter!!.itemCount)
    }

    @Test
    fun aWeatherCityChosenShowsItsWeatherAndIsKeptForTheNextStart() {
        // Each call starts a fresh shell and opens its widgets tab, so the second call shows what
        // was kept from the first.
        val widgets = { start().apply { select(R.id.navigation_widget) }.widgetsFragment!! }
        val fragment = widgets()
        val cities = fragment.requireView().findViewById<Spinner>(R.id.weather_spinner)
        val icon = fragment.requireView().findViewById<ImageView>(R.id.weather_image)
        val value = fragment.requireView().findViewById<TextView>(R.id.weather_value)
        // The icon and the value must both be filled before the city changes. Otherwise a late
        // answer could overwrite the chosen city's weather.
        waitFor { icon.drawable != null && value.text.isNotEmpty() }
        assertTrue(icon.drawable != null)
        cities.setSelection((0 until cities.count).first { cities.getItemAtPosition(it) == "Erzurum" })
        shadowOf(Looper.getMainLooper()).idle()
        // The expected text is the chosen city's temperature from the fragment's own weather
        // models, followed by a degree sign.
        assertEquals("${fragment.weatherModels!!.first { it.city == "Erzurum" }.temperature}°", value.text.toString())
        val again = widgets().requireView().findViewById<Spinner>(R.id.weather_spinner)
        waitFor { (again.adapter?.count ?: 0) > 1 }
        // The new shell selects the city saved from the last choice instead of its default.
        assertEquals("Erzurum", again.selectedItem)
    }

    @Test
    fun theWidgetsSponsorShowsItsBannerAndOpensItsPage() {
        val activity = start().apply { select(R.id.navigation_widget) }
        val widgets = activity.widgetsFragment!!.requireView()
        // The banner is the container's second child, an AdManagerAdView.
        assertTrue(widgets.findViewById<ViewGroup>(R.id.ad_container).getChildAt(1) is AdManagerAdView)
        var opened: Intent? = null
        // The sponsor is tapped on each round because its page address stays empty until the
        // sponsor data has arrived. Each round takes the latest WebActivity intent.
        waitFor {
            widgets.findViewById<View>(R.id.mitsubishi).performClick()
            opened = activity.started().first { it.component?.className == WebActivity::class.java.name }
            opened!!.getStringExtra("content_url")!!.isNotEmpty()
        }
        assertEquals("${api.url}/web/hava-durumu", opened!!.getStringExtra("content_url"))
    }

    @Test
    fun theVideoTabShowsTheVideoCategoriesAndTheirGalleries() {
        val activity = start().apply { select(R.id.navigation_video) }
        // The pager belongs to the video fragment's first child fragment, which may not exist yet,
        // so each step is null-checked and the lambda is read again on every poll.
        val pager = { activity.videoFragment!!.childFragmentManager.fragments.firstOrNull()?.view?.findViewById<ViewPager>(R.id.news_view_pager) }
        waitFor { (pager()?.adapter?.count ?: 0) > 1 && "Mecliste bütçe görüşmeleri sürüyor" in texts(pager()) }
        // The video and photo tabs must each show five category pages.
        assertEquals(5, pager()!!.adapter!!.count)
    }

    @Test
    fun thePhotoTabShowsThePhotoCategoriesAndTheirGalleries() {
        val activity = start().apply { select(R.id.navigation_photo) }
        val pager = activity.photoFragment!!.requireView().findViewById<ViewPager>(R.id.news_view_pager)
        waitFor { (pager.adapter?.count ?: 0) > 1 && "Kış festivalinden renkli kareler" in texts(pager) }
        assertEquals(5, pager.adapter!!.count)
    }

    @Test
    fun aCategoryTappedInTheMenuOpensItsPage() {
        val activity = start().apply { select(R.id.navigation_menu) }
        val categories = activity.menuFragment!!.requireView().findViewById<RecyclerView>(R.id.category_recycler)
        waitFor { categories.childCount > 1 }
        // The menu must list these eight categories in this order.
        assertEquals(listOf("Gündem", "Ekonomi", "Spor", "Dünya", "Teknoloji", "NTV Para", "N-Life", "SporSkor"), texts(categories))
        // Every tab's label shows on the bar, the selected one (Menü) in the bar's text colour and the others muted.
        assertEquals(listOf(R.color.main_on_toolbar_muted, R.color.main_on_toolbar_muted, R.color.main_on_toolbar_muted, R.color.main_on_toolbar_muted, R.color.main_on_toolbar)
            .map(activity::getColor), viewsUnder<TextView>(activity.findViewById(R.id.nav_view)).filter { it.isShown }.map { it.currentTextColor })
        categories.getChildAt(1).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CategoryDetailActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun theMenuRowsOpenLiveProgramsAndWebinars() {
        val activity = start().apply { select(R.id.navigation_menu) }
        val menu = activity.menuFragment!!.requireView()
        waitFor { menu.findViewById<RecyclerView>(R.id.category_recycler).childCount > 1 }
        // One more second of looper time lets delayed start-up work run. The drain that follows
        // discards every intent started so far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.started()
        for (row in listOf(R.id.menu_live, R.id.menu_programs, R.id.menu_webinar)) menu.findViewById<View>(row).performClick()
        // The rows were tapped live, programs, then webinar. Because started() returns the latest
        // first, the destructuring reads them back in reverse.
        val (webinar, programs, live) = activity.started()
        // The live row opens tab 0 and the programs row tab 1. A missing extra reads as -1 and
        // fails.
        assertEquals(listOf(0, 1), listOf(live, programs).map { it.getIntExtra("current_tab", -1) })
        assertEquals("${api.url}/live/ntv.m3u8", live.getStringExtra("stream_url"))
        assertEquals(WebinarListActivity::class.java.name, webinar.component!!.className)
    }

    @Test
    fun theLiveButtonOpensThePlayerWithTheStandInsStream() {
        val activity = start()
        var opened: Intent? = null
        // The live button is tapped repeatedly until the live stream URL has arrived and the
        // started intent carries a non-empty stream_url.
        waitFor {
            activity.findViewById<View>(R.id.live_title).performClick()
            opened = activity.started().first { it.component?.className == LivePlayerActivity::class.java.name }
            opened!!.getStringExtra("stream_url")!!.isNotEmpty()
        }
        assertEquals("${api.url}/live/ntv.m3u8", opened!!.getStringExtra("stream_url"))
    }

    @Test
    fun aNewsPushOpensTheNewsDetail() {
        // FromNotification marks the bundle as a push. news_detail carries the content id the
        // detail page must receive.
        val push = Bundle().apply { putBoolean("FromNotification", true); putString("news_detail", "c201") }
        val activity = start(MainActivity.createIntentWithBundle(ApplicationProvider.getApplicationContext(), push))
        val opened = activity.started().first { it.component?.className == NewsDetailActivity::class.java.name }
        assertEquals("c201", opened.getStringExtra("contentid"))
    }

    @Test
    fun anAppLinkOpensItsPage() {
        val link = "https://www.example/gundem/kentte-yeni-metro-hatti"
        val activity = start(MainActivity.createAppLinkIntent(ApplicationProvider.getApplicationContext(), link))
        // The app link is passed on in a VIEW intent carrying the same URI.
        assertEquals(Uri.parse(link), activity.started().first { it.action == Intent.ACTION_VIEW }.data)
    }

    @Test
    fun anOptionalUpdateWithoutAllowedVersionsShowsNoDialog() {
        val activity = start()
        // An optional update with no allowed versions must raise no dialog.
        activity.showVersionCheck(CheckVersionResponseModel().apply { status = 1; forceLevel = 0; allowedVersions = listOf() })
        // Three seconds of looper time let any delayed dialog appear before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun aForcedUpdateAsksForTheStoreOnly() {
        val activity = start()
        activity.showVersionCheck(CheckVersionResponseModel().apply {
            status = 1; forceLevel = 1; allowedVersions = listOf(7005); actionButtonTitle = "Güncelle"
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The dialog's positive button must open the app's store page with a VIEW intent.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse("market://details?id=com.solrinix.ntv"), activity.started().first { it.action == Intent.ACTION_VIEW }.data)
    }
}
