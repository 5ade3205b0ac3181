/*
 * Drives the category screens under Robolectric against the data served through NewsApiRule. The
 * screens covered are a plain category page, an empty category, the finance, N-Life and sports
 * pages reached from the Menü tab of MainActivity, the webinar list and a trend page. Each test
 * starts an activity with buildActivity().setup(), then alternates between running the main looper
 * and asserting on the views, because data shows up only as the looper runs. Paging is checked by
 * shrinking a list and scrolling it to the end. Taps are checked through the intent that the
 * shadow activity records as started next.
 */
package com.solrinix.ntv.ui.category

import com.solrinix.ntv.runMainLooperUntil
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.mvp.TabPagerAdapter
import app.pager.ListPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.R
import com.solrinix.ntv.screens.tap
import com.solrinix.ntv.screens.viewsUnder
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.trends.TrendTagListItemModel
import com.solrinix.ntv.ui.category.finance.FinanceCategoryDetailActivity
import com.solrinix.ntv.ui.category.finance.assetlist.FinanceAssetListActivity
import com.solrinix.ntv.ui.category.nlife.NLifeCategoryDetailActivity
import com.solrinix.ntv.ui.category.sporskor.SporSkorCategoryDetailActivity
import com.solrinix.ntv.ui.category.webinar.WebinarListActivity
import com.solrinix.ntv.ui.main.MainActivity
import com.solrinix.ntv.ui.main.select
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import com.solrinix.ntv.ui.trends.TrendListActivity
import com.solrinix.ntv.util.view.loopviewpager.LoopViewPager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryPagesTest {
    /**
     * As a JUnit rule, it wraps every test, so the data is served before any activity starts.
     */
    @get:Rule
    val api = NewsApiRule()

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** Runs the main looper until the stand-in's answers have made [done] true. */
    private fun waitFor(done: () -> Boolean) {
        runMainLooperUntil(done = done)
        // Checked again after the looper run, so a wait that ends with the condition still false
        // fails the test right here.
        assertTrue(done())
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are
     * attached and can be laid out.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** Every text shown under [view]. */
    private fun texts(view: View?): List<String> = viewsUnder<TextView>(view).map { it.text.toString() }

    /**
     * A list with no adapter yet counts as zero rows, so waits can poll before the adapter is set.
     */
    private val RecyclerView.count get() = adapter?.itemCount ?: 0

    /** Scrolls the list down to its end, as a reader does (on a screen too small to show it whole). */
    private fun RecyclerView.scrollDown() {
        // A 100-pixel height makes the list shorter than its rows, so the 10,000-pixel scroll
        // reaches the end; the idle in between lets the new height take effect first.
        layoutParams = layoutParams.apply { height = 100 }
        shadowOf(Looper.getMainLooper()).idle()
        scrollBy(0, 10_000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The news that the page lists below its carousel and sections, in their order. */
    @Suppress("UNCHECKED_CAST")
    private val CategoryDetailActivity.listedNews get() =
        CategoryDetailActivity::class.java.getDeclaredField("nativeNewsList").apply { isAccessible = true }.get(this) as List<NewsListModel>

    /** The title in the list's last row, scrolled to as a reader does. */
    private fun RecyclerView.lastTitle(): CharSequence {
        scrollToPosition(count - 1)
        // A row is only found by findViewHolderForAdapterPosition once it is laid out, hence the
        // idle; a missing holder throws through the !! operator.
        shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(count - 1)!!.itemView.findViewById<TextView>(R.id.news_title).text
    }

    @Test
    fun categoryPageShowsTheCarouselAndTheNewsAndLoadsTheNextPage() {
        val activity = start(CategoryDetailActivity::class.java,
            CategoryDetailActivity.createIntent(context, "gundem", "#C62828", "Gündem", null))
        val list = activity.findViewById<RecyclerView>(R.id.category_news_list)
        // Four or more rows mark the first page as shown, and that count is kept to detect when
        // the next page is appended.
        waitFor { list.count >= 4 }
        val firstPage = list.count
        assertEquals("Gündem", activity.findViewById<TextView>(R.id.toolbar_title).text)
        assertEquals(3, (activity.findViewById<LoopViewPager>(R.id.carousel_pager).adapter as ListPagerAdapter<*>).itemCount)
        Thread.sleep(600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tap does not change the screen under Robolectric; its effect is read as the next
        // started intent, which must name NewsDetailActivity and carry a contentid extra.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.hasExtra("contentid"))
        // The last visible title must equal the last entry of the page's own news list, both
        // before and after the next page is added.
        assertEquals(activity.listedNews.last().contentTitle, list.lastTitle())
        list.scrollDown()
        waitFor { list.count > firstPage }
        assertEquals(activity.listedNews.last().contentTitle, list.lastTitle())
    }

    @Test
    fun aCategoryWithoutNewsOrColourShowsAnEmptyPage() {
        // An empty colour string is passed; the page must still finish loading, shown by the
        // progress view turning GONE, and end up with no rows.
        val activity = start(CategoryDetailActivity::class.java, CategoryDetailActivity.createIntent(context, "bos", "", "Boş", null))
        waitFor { activity.findViewById<View>(R.id.list_progress).visibility == View.GONE }
        assertEquals("Boş", activity.findViewById<TextView>(R.id.toolbar_title).text)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.category_news_list).count)
    }

    /** Taps the row titled [title] in the older shell's Menü and starts the page that it opens. */
    private fun openFromTheMenu(title: String): Activity {
        val main = start(MainActivity::class.java, MainActivity.createIntent(context))
        main.select(R.id.navigation_menu)
        val rows = main.menuFragment!!.requireView().findViewById<RecyclerView>(R.id.category_recycler)
        waitFor { rows.count > 5 }
        // The category rows are scrolled down because viewsUnder only finds rows that have been
        // laid out.
        rows.scrollDown()
        tap(viewsUnder<TextView>(rows).first { it.text == title })
        // The menu may have started several activities; the sequence drains them until the first
        // whose class lies under .ui.category., and first() throws if there is none.
        val page = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className.contains(".ui.category.") }
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(page.component!!.className) as Class<Activity>, page)
    }

    /** The page of tab [index] of a tabbed category page, tapped once the delayed jump to its first tab has run. */
    private fun Activity.tabPage(index: Int): View {
        // One second of looper time lets the delayed jump to the first tab run before this
        // selection, so the jump cannot move the pager back afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<TabLayout>(R.id.sub_category_tab).getTabAt(index)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = findViewById<ViewPager>(R.id.sub_category_view_pager)
        assertEquals(index, pager.currentItem)
        // The tab's view comes from the fragment that TabPagerAdapter holds for the index;
        // requireView throws if that fragment's view was never created.
        return (pager.adapter as TabPagerAdapter).getItem(index).requireView()
    }

    private fun TabLayout.titles() = (0 until tabCount).map { getTabAt(it)!!.text.toString() }

    @Test
    fun financePageFromTheMenuHasItsFiveTabsAndATappedOneShowsItsMarketsAndNews() {
        val activity = openFromTheMenu("NTV Para")
        assertEquals(FinanceCategoryDetailActivity::class.java, activity.javaClass)
        val tabs = activity.findViewById<TabLayout>(R.id.sub_category_tab)
        // The five tabs only appear after looper work, so their count is polled.
        waitFor { tabs.tabCount == 5 }
        assertEquals(listOf("ANA SAYFA", "DÖVİZ", "ALTIN", "BIST", "KRİPTO PARA"), tabs.titles())
        val gold = activity.tabPage(2).findViewById<RecyclerView>(R.id.category_news_list)
        waitFor { texts(gold).containsAll(listOf("ALTIN ÇEVİRİCİ", "Gram Altın", "Çeyrek Altın", "Merkez Bankası faiz kararını açıkladı")) }
        // A lone decimal point in the converter's amount converts as nothing.
        gold.findViewById<EditText>(R.id.first_edit).setText(".")
        // The assertion runs right after setText with no idle, so the conversion happens inside
        // the text listener itself.
        assertEquals("0.00", gold.findViewById<EditText>(R.id.second_edit).text.toString())
    }

    @Test
    fun theBistTabsWholeListOpensInTheAssetList() {
        val activity = openFromTheMenu("NTV Para")
        waitFor { activity.findViewById<TabLayout>(R.id.sub_category_tab).tabCount == 5 }
        val bist = activity.tabPage(3)
        waitFor { "Tüm Hisse Senetleri" in texts(bist) }
        var assets: Intent? = null
        // The click is repeated inside the wait because the bistlist extra stays empty until the
        // stock list has loaded; each round reads the next started intent.
        waitFor {
            bist.findViewById<View>(R.id.show_more_alternate).performClick()
            assets = shadowOf(activity).nextStartedActivity
            (assets?.getSerializableExtra("bistlist") as List<*>?)?.isNotEmpty() == true
        }
        val list = start(FinanceAssetListActivity::class.java, assets!!).findViewById<RecyclerView>(R.id.widget_recyclerview)
        assertEquals(5, list.count)
        assertTrue(texts(list).containsAll(listOf("Türk Hava Yolları", "Aselsan", "BİM Mağazalar")))
    }

    @Test
    fun nLifePageFromTheMenuHasATabPerSubCategory() {
        val activity = openFromTheMenu("N-Life")
        assertEquals(NLifeCategoryDetailActivity::class.java, activity.javaClass)
        val tabs = activity.findViewById<TabLayout>(R.id.sub_category_tab)
        // ANA SAYFA comes first here, as on the finance page, followed by the single FUTBOL
        // sub-category.
        waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("ANA SAYFA", "FUTBOL"), tabs.titles())
        val futbol = activity.tabPage(1).findViewById<RecyclerView>(R.id.category_news_list)
        waitFor { texts(futbol).containsAll(listOf("Derbi maçın geniş özeti", "Süper Lig'de haftanın maçları")) }
    }

    @Test
    fun sportsPageFromTheMenuShowsTheScoresTheNewsAndTheFixtureAndLoadsMore() {
        val activity = openFromTheMenu("SporSkor")
        assertEquals(SporSkorCategoryDetailActivity::class.java, activity.javaClass)
        val list = activity.findViewById<RecyclerView>(R.id.category_news_list)
        waitFor { texts(list).containsAll(listOf("Milli takım kadrosu açıklandı", "Derbi maçın geniş özeti")) }
        // Row 1 holds the score ticker's WebView, whose last loaded URL is checked without
        // rendering any page.
        val ticker = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<WebView>(R.id.broadage_webview)
        assertEquals("https://www.sportsdesk.example/partial/livescoreticker", shadowOf(ticker).lastLoadedUrl)
        val count = list.count
        list.scrollDown()
        waitFor { list.count > count }
        // After the next page loads, the list sits at its end. It is scrolled back up 100 pixels
        // at a time, at most 40 times, until a row with detail_button is laid out; the click below
        // throws if none was found.
        repeat(40) { if (list.findViewById<View>(R.id.detail_button) == null) list.scrollBy(0, -100) }
        list.findViewById<View>(R.id.detail_button).performClick()
        // The fixture page is opened through the content_url extra of the started intent.
        assertEquals("https://www.sportsdesk.example/partial/fixture", shadowOf(activity).nextStartedActivity.getStringExtra("content_url"))
    }

    @Test
    fun webinarPageShowsItsVideosAndItsNewsPageByPage() {
        val activity = start(WebinarListActivity::class.java, WebinarListActivity.createIntent(context))
        val list = activity.findViewById<RecyclerView>(R.id.category_news_list)
        // The first page shows 2 rows and scrolling brings the total to 4, so each page adds two
        // rows.
        waitFor { list.count == 2 }
        // The carousel's page count must equal the size of the videos array in the served data.
        waitFor { activity.findViewById<ViewPager>(R.id.carousel_pager).adapter?.count == newsapi.NewsApiServer.data["videos"].asJsonArray.size() }
        list.scrollDown()
        waitFor { list.count == 4 }
    }

    @Test
    fun trendPageShowsTheTrendsNewsPageByPage() {
        // Only id, slug and title are set, so the description checked below comes from the served
        // data, not from this tag.
        val tag = TrendTagListItemModel().apply { id = "tt2"; slug = "altin"; title = "Altın" }
        val activity = start(TrendListActivity::class.java, TrendListActivity.newIntent(context, tag))
        val list = activity.findViewById<RecyclerView>(R.id.trend_news_list)
        // The first page shows 2 rows; scrolling to the end brings the total to 3.
        waitFor { list.count == 2 }
        assertEquals("Altın", activity.findViewById<TextView>(R.id.toolbar_title).text)
        assertEquals("Altın fiyatlarında son durum", activity.findViewById<TextView>(R.id.trend_description).text)
        list.scrollDown()
        waitFor { list.count == 3 }
    }
}
