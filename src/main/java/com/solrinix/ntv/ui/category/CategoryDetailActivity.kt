/*
 * Shows one news category: a toolbar and status bar in the category colour, a sponsor banner, a
 * looping carousel, and a scrolling list with ad slots mixed in. onCreate injects the presenter,
 * attaches this view and calls initViews, which sets up the list and its load-more listener.
 * onViewAttached reads the intent extras, settles the id, name and colour, asks the presenter for
 * the first page and loads the banner. The presenter answers through showNewsList and
 * showInfinityNewsList. Those two, the scroll listener and the click handler all share page,
 * loading, newsList, categoryColor and adItems.
 */
package com.solrinix.ntv.ui.category

import app.news.adapter.NewsAdapter
import app.ads.AdManager
import app.ads.GemiusTracker
import app.ads.AdItem
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.news.adapters2.MainCarouselAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import com.solrinix.ntv.ui.program.programdetail.ProgramDetailActivity
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import com.solrinix.ntv.util.view.loopviewpager.LoopViewPager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.config.AppConfig
import javax.inject.Inject
import app.gallery.NewsClickListener
import newslist.NewsListMvpPresenter
import newslist.NewsListMvpView
import app.common.HideOnScrollListener
import app.model.SectionType
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import android.widget.ProgressBar
import com.rd.PageIndicatorView

class CategoryDetailActivity : BaseActivity(), NewsListMvpView, NewsClickListener {


    companion object {
        /**
         * Puts the values under the extra keys that onViewAttached reads back, where the model
         * comes back through getSerializableExtra. When a model is passed, its id, name and colour
         * take the place of the separate strings.
         */
        fun createIntent(
            context: Context,
            categoryID: String,
            categoryColor: String,
            categoryName: String,
            categoryModel: NewCategoryModel?
        ): Intent {
            val intent = Intent(context, CategoryDetailActivity::class.java)
            intent.putExtra("categoryid", categoryID)
            intent.putExtra("categorycolor", categoryColor)
            intent.putExtra("categorymodel", categoryModel)
            intent.putExtra("categoryname", categoryName)
            return intent
        }
    }

    /**
     * Set only when the base component is non-null. Without that, any access to it throws because
     * the property is lateinit.
     */
    @Inject
    lateinit var presenter: NewsListMvpPresenter<NewsListMvpView>

    var categoryAdapter: NewsAdapter? = null

    private var carouselAdapter: MainCarouselAdapter? = null
    /**
     * Lets only one load-more request run at a time. onLoadMore sets it, and only
     * showInfinityNewsList clears it.
     */
    private var loading: Boolean = false
    private var categoryId: String? = ""
    private var categoryName: String? = ""
    /**
     * Used when no model is given and the "categorycolor" extra is missing or empty.
     */
    private var categoryColor: String? = "#021521"
    private var categoryModel: NewCategoryModel? = null
    /**
     * The next page number passed to loadInfinityNews. showNewsList raises it from 1 to 2, so the
     * first scroll request asks for page 2 and leaves it at 3.
     */
    private var page: Int = 1
    /**
     * Every item received so far, the first page plus appended pages. It is passed whole to
     * NewsDetailActivity on a click.
     */
    private var newsList: MutableList<NewsListModel>? = mutableListOf()
    private lateinit var sponsorAdView: AdManagerAdView
    /**
     * The first page without its section items, with the small cards moved to the front. This is
     * what the main list shows.
     */
    private var nativeNewsList: MutableList<NewsListModel> = mutableListOf()

    private var _adRequest: AdManagerAdRequest? = null
    /**
     * Kept as a field, so every call to showNewsList adds targeting to the same builder before
     * building _adRequest from it.
     */
    private val adRequestBuilder = AdManagerAdRequest.Builder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_detail)

        // With no component there is no injection and no attach. initViews would then fail when it
        // reaches the presenter.
        val component = component
        if (component != null) {
            component.injectCategoryDetailActivity(this)
            presenter.attachView(this)
        }

        initViews()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        GemiusTracker.startSession(this, false)
    }

    fun initViews() {
        // The back icon closes the screen.
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }

        val linearLayoutManager = LinearLayoutManager(this)
        // The adapter is built with whatever categoryName holds at this point, and this activity
        // handles its clicks.
        categoryAdapter = NewsAdapter(this, categoryName, this)

        findViewById<RecyclerView>(R.id.category_news_list).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.category_news_list).adapter = categoryAdapter

        findViewById<RecyclerView>(R.id.category_news_list).addItemDecoration(
            VerticalSpacingItemDecoration(
                resources.getDimension(R.dimen.home_item_space).toInt()
            )
        )

        categoryName?.let {
            presenter.openCategory(this, it)
        }
        // When the list signals the end, this requests the current page and only then increments
        // it. Further pages wait until the loading flag is cleared.
        findViewById<RecyclerView>(R.id.category_news_list).addOnScrollListener(HideOnScrollListener().apply {
            onLoadMore = {
                if (!loading) {
                    categoryId?.let {
                        presenter.loadInfinityNews(it, page)
                    }
                    page += 1
                    loading = true
                }
            }
        })
    }

    override fun onViewAttached() {
        super.onViewAttached()


        // Each extra is read only if present, so fields keep their defaults otherwise.
        if( intent.hasExtra("categoryid") ) {
            categoryId = intent.getStringExtra("categoryid")
        }
        if( intent.hasExtra("categorycolor") ) {
            // An empty colour string falls back to the current value.
            categoryColor = intent.getStringExtra("categorycolor")?.takeIf { it.isNotEmpty() } ?: categoryColor
        }
        if( intent.hasExtra("categorymodel") ) {
            if(intent.getSerializableExtra("categorymodel")!=null) {
                categoryModel =
                    intent.getSerializableExtra("categorymodel") as NewCategoryModel
            }
        }

        // Without a model, the id comes from "categoryid" and the name from "categoryname".
        if (categoryModel == null) {
            categoryId?.let { presenter.loadNewsList(it) }
            categoryName = intent.getStringExtra("categoryname")
            findViewById<TextView>(R.id.toolbar_title).text = categoryName
        } else {

            // A model overrides the id and name. The colour resets to "#022032" and takes the
            // model's hex only when that is non-empty, so the "categorycolor" extra is ignored in
            // this branch.
            categoryId = categoryModel?.categoryID
            categoryModel?.categoryID?.let { presenter.loadNewsList(it) }
            findViewById<TextView>(R.id.toolbar_title).text = categoryModel?.categoryName
            categoryName = categoryModel?.categoryName

            categoryColor = "#022032"

            // Toolbar backgroundColor
            if (categoryModel?.categoryColorHex!=null && categoryModel?.categoryColorHex != "") {
                categoryColor = categoryModel?.categoryColorHex
            }
        }
        // categoryColor must be a string Color.parseColor accepts, such as "#RRGGBB".
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor(categoryColor))
        // Status bar colouring needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(categoryColor)
        }

        // The targeting values are: the formatted home segment only if it is non-empty, the
        // staging tag in staging builds, "ldb", then the category name segment, which may be null.
        val targetingList = ArrayList<String?>(5).apply {
            val home = AdManager.formatPathSegment("anasayfa")
            if (!home.isNullOrEmpty()) add(home)
            if (AppConfig.isStaging) add("stg-test")
            add("ldb")
            add(AdManager.formatPathSegment(categoryName))
        }
        // Any exception while building or placing the banner is dropped, and the screen stays
        // without it. mpu_view is hidden only once loadAd has returned.
        try {
            val _adRequest =
                AdManagerAdRequest.Builder().addCustomTargeting("ntv_cat", targetingList).build()
            sponsorAdView = AdManagerAdView(this)
            sponsorAdView.setAdUnitId(AdManager.buildLdbPath(categoryName))
            sponsorAdView.setAdSizes(*AdManager.bannerSizes)
            sponsorAdView.loadAd(_adRequest)
            findViewById<ImageView>(R.id.mpu_view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.ad_container).addView(sponsorAdView)
            // The cast holds because addView into a RelativeLayout gives the child RelativeLayout
            // params.
            sponsorAdView.layoutParams = (sponsorAdView.layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE)
            }
        } catch (e: Exception) { }
    }

    override fun showNewsList(newsList: List<NewsListModel>) {

        // Hides the spinner once the first page arrives.
        findViewById<ProgressBar>(R.id.list_progress).visibility = View.GONE

        this.newsList = newsList.toMutableList()

        val carouselNewsList = ArrayList<NewsListModel>()
        val smallCardNewsList = ArrayList<NewsListModel>()
        val editorList = ArrayList<NewsListModel>()
        val homeList = ArrayList<NewsListModel>()

        // Groups items by location and keeps their arrival order inside each group. A null
        // location is a key like any other.
        val locationMap = LinkedHashMap<String?, MutableList<NewsListModel>>()
        for (item in newsList) {
            val location = item.location
            var gridList = locationMap[location]
            if (gridList == null) {
                gridList = ArrayList()
                locationMap[location] = gridList
            }
            gridList.add(item)
        }
        // Only these four locations feed sections. Items at any other location stay in the main
        // list.
        locationMap[SectionType.CARDLIST_SMALL_6X.getGridName()]?.let { smallCardNewsList.addAll(it) }
        locationMap[SectionType.CARDSLIDER_VERTICAL.getGridName()]?.let { carouselNewsList.addAll(it) }
        locationMap[SectionType.CATEGORY_LIST_CAROUSEL.getGridName()]?.let { editorList.addAll(it) }
        locationMap[SectionType.CATEGORY_LIST_2X.getGridName()]?.let { homeList.addAll(it) }

        if (carouselNewsList.isEmpty()) {
            // With no carousel items, the container is collapsed to zero height.
            val layoutParams = findViewById<RelativeLayout>(R.id.carousel_container).layoutParams
            layoutParams.height = 0
            findViewById<RelativeLayout>(R.id.carousel_container).layoutParams = layoutParams
        } else {
            // The model's hex, when set, again overrides the colour before it goes to the
            // carousel.
            if (categoryModel?.categoryColorHex!=null && categoryModel?.categoryColorHex != "") {
                categoryColor = categoryModel?.categoryColorHex
            }

            carouselAdapter =
                MainCarouselAdapter(categoryColor!!, this, this, carouselNewsList, true)
            findViewById<LoopViewPager>(R.id.carousel_pager).adapter = carouselAdapter
            findViewById<PageIndicatorView>(R.id.carousel_indicator).radius = 4

            // The offscreen limit equals the item count, so every carousel page stays alive.
            findViewById<LoopViewPager>(R.id.carousel_pager).setOffscreenPageLimit(carouselNewsList.size)
            findViewById<PageIndicatorView>(R.id.carousel_indicator).count = carouselNewsList.size

            findViewById<PageIndicatorView>(R.id.carousel_indicator).selection = 0
            findViewById<PageIndicatorView>(R.id.carousel_indicator).setAnimationType(com.rd.animation.type.AnimationType.SWAP)

            findViewById<LoopViewPager>(R.id.carousel_pager).setIndicatorPageChangeListener(object :
                LoopViewPager.IndicatorPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float) {

                }

                override fun onPageSelected(pos: Int) {
                    findViewById<PageIndicatorView>(R.id.carousel_indicator).selection = pos
                }

            })

            findViewById<PageIndicatorView>(R.id.carousel_indicator).setAnimationType(com.rd.animation.type.AnimationType.SWAP)
        }
        // Runs in both branches, so the indicator count is zero when there is no carousel.
        findViewById<PageIndicatorView>(R.id.carousel_indicator).count = carouselNewsList.size

        // everything not shown in another section, with the small cards first
        nativeNewsList = newsList.toMutableList()
        // removeAll drops every item equal to one in the section lists. For example, 10 items with
        // 2 carousel and 3 small cards leave 5, and adding the small cards back gives 8.
        nativeNewsList.removeAll(carouselNewsList)
        nativeNewsList.removeAll(smallCardNewsList)
        nativeNewsList.removeAll(editorList)
        nativeNewsList.removeAll(homeList)
        nativeNewsList.addAll(0, smallCardNewsList)

        findViewById<RecyclerView>(R.id.category_news_list).scheduleLayoutAnimation()

        // The first item's category, when there is one, drives both the targeting
        // value and every ad unit path below.
        val cat = AdManager.formatPathSegment(newsList.firstOrNull()?.category)
        // values is empty outside staging when the first item has no category.
        val values = ArrayList<String>(5).apply {
            if (!cat.isNullOrEmpty()) add(cat)
            if (AppConfig.isStaging) add("stg-test")
        }
        adRequestBuilder.addCustomTargeting("ntv_cat",values)
        _adRequest = adRequestBuilder.build()

        // one ad slot per three news items; the first one is fluid, the rest are MPUs
        val numAds = nativeNewsList.size/3
        // For example, 8 items give 2 slots: i=1 is fluid with index 1, and i=2 is an MPU with
        // index 0. Fewer than 3 items give none. newsList[0] is reached only when nativeNewsList
        // has at least 3 items, all taken from newsList, so it is non-empty.
        for (i in 1 .. numAds){

            val item = AdItem()
            if(i==1){
                item.isFluid = true
                val adView = AdManagerAdView(this).apply {
                    adUnitId = AdManager.buildFluidPath(newsList[0].category,1)
                    setAdSizes(AdSize.FLUID)
                }
                item.adView= adView
                // adItems is a field and is not cleared here.
                adItems.add(item)
            }
            else{
                val adView = AdManagerAdView(this).apply {
                    adUnitId = AdManager.buildMpuPath(newsList[0].category, i-2)
                    setAdSizes(AdSize.MEDIUM_RECTANGLE)
                }
                item.adView= adView
                adItems.add(item)
            }
        }

        // The main list gets the ad slots, while the editor and home sections go to the adapter
        // separately.
        categoryAdapter?.setNewsList(nativeNewsList,adItems)
        categoryAdapter?.setEditorList(editorList)
        categoryAdapter?.setHomeList(homeList)

        findViewById<RecyclerView>(R.id.category_news_list).scheduleLayoutAnimation()

        // Advances past the first page so infinite scroll continues from page 2.
        page++
    }

    /**
     * Filled by showNewsList and handed to the adapter with the main list.
     */
    var adItems: MutableList<AdItem> = mutableListOf()

    override fun showInfinityNewsList(newsList: List<NewsListModel>) {
        // Appended pages join the full list used by detail screens. The adapter appends them with
        // no ad slots, and clearing the flag allows the next request.
        this.newsList?.addAll(newsList)
        categoryAdapter?.appendNews(newsList.toMutableList(), mutableListOf())
        loading = false
    }

    override fun onNewsClick(newsModel: NewsListModel) {
        try {
            // The result depends on contentType. "programme" needs programmeID, "external-link"
            // opens externalUrl with ACTION_VIEW, and anything else opens the detail screen with
            // the colour, content id and full list. A missing value leaves the intent null.
            val intent: Intent? = if (newsModel.contentType == "programme") {
                newsModel.programmeID?.let { ProgramDetailActivity.newIntent(this, it) }
            } else if(newsModel.contentType=="external-link"){
                Intent(Intent.ACTION_VIEW, Uri.parse(newsModel.externalUrl))
            }else {
                categoryColor?.let { newsModel.contentID?.let { it1 -> newsList?.let { it2 -> NewsDetailActivity.newColoredIntent(it, this, it1, it2) } } }
            }
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Category taps do nothing on this screen.
     */
    override fun onCategoryClick(menu: NewCategoryModel) {

    }
}
