/*
 * Shows the home news feed: a RecyclerView assembled from section adapters that HomeFeedAdapters
 * builds, with a HomePresenter loading data and reporting back through the HomeView callbacks.
 * onCreateView injects and attaches the presenter. onViewReady starts the first loadHomeNews,
 * wires the refresh and retry controls and creates the adapter builder. The presenter then calls
 * showNewsList, which switches between the feed and the no-data panel and hands the list to
 * showNews. showNews attaches the adapters and starts a main-thread loop that reloads finance
 * widgets; pause, stop and destroy end that loop, and resume restarts it after the first load.
 * Click callbacks route to detail activities by content type or category slug.
 */
package com.solrinix.ntv.ui.main.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mvp.BaseFragment
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel
import com.solrinix.ntv.data.network.model.response.ramadan.RamadanCityModel
import com.solrinix.ntv.data.network.model.response.trends.TrendTagListItemModel
import com.solrinix.ntv.data.network.model.response.weather.WeatherCountryModel
import com.solrinix.ntv.ui.category.CategoryDetailActivity
import com.solrinix.ntv.ui.category.finance.FinanceCategoryDetailActivity
import com.solrinix.ntv.ui.liveplayer.LivePlayerActivity
import com.solrinix.ntv.ui.main.menu.settings.policies.WebActivity
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import com.solrinix.ntv.ui.program.programdetail.ProgramDetailActivity
import com.solrinix.ntv.ui.trends.TrendListActivity
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import app.config.AppConfig
import app.home.news.HomeFeedAdapters
import app.home.news.HomePresenter
import app.home.news.HomeView
import app.ids.ViewIds
import javax.inject.Inject
import ui.home.OnCategoryClickListener
import ui.home.OnItemClickListener
import ui.home.OnUrlClickListener
import app.gallery.NewsClickListener
import app.ads.GemiusTracker
import app.news.adapters2.TrendTagClickListener

class HomeFragment : BaseFragment(), HomeView, NewsClickListener, TrendTagClickListener, OnCategoryClickListener, OnUrlClickListener, OnItemClickListener {
    private var dataLoaded = false

    lateinit var root: View
    /**
     * Holds the ConcatAdapter last attached by setAdapters; showNewsList clears it before each
     * rebuild.
     */
    private var newsAdapter: ConcatAdapter? = null
    /**
     * True from onViewReady until showNewsList, so the swipe and retry listeners do not request a
     * second load while one is still pending.
     */
    private var loading: Boolean = false
    /**
     * Stays null until onViewReady creates it, so every handler?. call made earlier is skipped.
     */
    private var handler: Handler? = null
    /**
     * The last list passed to showNews.
     */
    private var newsItems: List<NewsListModel> = emptyList()

    private val pendingItems = mutableListOf<NewsListModel>()
    /**
     * Created in onViewReady. It builds the section adapters and takes later partial updates
     * (banner, weather, finance, trends), which are dropped while it is null.
     */
    private var homeAdapter: HomeFeedAdapters? = null
    private val defaultNewsItems: List<NewsListModel> = emptyList()

    // İlk yükleme mi?
    private var firstLoad = true

    /**
     * Filled by router.injectHomeFragment in onCreateView; as a lateinit property it must be
     * injected before any callback here reads it.
     */
    @Inject
    lateinit var presenter: HomePresenter<HomeView>


    // Finans widget'larını periyodik yenileyen runnable
    private val refreshRunnable = object : Runnable {
        // Runs on the handler's main looper and reposts itself with a delay of
        // AppConfig.FinanceRefreshInterval milliseconds, so once posted it repeats until
        // removeCallbacks is called.
        override fun run() {
            // 1️⃣ Finans widget verisini yenile
            presenter.loadFinanceWidget()
            // 2️⃣ Bir sonrakini planla
            handler?.postDelayed(this, AppConfig.FinanceRefreshInterval.toLong())
        }
    }


    /**
     * Every resume reopens the news category and rechecks the app version. The finance loop
     * restarts only once firstLoad is false, because showNews starts it on the first load itself.
     */
    override fun onResume() {

        super.onResume()

        activity?.let{
            presenter.openNewsCategory(it)
        }
        presenter.checkAppVersion()

        // İlk yüklemeden sonraki dönüşlerde yenilemeyi yeniden başlat
        if (!firstLoad) {
            // onPause runs before any later onResume and removes the runnable, so this post starts
            // a single chain instead of a second one.
            handler?.post(refreshRunnable)

        }


    }

    override fun onStart() {
        super.onStart()
    }

    /*  Fragment görünmez olduğunda yenilemeyi durdur  */
    override fun onStop() {
        super.onStop()
        handler?.removeCallbacks(refreshRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Pause comes before stop, so the loop ends as soon as the fragment leaves the foreground;
        // the removal in onStop then finds nothing pending.
        handler?.removeCallbacks(refreshRunnable)
    }

    /**
     * Sets loading before the request, so refresh and retry taps are ignored until showNewsList
     * clears it.
     */
    override fun onViewReady(view: View?) {
        val progress = requireView().findViewById<ProgressBar>(ViewIds.progress)
        progress.visibility = View.VISIBLE

        loading = true
        // Bound to the main looper, so the refresh runnable and its presenter call run on the UI
        // thread.
        handler = Handler(Looper.getMainLooper())
        presenter.loadHomeNews()

        requireView().findViewById<TextView>(ViewIds.load_news_text).setOnClickListener {
            newsItems = defaultNewsItems
            showNews(newsItems)
            requireView().findViewById<CardView>(ViewIds.load_news_button).visibility = View.GONE
        }
        // A pull starts a reload only when none is pending; showNewsList turns the spinner off.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).setOnRefreshListener {
            if (loading.not()) {
                presenter.loadHomeNews()
            }
        }
        // Hides the no-data panel and shows progress before reloading; the progress bar appears
        // even when a load is already pending.
        requireView().findViewById<CardView>(ViewIds.try_again_button).setOnClickListener {
            requireView().findViewById<View>(ViewIds.no_data_layout).visibility = View.GONE
            requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.VISIBLE
            if (loading.not()) {
                presenter.loadHomeNews()
            }
        }

        // The fragment passes itself once for each of the five listener interfaces it implements.
        homeAdapter = HomeFeedAdapters(requireContext(), this, this, this, this, this)


        val layoutManager = LinearLayoutManager(activity)
        // setAdapters later replaces this layout manager with a new one.
        requireView().findViewById<RecyclerView>(ViewIds.recycler_home).layoutManager = layoutManager
        // Added once here; the spacing comes from the home_item_space dimension.
        requireView().findViewById<RecyclerView>(ViewIds.recycler_home).addItemDecoration(
            VerticalSpacingItemDecoration(resources.getDimension(R.dimen.home_item_space).toInt())
        )
    }

    /**
     * Routes by contentType: "programme" opens ProgramDetailActivity with programmeID,
     * "external-link" opens the live player when the URL contains "canli-yayin" and otherwise a
     * WebActivity titled "Haber", and any other type opens NewsDetailActivity with contentID. When
     * a needed id or URL is null, the !! throws and the catch absorbs it, so the tap opens
     * nothing.
     */
    override fun onNewsClick(newsModel: NewsListModel) {
        try {
            if (newsModel.contentType == "programme") {
                startActivity(activity?.let {
                    newsModel.programmeID?.let { it1 ->
                        ProgramDetailActivity.newIntent(
                            it,
                            it1
                        )
                    }
                }!!)
            } else if (newsModel.contentType == "external-link") {
                if (newsModel.externalUrl?.contains("canli-yayin") == true) {
                    startActivity(
                        newsModel.externalUrl?.let {
                            LivePlayerActivity.newIntent(requireContext(), it, 0)
                        }!!)
                } else {
                    activity?.let {

                        it.startActivity(
                            newsModel.externalUrl?.let { it1 ->
                                WebActivity.newIntent(
                                    requireActivity(),
                                    it1,
                                    "Haber"
                                )
                            }
                        )
                    }
                }
            } else {
                startActivity(newsModel.contentID?.let { activity?.let { it1 -> NewsDetailActivity.newDataManagerIntent(it1, it, true) } }!!)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * requireView throws when the fragment has no view; the catch turns that into a no-op.
     */
    fun scrollToTop() {
        try {
            requireView().findViewById<RecyclerView>(ViewIds.recycler_home).smoothScrollToPosition(0)
        } catch (_: Exception) {
        }
    }

    /**
     * ConcatAdapter shows the sections in list order within one RecyclerView; a null list leaves
     * the adapter null and empties the list. Change animations are turned off so in-place item
     * updates redraw without the change cross-fade.
     */
    fun setAdapters(adapters: List<RecyclerView.Adapter<RecyclerView.ViewHolder>>?) {
        newsAdapter = adapters?.let {
            ConcatAdapter(it)
        }
        (requireView().findViewById<RecyclerView>(ViewIds.recycler_home).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Creates a new LinearLayoutManager on every call, replacing the one set in onViewReady.
        requireView().findViewById<RecyclerView>(ViewIds.recycler_home).layoutManager =
            LinearLayoutManager(requireView().findViewById<RecyclerView>(ViewIds.recycler_home).context)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_home).adapter = newsAdapter
    }

    /**
     * The order matters: build and attach the adapters, report the news the builder marks visible,
     * request Ramadan status, restart the finance loop, then clear firstLoad so onResume can
     * restart the loop later.
     */
    fun showNews(news: List<NewsListModel>) {
        newsItems = news

        val adapters: List<RecyclerView.Adapter<RecyclerView.ViewHolder>>? =
            homeAdapter?.buildAdapters(news)


        setAdapters(adapters)

        homeAdapter?.visibleNews?.let {
            presenter.displayNewsList(it)
        }
        presenter.loadRamadanStatus()

        // Removing before posting keeps a single repeating chain when showNews runs again, for
        // example after a swipe refresh.
        handler?.removeCallbacks(refreshRunnable)
        handler?.post(refreshRunnable)
        firstLoad = false
    }

    /**
     * This is the presenter's result callback. It returns early when the fragment is detached,
     * because requireView and the views it reads need an attached fragment.
     */
    override fun showNewsList(newsList: List<NewsListModel>) {
        if (activity == null) return
        if (isAdded.not()) return

        loading = false
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).isRefreshing = false
        newsAdapter = null
        dataLoaded = true
        requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.GONE
        // An empty list hides the scroll container and shows the no-data panel with its retry
        // button.
        if (newsList.isEmpty()) {
            requireView().findViewById<NestedScrollView>(ViewIds.main_scroll).visibility = View.GONE
            requireView().findViewById<View>(ViewIds.no_data_layout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<NestedScrollView>(ViewIds.main_scroll).visibility = View.VISIBLE
            requireView().findViewById<View>(ViewIds.no_data_layout).visibility = View.GONE
            showNews(newsList)
        }

        // Attaches a ScrollListener that makes swipe refresh depend on the list's scroll position.
        requireView().findViewById<RecyclerView>(ViewIds.recycler_home).addOnScrollListener(ScrollListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GemiusTracker.startSession(activity, true)
        arguments?.let {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_home, null)
        // Injection and attachView run only when router is non-null, and injection must come first
        // so presenter is set.
        router?.let {
            it.injectHomeFragment(this)
            presenter.attachView(this)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(refreshRunnable)
    }

    /**
     * Forwards the version response's ad banner URL (orEmpty when null) and its top banner to the
     * feed builder.
     */
    override fun showVersionInfo(response: CheckVersionResponseModel) {
        homeAdapter?.updateBanner(response?.adBannerURL.orEmpty())
        homeAdapter?.updateTopBanner(response?.topBanner)
    }

    override fun showWeatherAdUrl(url: String) {
    }



    /**
     * Pairs the weather data with the city the presenter currently holds, which onCitySelected
     * sets.
     */
    override fun showWeatherCountry(weatherCountryModel: WeatherCountryModel) {
        homeAdapter?.updateWeather(weatherCountryModel, presenter.getSelectedCity())

    }

    /**
     * Opens the banner URL in WebActivity with an empty title; onUrlSelected differs only in using
     * the ad string as the title.
     */
    override fun onItemClick(bannerURL: String) {
        startActivity(
            WebActivity.newBroadageIntent(
                requireContext(),
                bannerURL,
                "",
                false
            )
        )
    }

    override fun onUrlSelected(bannerURL: String) {
        startActivity(
            WebActivity.newBroadageIntent(
                requireContext(),
                bannerURL,
                getString(R.string.ad),
                false
            )
        )
    }


    /**
     * Stores the city in the presenter, which showWeatherCountry reads on its next update.
     */
    override fun onCitySelected(city: String) {
        presenter.setSelectedCity(city)
    }


    /**
     * Called after each loadFinanceWidget request, including those from the refresh loop.
     */
    override fun showFinanceWidgets(
        financeData: List<FinanceWidgetModel>,
        menu: NewCategoryModel
    ) {
        homeAdapter?.updateFinance(financeData,menu)
    }

    override fun showTrendTags(trends: List<TrendTagListItemModel>) {
        homeAdapter?.updateTrends(trends)
    }

    override fun showRamadanCities(ramadanCities: List<RamadanCityModel>) {
    }

    /**
     * Opens the trend list for the tapped tag.
     */
    override fun onTrendTagClick(trendModel: TrendTagListItemModel) {
        startActivity(activity?.let { activity -> TrendListActivity.newIntent(activity, trendModel) }!!)
    }

    /**
     * Holds the fragment so it can reach the swipe layout through requireView on each scroll.
     */
    class ScrollListener(private val fragment: HomeFragment) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        }

        private var totalScrolled: Int = 0
        /**
         * findFirstCompletelyVisibleItemPosition gives 0 only with the first item fully shown.
         * Position 3, or -1 when no item is fully visible, disables pull-to-refresh, so a downward
         * pull mid-list scrolls rather than reloads.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalScrolled += dy
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            // Yenileme yalnızca liste en üstteyken açık
            fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).isEnabled = firstVisiblePosition == 0
        }
    }

    /**
     * The "ntvpara" slug opens FinanceCategoryDetailActivity with the full menu model; any other
     * slug opens CategoryDetailActivity with null as its last argument.
     */
    override fun onCategoryClick(menu: NewCategoryModel) {
          if (menu.slug == "ntvpara") {
            startActivity(
                activity?.let { nonNullActivity ->
                    FinanceCategoryDetailActivity.createIntent(nonNullActivity, menu.categoryID, menu.categoryColorHex, menu.categoryName, menu)

                }!!
            )
        }else{
            startActivity(
                activity?.let { nonNullActivity ->
                    CategoryDetailActivity.createIntent(nonNullActivity, menu.categoryID, menu.categoryColorHex, menu.categoryName, null)
                }!!
            )
        }
    }

}
