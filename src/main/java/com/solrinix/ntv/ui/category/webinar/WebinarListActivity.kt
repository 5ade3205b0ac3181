/*
 * Shows a webinar screen made of a paged news list, a carousel of webinar videos and a sponsor
 * banner ad, with data supplied by an injected presenter. onCreate injects dependencies, attaches
 * the activity as the presenter's view and builds the list. onViewAttached then requests the first
 * news page and the videos, colors the toolbar and status bar, and loads the banner. Results come
 * back through showNews and showVideos. Scrolling to the end asks for further pages, and the
 * loading flag and page counter keep that in order.
 */
package com.solrinix.ntv.ui.category.webinar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdManager
import app.ads.GemiusTracker
import app.common.HideOnScrollListener
import app.gallery.NewsClickListener
import app.news.adapter.SmallNewsAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.program.WebinarVideoModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import com.solrinix.ntv.ui.program.programdetail.ProgramDetailActivity
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.config.AppConfig
import webinar.CarouselAdapter
import webinar.Presenter
import webinar.WebinarView
import javax.inject.Inject
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView

class WebinarListActivity : BaseActivity(), WebinarView, NewsClickListener {

    @Inject
    lateinit var presenter: Presenter<WebinarView>

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, WebinarListActivity::class.java)
        }
    }

    private var category: NewCategoryModel? = null
    private var newsAdapter: SmallNewsAdapter? = null

    private var carouselAdapter: CarouselAdapter? = null
    /**
     * Set when a load-more request is sent and cleared in showNews, so scrolling cannot fire a
     * second request while one page is pending. The first page-1 request does not set it.
     */
    private var loading = false
    /**
     * Starts at 2 because onViewAttached already requests page 1. Each load-more uses the current
     * value and then increments it, so the first scroll loads page 2 and the next loads page 3.
     */
    private var page: Int = 2
    private lateinit var sponsorAdView: AdManagerAdView

    override fun onCategoryClick(menu: NewCategoryModel) {}

    /**
     * Hides the progress bar, clears the loading flag and appends the page to both newsList and
     * the adapter. newsList is kept so the detail screen receives every item loaded so far.
     */
    override fun showNews(newsList: List<NewsListModel>) {
        findViewById<ProgressBar>(R.id.list_progress).visibility = View.GONE
        loading = false
        this.newsList?.addAll(newsList)
        newsAdapter?.addItems(newsList.toMutableList())
    }

    override fun showVideos(videoList: List<WebinarVideoModel>) {
        if (videoList.isEmpty()) {
            // With no videos the carousel container collapses to zero height. Reassigning the same
            // layoutParams makes the view pick up the changed height.
            findViewById<RelativeLayout>(R.id.carousel_container).layoutParams?.height = 0
            findViewById<RelativeLayout>(R.id.carousel_container).layoutParams = findViewById<RelativeLayout>(R.id.carousel_container)?.layoutParams
        } else {
            carouselAdapter = CarouselAdapter(this, videoList, false)
            findViewById<ViewPager>(R.id.carousel_pager).adapter = carouselAdapter
            findViewById<PageIndicatorView>(R.id.carousel_indicator).setupWithViewPager(findViewById<ViewPager>(R.id.carousel_pager))
            // The indicator's width grows with the number of videos: 3 videos give 100*3+20 = 320
            // px by 40 px.
            findViewById<PageIndicatorView>(R.id.carousel_indicator).layoutParams = RelativeLayout.LayoutParams(100 * videoList.size + 20, 40)
        }
    }

    /**
     * Routes a tap by contentType: "programme" opens program detail by programmeID,
     * "external-link" opens externalUrl in an external viewer, and anything else opens news
     * detail. Exceptions thrown while building or starting the intent are caught and ignored.
     */
    override fun onNewsClick(newsModel: NewsListModel) {
        try {
            if (newsModel.contentType == "programme") {
                startActivity(newsModel.programmeID?.let { ProgramDetailActivity.newIntent(this@WebinarListActivity, it) })
            } else if (newsModel.contentType == "external-link") {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newsModel.externalUrl)))
            } else {
                startActivity(newsModel.contentID?.let { contentID ->
                    newsList?.let { NewsDetailActivity.newIntent(this@WebinarListActivity, contentID, it) }
                })
            }
        } catch (ex: Exception) {
        }
    }

    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webinar_detail)

        // Injection must run before attachView, because presenter is lateinit and reading it
        // earlier throws.
        getComponent()?.run { injectWebinarListActivity(this@WebinarListActivity); presenter.attachView(this@WebinarListActivity) }
        setupNewsList()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Starts a tracker session each time the screen becomes visible.
        GemiusTracker.startSession(this, false)
    }

    fun setupNewsList() {
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
        val layoutManager = LinearLayoutManager(this)
        newsAdapter = SmallNewsAdapter(this, mutableListOf(), this)
        findViewById<RecyclerView>(R.id.category_news_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.category_news_list).adapter = newsAdapter
        findViewById<RecyclerView>(R.id.category_news_list).addItemDecoration(VerticalSpacingItemDecoration(resources.getDimension(R.dimen.home_item_space).toInt()))
        // The listener's onLoadMore callback drives paging with the fixed "ntv-webinar" key.
        findViewById<RecyclerView>(R.id.category_news_list).addOnScrollListener(HideOnScrollListener().apply {
            onLoadMore = {
                if (!loading) {
                    presenter.loadNews("ntv-webinar", page)
                    loading = true
                    page += 1
                }
            }
        })
    }

    override fun onViewAttached() {
        super.onViewAttached()
        presenter.loadNews("ntv-webinar", 1)
        presenter.loadVideos()
        findViewById<TextView>(R.id.toolbar_title).setText("Example Webinar")
        // categoryName feeds both the ad targeting list and the ad unit path below.
        categoryName = category?.categoryName

        toolbarColor = "#022032"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor(toolbarColor))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(toolbarColor)
        }
        // Targeting values are added in order: the formatted "anasayfa" segment if it is
        // non-empty, then "stg-test" on staging builds, then "ldb", then the formatted category
        // name.
        val categoryList = ArrayList<String>(5)

        AdManager.formatPathSegment("anasayfa")?.takeIf { it.isNotEmpty() }?.let(categoryList::add)
        if (AppConfig.isStaging) categoryList.add("stg-test")
        categoryList.add("ldb")

        categoryList.add(AdManager.formatPathSegment(categoryName))
        // Any failure while building or showing the banner is swallowed, and the screen stays
        // without an ad.
        try {
            val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder()
                .addCustomTargeting("ntv_cat", categoryList)
                .build()

            sponsorAdView = AdManagerAdView(this)
            sponsorAdView.adUnitId = AdManager.buildLdbPath(categoryName)
            sponsorAdView.setAdSizes(*AdManager.bannerSizes)
            sponsorAdView.loadAd(adRequest)
            // Once the banner is being added, the placeholder image is hidden.
            findViewById<ImageView>(R.id.mpu_view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.ad_container).addView(sponsorAdView)
            // addView has given the banner default RelativeLayout params, so the cast holds.
            // Adding the rule centers the banner in ad_container.
            val params: RelativeLayout.LayoutParams = sponsorAdView.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            sponsorAdView.setLayoutParams(params)
        } catch (e: Exception) {
        }

    }

    private var categoryName: String? = ""
    /**
     * The default color is replaced in onViewAttached before it is used.
     */
    private var toolbarColor: String = "#021521"
    /**
     * Holds every news item received so far, in arrival order, for passing to the news detail
     * screen.
     */
    private var newsList: MutableList<NewsListModel>? = mutableListOf()

}
