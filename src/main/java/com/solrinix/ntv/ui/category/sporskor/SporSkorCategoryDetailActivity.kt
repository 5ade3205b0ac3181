/*
 * Builds a sports-category screen as one vertical RecyclerView whose ConcatAdapter stacks ad
 * slots, two web-widget adapters, a carousel, a fixture button, a photo gallery and several
 * news-card adapters in a fixed order. setupViews asks the presenter for the first page, creates
 * every adapter empty and wires them together; showNewsList then sorts the page by each item's
 * location into those adapters and, when a category model is present, asks for the photo gallery.
 * Scrolling calls loadMoreNews with pageIndex, guarded by isLoading and isEndReached, and
 * showMoreNews appends each further page to the bottom list. showCheckVersion can drop the widget
 * adapters, and the click callbacks open detail screens or WebActivity.
 */
package com.solrinix.ntv.ui.category.sporskor

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads.GemiusTracker
import app.ads2.AdAdapter
import app.common.AdConfig
import app.common.HideOnScrollListener
import app.gallery.NewsClickListener
import app.model.CardListType
import app.news.NewsMvpPresenter
import app.news.NewsMvpView
import app.news.adapter.CarouselAdapter
import app.news.adapter.LargeNewsAdapter
import app.news.adapter.MixedGalleryAdapter
import app.news.adapter.SmallNewsAdapter
import app.sport.adapter.FixtureButtonAdapter
import app.sport.adapter.FixtureClickListener
import app.sport.adapter.PhotoGalleryAdapter
import ui.home.BroadageAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryItemModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.main.menu.settings.policies.WebActivity
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import com.solrinix.ntv.ui.news.newslisting.adapters.XLargeNewsListAdapter
import com.solrinix.ntv.ui.program.programdetail.ProgramDetailActivity
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import ui.home.HomeListAdapter
import javax.inject.Inject
import android.widget.ImageView

class SporSkorCategoryDetailActivity : BaseActivity(),
    NewsMvpView,
    NewsClickListener,
    MixedGalleryAdapter.GalleryClickListener,
    FixtureClickListener {

    /**
     * Injected in onCreate before attachView and setupViews, so it must not be touched earlier in
     * the lifecycle.
     */
    @Inject
    lateinit var presenter: NewsMvpPresenter<NewsMvpView>

    /**
     * Set from the intent in onViewAttached; when present its categoryID is preferred over
     * categoryId for every presenter request.
     */
    private var categoryModel: NewCategoryModel? = null
    private var concatAdapter: ConcatAdapter? = null

    private var headerAdAdapter: AdAdapter? = null
    private var adAdapter1: AdAdapter? = null
    private var homeListAdapter: HomeListAdapter? = null
    private var adAdapter2: AdAdapter? = null
    private var adAdapter3: AdAdapter? = null
    private var adAdapter4: AdAdapter? = null
    private var adAdapter5: AdAdapter? = null
    private var adAdapter6: AdAdapter? = null
    private var xLargeNewsAdapter: XLargeNewsListAdapter? = null
    private var xLargeNewsAdapter2: XLargeNewsListAdapter? = null
    private var largeNewsAdapter: LargeNewsAdapter? = null
    private var smallNewsAdapter: SmallNewsAdapter? = null

    private var photoGalleryAdapter: PhotoGalleryAdapter? = null
    private var carouselAdapter: CarouselAdapter? = null
    private var smallNewsAdapter2: SmallNewsAdapter? = null

    private var liveScoreAdapter: BroadageAdapter? = null
    private var scoreboardAdapter: BroadageAdapter? = null
    private var fixtureButtonAdapter: FixtureButtonAdapter? = null
    private var categoryId : String? = ""
    private var categoryColor : String? = ""

    /**
     * Holds the latest first page plus every appended page, and is handed to the news detail
     * screen together with the clicked content ID.
     */
    private var newsList : MutableList<NewsListModel>? = ArrayList()
    private var photoGalleryItems : MutableList<PhotoGalleryItemModel>? = ArrayList()

    /**
     * The order of adds into this list is the on-screen order of the sections, because
     * ConcatAdapter lays its child adapters out one after another.
     */
    private var adapters: MutableList<RecyclerView.Adapter<RecyclerView.ViewHolder>>? =
        ArrayList()
    /**
     * Set when a load-more request goes out and cleared by showMoreNews or showError, so at most
     * one page request is in flight.
     */
    private var isLoading = false
    /**
     * Becomes true on the first empty page and is never cleared, which stops all further load-more
     * requests.
     */
    private var isEndReached = false
    /**
     * Page number sent to loadMoreNews; the first scroll load sends 1, and only a non-empty reply
     * moves it to 2, so a failed or empty request never skips a page.
     */
    private var pageIndex = 1
    private var isFirstPage = true
    private var allNewsList: MutableList<NewsListModel> = ArrayList()

    companion object {
        // The extra keys written here must match the ones read in onViewAttached; the model goes
        // in as a Serializable extra because it is read back with getSerializableExtra.
        fun newIntent(
            context: Context,
            categoryID: String,
            categoryColor: String,
            categoryName: String,
            model : NewCategoryModel?
        ): Intent {
            val intent = Intent(context, SporSkorCategoryDetailActivity::class.java)
            intent.putExtra("categoryid", categoryID)
            intent.putExtra("categorycolor", categoryColor)
            intent.putExtra("categorymodel", model)
            intent.putExtra("categoryname", categoryName)
            return intent
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_sporskor_category_detail)
        component?.apply {
            injectSporSkorCategoryDetailActivity(this@SporSkorCategoryDetailActivity)
            // Attaching the view here, before setupViews, lets presenter results reach this
            // activity once setupViews has issued the first request.
            presenter.attachView(this@SporSkorCategoryDetailActivity)
        }

        setupViews()

    }

    override fun onStart() {
        super.onStart()
        // Starts a tracking session each time the activity becomes visible again, not only on
        // first creation.
        GemiusTracker.startSession(this, false)
    }


    override fun onNewsClick(newsModel: NewsListModel) {
        // Any exception thrown while building or starting the intent is swallowed, so a click that
        // cannot be handled does nothing.
        try {
            when {
                // Programme cards open the programme screen by programmeID, external links go to
                // whatever app handles ACTION_VIEW for the URL, and everything else opens the news
                // detail screen.
                newsModel.contentType == "programme" -> startActivity(
                    newsModel.programmeID?.let {
                        ProgramDetailActivity.newIntent(
                            this,
                            it
                        )
                    }
                )

                newsModel.contentType == "external-link" -> startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse((newsModel.externalUrl))
                    )
                )

                else ->
                    startActivity(
                        this.newsList?.let {
                            // The detail intent gets a fixed color string, not categoryColor,
                            // together with the clicked content ID and the whole loaded news list.
                            newsModel.contentID?.let { it1 ->
                                NewsDetailActivity.newColoredIntent(
                                    "#173d5e", this,
                                    it1, it
                                )
                            }
                        })
            }
        } catch (e: Exception) {

        }
    }

    override fun onCategoryClick(menu: NewCategoryModel) {

    }

    override fun onPhotoClick(galleryItem: PhotoGalleryItemModel) {
        // Gallery items without a contentID are ignored; otherwise the detail screen receives the
        // category color and every gallery item loaded so far.
        galleryItem.contentID?.let { contentID ->
            this.startActivity(
                categoryColor?.let {
                    this.photoGalleryItems?.let { it1 ->
                        NewsDetailActivity.newGalleryIntent(
                            this,
                            it,
                            contentID,
                            it1,
                            emptyList()
                        )
                    }
                }
            )
        }
    }

    override fun onVideoClick(galleryItem: VideoGalleryItemModel) {}

    override fun onMatchClick(matchID: String) {
        // The match ID is appended to the match-detail path, so each match opens its own page
        // inside WebActivity.
        this.startActivity(WebActivity.newBroadageIntent(this.activityContext, "https://www.sportsdesk.example/partial/matchdetail/$matchID", "Maç Merkezi", true))
    }

    override fun onFixtureClick() {
        this.startActivity(WebActivity.newBroadageIntent(this.activityContext, "https://www.sportsdesk.example/partial/fixture", "Fikstür", true))
    }

    override fun showError(e: NetworkError) {
        // Only the loading flag is reset, so the same pageIndex is requested again on the next
        // load-more trigger.
        isLoading = false
    }

    override fun showPhotoGallery(list: List<PhotoGalleryItemModel>) {
        // Kept so onPhotoClick can pass the full gallery to the detail screen.
        this@SporSkorCategoryDetailActivity.photoGalleryItems = list.toMutableList()
        photoGalleryAdapter?.updatePhotos(list)
    }

    override fun showCheckVersion(widgetCheck: CheckVersionResponseModel) {
        // Any value other than 1 removes the widget. For example, showLivescore = 0 with
        // showStandings = 1 removes only the live-score ticker, while showStandings = 0 removes
        // both the scoreboard and the fixture button.
        if (widgetCheck.showLivescore != 1) {
            // Removal acts on the ConcatAdapter only; the adapters list keeps the entry, but the
            // screen no longer shows it.
            this.liveScoreAdapter?.let { this.concatAdapter?.removeAdapter(it) }
        }
        if (widgetCheck.showStandings != 1) {
            this.scoreboardAdapter?.let {  this.concatAdapter?.removeAdapter(it) }
            this.fixtureButtonAdapter?.let {  this.concatAdapter?.removeAdapter(it) }
        }
    }

    override fun showMoreNews(newsList: List<NewsListModel>) {
        isLoading = false
        // An empty page marks the end of the feed; pageIndex is not advanced.
        if (newsList.isEmpty()) {
            isEndReached = true
            return
        }
        this.newsList?.addAll(newsList)
        allNewsList.addAll(newsList)
        // Further pages go only to the bottom small-news list, not back into the location-based
        // sections.
        smallNewsAdapter2?.addItems(newsList.toMutableList())
        pageIndex++
    }

    /**
     * Must run after the adapters list is filled, because the ConcatAdapter takes its children
     * from that list at construction time.
     */
    fun setupConcatAdapter() {
        concatAdapter = adapters?.let { ConcatAdapter(it) }
        (findViewById<RecyclerView>(R.id.category_news_list)?.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        );
        findViewById<RecyclerView>(R.id.category_news_list).apply {
            val layoutManager =
                LinearLayoutManager(context)
            // This layout manager replaces the one set at the start of setupViews.
            setLayoutManager(layoutManager)
            setAdapter(concatAdapter)
        }
    }

    fun setupViews() {
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.category_news_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.category_news_list).addItemDecoration(VerticalSpacingItemDecoration(resources.getDimension(R.dimen.home_item_space).toInt()))
        adapters = ArrayList()
        // The first page is requested before the adapters below exist. showNewsList writes through
        // nullable adapter fields, so it relies on the result arriving after setupViews has
        // finished.
        if (categoryModel != null) {
            categoryModel?.categoryID?.let { it1 -> presenter.loadNewsList(it1) }
        } else {
            categoryId?.let { presenter.loadNewsList(it) }
        }

        // statusBarColor exists only from API 21; if the color resource cannot be loaded, the
        // fallback color is used instead. onViewAttached may then override this with the category
        // color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                try {
                    statusBarColor = resources.getColor(R.color.sporskor_blue)
                } catch (e : Exception){
                    statusBarColor = resources.getColor(R.color.navy_dark)
                }
            }
        }

        // Requests the next page of news unless a request is running or the end was reached
        findViewById<RecyclerView>(R.id.category_news_list).addOnScrollListener(HideOnScrollListener().apply{
            onLoadMore = {
                if (!isEndReached && !isLoading) {
                    // Uses the same ID choice as the first load, so later pages come from the same
                    // category as page one.
                    if (categoryModel != null) {
                        categoryModel?.categoryID?.let { it1 ->
                            presenter.loadMoreNews(it1, pageIndex)
                        }
                    } else {
                        categoryId?.let { presenter.loadMoreNews(it, pageIndex) }
                    }
                    isLoading = true
                }
            }
        })

        // Every slot calls buildTaggedAds afresh; the header tolerates an empty result through
        // firstOrNull, but get(1) through get(6) throw unless the result has at least seven
        // entries.
        headerAdAdapter =
            AdAdapter(AdConfig().buildTaggedAds(this, "SporSkor").firstOrNull())
        // The carousel starts empty and is filled by setNewsList in showNewsList.
        carouselAdapter = CarouselAdapter(this, emptyList(), this).apply {
            setSelectedPosition(CarouselAdapter.FOURTH_POSITION)
        }

        adAdapter1 =
            AdAdapter(AdConfig().buildTaggedAds(this, "SporSkor").get(1))
        adAdapter2 =
            AdAdapter(AdConfig().buildTaggedAds(this, "SporSkor").get(2))
        adAdapter3 =
            AdAdapter(AdConfig().buildTaggedAds(this, "SporSkor").get(3))
        adAdapter4 =
            AdAdapter(AdConfig().buildTaggedAds(this, "SporSkor").get(4))
        adAdapter5 =
            AdAdapter(AdConfig().buildTaggedAds(this, "SporSkor").get(5))
        adAdapter6 =
            AdAdapter(AdConfig().buildTaggedAds(this, "SporSkor").get(6))

        // All content adapters start with empty lists and are filled only when the presenter
        // answers.
        homeListAdapter = HomeListAdapter(this, this, true, ArrayList())
        xLargeNewsAdapter = XLargeNewsListAdapter(this, ArrayList(), this, false)
        xLargeNewsAdapter2 = XLargeNewsListAdapter(this, ArrayList(), this, false)
        largeNewsAdapter = LargeNewsAdapter(this, ArrayList(), this)

        smallNewsAdapter = SmallNewsAdapter(this, ArrayList(), this, false)
        smallNewsAdapter2 = SmallNewsAdapter(this, ArrayList(), this)
        photoGalleryAdapter = PhotoGalleryAdapter(this, this, ArrayList())
        fixtureButtonAdapter = FixtureButtonAdapter(this, this,0)
        // Both web-widget adapters are kept in fields so showCheckVersion can remove them later.
        liveScoreAdapter = BroadageAdapter(this.activityContext, "https://www.sportsdesk.example/partial/livescoreticker", this)
        scoreboardAdapter = BroadageAdapter(this.activityContext, "https://www.sportsdesk.example/partial/scoreboard", this)

        adapters?.apply {
            add(headerAdAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(liveScoreAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(carouselAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(adAdapter1 as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(homeListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(adAdapter2 as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(xLargeNewsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(adAdapter3 as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(xLargeNewsAdapter2 as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(adAdapter4 as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(largeNewsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(adAdapter5 as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(smallNewsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(fixtureButtonAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(scoreboardAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(adAdapter6 as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(photoGalleryAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            add(smallNewsAdapter2 as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        }

        setupConcatAdapter()

        // Back icon closes the screen without any other cleanup.
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
    }

    override fun showNewsList(newsList: List<NewsListModel>) {
        val sliderList: MutableList<NewsListModel> = ArrayList()
        val list1: MutableList<NewsListModel> = ArrayList()
        val xLargeNewsList: MutableList<NewsListModel> = ArrayList()
        val xLargeNewsList2: MutableList<NewsListModel> = ArrayList()
        val largeNewsList: MutableList<NewsListModel> = ArrayList()
        val smallNewsList: MutableList<NewsListModel> = ArrayList()

        // Replaces any earlier list, so detail navigation sees the first page until showMoreNews
        // appends more pages.
        this.newsList = newsList.toMutableList()
        // Items whose location matches none of the six grid names below are dropped. For example,
        // a page with two slider items and five 4X items sends two items to the carousel and five
        // to smallNewsAdapter.
        val groupedAll = newsList.groupBy { it.location }
        groupedAll[CardListType.CARDSLIDER_VERTICAL.getGridName()]?.let { sliderList.addAll(it) }
        groupedAll[CardListType.CARDLIST_SMALL_3X.getGridName()]?.let { list1.addAll(it) }
        groupedAll[CardListType.CARDLIST_SMALL_1X.getGridName()]?.let { xLargeNewsList.addAll(it) }
        groupedAll[CardListType.CARDLIST_SMALL_2X.getGridName()]?.let { xLargeNewsList2.addAll(it) }
        groupedAll[CardListType.CARDLIST_SMALL_2L.getGridName()]?.let { largeNewsList.addAll(it) }
        groupedAll[CardListType.CARDLIST_SMALL_4X.getGridName()]?.let { smallNewsList.addAll(it) }

        // The carousel, home list and large list receive their items through set/update calls,
        // while the two x-large lists and the small list receive them through append/add calls.
        carouselAdapter?.setNewsList(sliderList)
        homeListAdapter?.updateItems(list1)
        xLargeNewsAdapter?.appendNewsList(xLargeNewsList)
        xLargeNewsAdapter2?.appendNewsList(xLargeNewsList2)
        largeNewsAdapter?.setItems(largeNewsList)
        smallNewsAdapter?.addItems(smallNewsList)

        // The gallery is requested only when a category model came with the intent; a bare
        // category ID gets no photo gallery.
        categoryModel?.let { it.categoryID?.let { it1 -> presenter.loadPhotoGallery(it1) } }

    }

    override fun onViewAttached() {
        super.onViewAttached()
        if (intent.hasExtra("categorycolor")) {
            categoryColor = intent.getStringExtra("categorycolor")
        }
        if (intent.hasExtra("categoryid")) {
            categoryId = intent.getStringExtra("categoryid")
        }
        // A non-null model replaces the color and ID taken from the separate extras, even if that
        // makes them null.
        if (intent.hasExtra("categorymodel")
            && intent.getSerializableExtra("categorymodel") != null
        ) {
            categoryModel = intent.getSerializableExtra("categorymodel") as NewCategoryModel
            categoryId = categoryModel?.categoryID
            categoryColor = categoryModel?.categoryColorHex
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Color.parseColor throws IllegalArgumentException on a malformed string, so
                // categoryColor must be a valid color such as a hex value.
                if (!categoryColor.isNullOrEmpty()) statusBarColor = Color.parseColor(categoryColor)
            }
        }
    }
}
