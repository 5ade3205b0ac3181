/*
 * Shows a swipeable pager of news, photo-gallery or video-gallery detail pages and requests an
 * interstitial ad as pages come into view. initialize reads the launch intent's extras, builds the
 * TabPagerAdapter and then fills it through one of showNews, addPhotoFragments or
 * addVideoFragments, or hands a category to the presenter. Each filler keeps the fragments list in
 * the same order as the pager, so the page listeners and onConfigurationChanged can index it by
 * pager position. An accelerometer listener updates sensorState, which decides whether a selected
 * video page may rotate, and onDestroy unregisters it.
 */
package com.solrinix.ntv.ui.news.newsdetail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ads.AdManager
import app.mvp.BaseFragment
import app.mvp.TabPagerAdapter
import app.news2.NewsPresenter
import app.news2.NewsView
import app.photogallery.PhotoNewsDetailFragment
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryItemModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.news.newsdetail.fragment.NewsFragment
import com.solrinix.ntv.util.view.BlockableViewPager
import com.thefuntasty.hauler.HaulerView
import java.io.Serializable
import javax.inject.Inject

/**
 * Implements NewsView so that the presenter attached in onCreate has this activity as its view.
 */
class NewsDetailActivity : BaseActivity(), NewsView {

    /**
     * Category colour from the "colorhex" extra. When it is non-empty it overrides each news
     * model's categoryColorHex, and the gallery fillers fall back to "#022032" only when it is
     * null.
     */
    private var colorHex: String? = ""

    /**
     * Id of the content to open first; an item whose id equals it becomes the initial page.
     */
    private var contentId: String? = ""
    private var categoryId: String? = ""
    /**
     * Filtered news list currently in the pager, indexed by pager position in the news listeners
     * and in onResume.
     */
    private var newsList: List<NewsListModel> = ArrayList()
    private var photoList: List<PhotoGalleryItemModel> = emptyList()
    private var videoList: List<VideoGalleryItemModel> = emptyList()
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Pager position of the opened item. It stays at 0 when no item matches contentId, and
     * onResume uses it to choose the ad context.
     */
    private var currentPosition: Int = 0
    /**
     * Unfiltered list handed in through the intent or the presenter; showNews receives a mutable
     * copy of it.
     */
    private var sourceNewsList: List<NewsListModel> = emptyList()
    /**
     * Fragments in pager order, kept in step with pagerAdapter so code can look up the fragment
     * shown at a given position.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Last selected page, written by the page listeners.
     */
    private var pageIndex: Int = 0
    /**
     * Accelerometer state: -1 before the first reading, 0 when the y-axis reading is at or beyond
     * ±6.5, and 1 otherwise.
     */
    private var sensorState: Int = -1
    /**
     * Read only alongside "newslist" and passed to the photo story fragments created in showNews.
     */
    private var fromUrl: Boolean = false
    /**
     * Held so onDestroy can unregister the same accelerometer listener.
     */
    private var sensorListener: SensorEventListener? = null

    @Inject
    lateinit var presenter: NewsPresenter<NewsView>

    /**
     * Views found by findCachedView, keyed by view id.
     */
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    /**
     * Injection and attachView must run before initialize, because initialize may call the
     * presenter for the data-manager list, for loadNews and for the ad interval.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)

        val safeComponent = component
        if (safeComponent != null) {
            safeComponent.injectNewsDetailActivity(this)
            presenter.attachView(this)
        }

        initialize()
    }

    override fun onResume() {
        super.onResume()

        // Re-requests the interstitial for the page on screen when the activity returns to the
        // foreground. The interval falls back to 10 when there is no version check or it has no
        // interval.
        if (!newsList.isNullOrEmpty()) {
            val tags = newsList[currentPosition].adTags ?: arrayListOf()
            // INS_KEY is appended to the model's own tag list when it has one, so that list is
            // changed in place; a fresh list is used only when adTags is null.
            tags.add(AdManager.INS_KEY)

            // Videos use a "Video-Galeri/" path, stories the bare category and photos a
            // "Foto-Galeri/" path; any other content type requests nothing.
            if (newsList[currentPosition].contentType == "video") {
                AdManager.requestInterstitial(
                    this@NewsDetailActivity,
                    "Video-Galeri/" + AdManager.formatPathSegment(newsList[currentPosition].category),
                    currentPosition,
                    tags,
                    presenter.getVersionCheck()?.interstitialAdInterval ?: 10
                )
            } else if (newsList[currentPosition].contentType == "story") {
                AdManager.requestInterstitial(
                    this@NewsDetailActivity,
                    newsList[currentPosition].category,
                    currentPosition,
                    tags,
                    presenter.getVersionCheck()?.interstitialAdInterval ?: 10
                )
            } else if (newsList[currentPosition].contentType == "photo") {
                AdManager.requestInterstitial(
                    this@NewsDetailActivity,
                    "Foto-Galeri/" + AdManager.formatPathSegment(newsList[currentPosition].category),
                    currentPosition,
                    tags,
                    presenter.getVersionCheck()?.interstitialAdInterval ?: 10
                )
            }
        } else if (NumberFormatter.isCollectionNotEmpty(photoList)) {
            var photos = photoList[currentPosition].adTags
            if (photos == null) {
                photos = ArrayList()
            }
            photos.add(AdManager.INS_KEY)

            AdManager.requestInterstitial(
                this@NewsDetailActivity,
                "Foto-Galeri/" + AdManager.formatPathSegment(photoList[currentPosition].category),
                currentPosition,
                photos,
                presenter.getVersionCheck()?.interstitialAdInterval ?: 10
            )
        }
    }

    /**
     * Forwards the flag to the pager; onConfigurationChanged uses the same switch to stop swiping
     * in landscape.
     */
    fun setPagingEnabled(enable: Boolean) {
        val viewPager = findCachedView(R.id.news_detail_view_pager) as BlockableViewPager
        viewPager.setPagingEnabled(enable)
    }

    /**
     * Builds one page per remaining item, opens the page of contentId and attaches the status-bar
     * and ad listeners. The list passed in is modified in place.
     */
    override fun showNews(newsList: MutableList<NewsListModel>) {
        // harici link ve program içeriklerini çıkar
        val removeList: ArrayList<NewsListModel> = ArrayList()
        for (model in newsList) {
            // External links and programmes get no detail page, so they are dropped before any
            // index is assigned.
            if (model.contentType == "external-link" || model.contentType == "programme") {
                removeList.add(model)
            }
        }
        newsList.removeAll(removeList)

        // index ver
        for (i in 0 until newsList.size) {
            newsList[i].itemClickedIndex = i
        }

        this.newsList = newsList

        val forwardFragments: MutableList<BaseFragment> = ArrayList()
        val backwardFragments: MutableList<BaseFragment> = ArrayList()
        val forwardTitles: MutableList<String> = ArrayList()
        val backwardTitles: MutableList<String> = ArrayList()

        // seçili içerikten önceki fragmentler geriye, sonrakiler ileriye eklenir
        var selectedContentFound = false
        var selectedIndex = 0

        for ((index, model) in this.newsList.withIndex()) {
            // kategori rengi verilmişse uygula
            if (NumberFormatter.isNotEmpty(colorHex)) {
                model.categoryColorHex = colorHex
            }

            // Photo items become photo story fragments. Every other type, video included, becomes
            // a NewsFragment that gets its list index.
            val fragment: BaseFragment = if (model.contentType == "photo") {
                PhotoNewsDetailFragment().newStoryInstance(
                    model,
                    fromUrl
                )
            } else {
                NewsFragment().newNewsInstance(model, index)
            }

            if (model.contentID == contentId) {
                // Only the first match is the selected page; a later item with the same id is
                // treated as an ordinary forward page.
                if (!selectedContentFound) {
                    selectedContentFound = true
                    selectedIndex = index
                    currentPosition = index

                    // A video opened first may rotate freely, lifting the portrait lock set in
                    // initialize.
                    if (model.contentType == "video") {
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                    }
                    pagerAdapter?.addFragment(fragment, model.contentID)
                    pagerAdapter?.notifyDataSetChanged()
                    fragments.add(fragment)

                    // parseColor throws for a null or malformed hex string, and the catch turns
                    // that into the navy_dark fallback. statusBarColor exists from Lollipop on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            val window = window
                            window?.statusBarColor = Color.parseColor(model.categoryColorHex)
                        } catch (e: Exception) {
                            val window = window
                            window?.statusBarColor =
                                resources.getColor(R.color.navy_dark)
                        }
                    }
                } else {
                    // sonrasına ekle
                    forwardTitles.add("")
                    forwardFragments.add(fragment)
                }
            } else {
                if (!selectedContentFound) {
                    backwardTitles.add("")
                    backwardFragments.add(fragment)
                } else {
                    forwardTitles.add("")
                    forwardFragments.add(fragment)
                }
            }
        }

        // pager’a uygula (önce sonrakiler + orijinal güncelle)
        fragments.addAll(forwardFragments)

        // Appending the forward pages after the selected one and then inserting the backward pages
        // at index 0 restores list order in fragments.
        fragments.addAll(0,backwardFragments)

        // Adapter changes and the jump to currentPosition go through runOnUiThread, which runs the
        // block at once when already on the UI thread.
        runOnUiThread {
            pagerAdapter?.addFragments(forwardFragments, forwardTitles)
            pagerAdapter?.insertFragments(backwardFragments, backwardTitles)
            pagerAdapter?.notifyDataSetChanged()

            (findCachedView(R.id.news_detail_view_pager) as BlockableViewPager)
                .setCurrentItem(currentPosition, false)
        }

        val viewPager = findCachedView(R.id.news_detail_view_pager) as BlockableViewPager
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                // selectedIndex is a local captured by both listener methods, so
                // onPageScrollStateChanged reads the last selected page.
                selectedIndex = position
                pageIndex = position

                val window = window

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    try {
                        // Same colour fallback as for the first page, now for the newly selected
                        // item.
                        window?.statusBarColor =
                            Color.parseColor(this@NewsDetailActivity.newsList[position].categoryColorHex)
                    } catch (e: Exception) {
                        window?.statusBarColor =
                            resources.getColor(R.color.navy_dark)
                    }
                }

                val currentNewsList = this@NewsDetailActivity.newsList
                if (currentNewsList.isNotEmpty()) {
                    // Tags stay null when the model has none, and INS_KEY is then not added.
                    val tags = currentNewsList[position].adTags
                    tags?.add(AdManager.INS_KEY)

                    if (currentNewsList[position].contentType == "video") {
                        AdManager.requestInterstitial(
                            this@NewsDetailActivity,
                            "Video-Galeri/" + AdManager.formatPathSegment(currentNewsList[position].category),
                            position,
                            tags,
                            presenter.getVersionCheck()?.interstitialAdInterval ?: 10
                        )
                        // A video page unlocks rotation only when the last accelerometer reading
                        // set sensorState to 0. Any non-video page locks portrait again.
                        if (sensorState == 0) {
                            requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                        }
                    } else {
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                        if (currentNewsList[position].contentType == "story") {
                            AdManager.requestInterstitial(
                                this@NewsDetailActivity,
                                currentNewsList[position].category,
                                position,
                                tags,
                                presenter.getVersionCheck()?.interstitialAdInterval ?: 10
                            )
                        } else if (currentNewsList[position].contentType == "photo") {
                            AdManager.requestInterstitial(
                                this@NewsDetailActivity,
                                "Foto-Galeri/" + AdManager.formatPathSegment(currentNewsList[position].category),
                                position,
                                tags,
                                presenter.getVersionCheck()?.interstitialAdInterval ?: 10
                            )
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // When an ad is ready, the page after the selected one shows its ad layout, unless
                // it is a video NewsFragment. On the last page the lookup at selectedIndex + 1
                // throws, and the catch leaves things unchanged.
                if (AdManager.hasReadyAd()) {
                    try {
                        if (fragments[selectedIndex + 1] is NewsFragment) {
                            if (this@NewsDetailActivity.newsList[selectedIndex + 1].contentType != "video") {
                                (fragments[selectedIndex + 1] as NewsFragment).showAdLayout()
                            }
                        } else if (fragments[selectedIndex + 1] is PhotoNewsDetailFragment) {
                            (fragments[selectedIndex + 1] as PhotoNewsDetailFragment).showAdLayout()
                        }
                    } catch (e: Exception) {
                        //NOP
                    }
                }
            }
        })

        (findCachedView(R.id.news_progress) as ProgressBar).visibility = View.GONE
    }

    /**
     * Relies on fragments matching pager order to find the current page's fragment.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Portrait re-enables swiping and sets full-screen state 1 on a NewsFragment. Landscape
        // disables swiping and sets state 2. If the current page is not a NewsFragment the cast
        // fails and the catch skips the state change, but paging stays off.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait mode
            try {
                (findCachedView(R.id.news_detail_view_pager) as BlockableViewPager).setPagingEnabled(true)

                if (fragments[(findCachedView(R.id.news_detail_view_pager) as BlockableViewPager).getCurrentItem()] is NewsFragment) {
                    (fragments[(findCachedView(R.id.news_detail_view_pager) as BlockableViewPager).getCurrentItem()] as NewsFragment).setFullScreenState(
                        1
                    )
                }
            } catch (e: Exception) {
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape mode
            try {
                (findCachedView(R.id.news_detail_view_pager) as BlockableViewPager).setPagingEnabled(false)
                (fragments[(findCachedView(R.id.news_detail_view_pager) as BlockableViewPager).getCurrentItem()] as NewsFragment).setFullScreenState(
                    2
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fills the pager from a video gallery list and opens the page whose id matches contentId.
     * Each fragment receives currentPosition as it stands when that fragment is made: with a match
     * at index 2 of four items and a start of 0, the fragments get 0, 0, 2, 2. No page listener is
     * added here, so swiping requests no ads.
     */
    fun addVideoFragments(videoModels: MutableList<VideoGalleryItemModel>) {
        for ((index, model) in videoModels.withIndex()) {
            if (model.contentID == contentId) {
                currentPosition = index
            }
            val fragment: BaseFragment = NewsFragment().newVideoInstance(
                model,
                currentPosition,
                colorHex ?: "#022032"
            )
            pagerAdapter?.addFragment(fragment, model.contentID)
            fragments.add(fragment)
        }

        pagerAdapter?.notifyDataSetChanged()
        (findCachedView(R.id.news_detail_view_pager) as BlockableViewPager).setCurrentItem(
            currentPosition,
            false
        )
        // Video galleries allow free rotation, unlike the portrait lock used for photo galleries.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER

        (findCachedView(R.id.news_progress) as ProgressBar).visibility = View.GONE
    }

    /**
     * Fills the pager from a photo gallery list in the same way and attaches its own ad listeners.
     */
    fun addPhotoFragments(photoModels: MutableList<PhotoGalleryItemModel>) {
        var selectedIndex = 0
        for ((index, model) in photoModels.withIndex()) {
            // The last matching id wins here, whereas showNews keeps the first.
            if (model.getContentID() == contentId) {
                currentPosition = index
            }
            val fragment: BaseFragment = PhotoNewsDetailFragment().newPhotoInstance(
                model,
                colorHex ?: "#022032"
            )
            pagerAdapter?.addFragment(fragment, model.getContentID())
            fragments.add(fragment)
        }

        // Read-only view of the list, captured by the listener for tag and category lookups.
        val finalPhotoModels: List<PhotoGalleryItemModel> = photoModels
        selectedIndex = currentPosition
        pagerAdapter?.notifyDataSetChanged()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        (findCachedView(R.id.news_detail_view_pager) as BlockableViewPager).setCurrentItem(
            currentPosition,
            false
        )
        (findCachedView(R.id.news_detail_view_pager) as BlockableViewPager).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                public override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                public override fun onPageSelected(position: Int) {
                    selectedIndex = position
                    setPageIndex(position)
                    if (!finalPhotoModels.isNullOrEmpty()) {
                        try {
                            // A null adTags makes the !! throw, and the catch absorbs it, so that
                            // page requests no interstitial.
                            val ads = finalPhotoModels[position].adTags
                            ads!!.add(AdManager.INS_KEY)

                            AdManager.requestInterstitial(
                                this@NewsDetailActivity,
                                "Foto-Galeri/" + AdManager.formatPathSegment(
                                    finalPhotoModels.get(position).category
                                ),
                                position,
                                ads,
                                presenter.getVersionCheck()?.interstitialAdInterval ?: 10
                            )
                        } catch (e: Exception) {
                        }
                    }
                }

                // Shows the ad layout on the next page when an ad is ready. A failed cast or an
                // index past the end, as on the last page, is swallowed.
                public override fun onPageScrollStateChanged(state: Int) {
                    if (AdManager.hasReadyAd()) {
                        try {
                            (fragments.get(selectedIndex + 1) as PhotoNewsDetailFragment).showAdLayout()
                        } catch (e: Exception) {
                            // NOP
                        }
                    }
                }
            })

        (findCachedView(R.id.news_progress) as ProgressBar?)!!.setVisibility(View.GONE)
    }

    fun setPageIndex(i: Int) {
        pageIndex = i
    }

    /**
     * Must run after injection. It reads extras, builds the adapter and listeners, and then loads
     * content.
     */
    fun initialize() {

        // Portrait is the default lock; the fillers and page listeners relax it for videos.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        if (intent.hasExtra("contentid")) {
            contentId = intent.getStringExtra("contentid")
        }

        if (intent.hasExtra("colorhex")) {
            colorHex = intent.getStringExtra("colorhex")
        }


        if (intent.hasExtra("categoryid")) {
            categoryId = intent.getStringExtra("categoryid")
        }

        // A "newslist" extra takes precedence; the photo, video and data-manager sources are read
        // only without it.
        if (intent.hasExtra("newslist")) {
            sourceNewsList = intent.getSerializableExtra("newslist") as List<NewsListModel>
            if (intent.hasExtra("fromurl")) {
                fromUrl = intent.getBooleanExtra("fromurl", false)
            }
        } else {
            if (intent.hasExtra("photolist")) {
                photoList =
                    intent.getSerializableExtra("photolist") as List<PhotoGalleryItemModel>
            }

            if (intent.hasExtra("videolist")) {
                videoList =
                    intent.getSerializableExtra("videolist") as List<VideoGalleryItemModel>
            }

            // Only the presence of the extra is checked, so its boolean value is not read.
            if (intent.hasExtra("fromdatamanager")) {
                sourceNewsList = presenter.getNewsList2()
            }
        }

        // The adapter must exist before any filler runs, since they all add pages to it.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
        pagerAdapter = TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        (findCachedView(R.id.news_detail_view_pager) as BlockableViewPager).setOffscreenPageLimit(1)

        (findCachedView(R.id.news_detail_view_pager) as BlockableViewPager).setAdapter(pagerAdapter)

        (findCachedView(R.id.haulerView) as HaulerView).setOnDragDismissedListener {
            // Dragging the hauler view away closes the activity with a slide-down exit instead of
            // the default transition.
            finish()
            overridePendingTransition(
                0,
                R.anim.slide_out_down
            )
        }

        // Without a "categoryid" extra, categoryId keeps its initial value, so the local sources
        // are tried in the order news, photos, videos, and only the first non-empty one fills the
        // pager. Otherwise the category goes to presenter.loadNews, and a null extra value skips
        // both.
        if (categoryId == "") {
            if (!sourceNewsList.isNullOrEmpty()) { showNews(sourceNewsList.toMutableList()); }

            else if (!photoList.isNullOrEmpty()) { addPhotoFragments(photoList.toMutableList()); }

            else if (!videoList.isNullOrEmpty()) { addVideoFragments(videoList.toMutableList()); }

        } else { categoryId?.let { presenter.loadNews(it) }
        }

        val accelerometerListener = object : SensorEventListener {
            public override fun onSensorChanged(sensorEvent: SensorEvent) {
                // values[1] is acceleration along the device y axis in m/s². Held upright, gravity
                // puts it near 9.8, giving 0; tilted so that it falls inside ±6.5, for example
                // 3.0, it gives 1.
                if (sensorEvent.values[1] < 6.5 && sensorEvent.values[1] > -6.5) {
                    sensorState = 1
                } else {
                    sensorState = 0
                }
            }

            public override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            }
        }

        // Register the listener
        val accelerometer =
            getSystemService(SENSOR_SERVICE) as SensorManager
        // SENSOR_DELAY_GAME delivers frequent updates. The listener is kept in sensorListener so
        // onDestroy can remove it.
        accelerometer.registerListener(
            accelerometerListener, accelerometer.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER
            ), SensorManager.SENSOR_DELAY_GAME
        )
        sensorListener = accelerometerListener
    }

    override fun onDestroy() {
        // Unregistering stops sensor callbacks into a destroyed activity.
        sensorListener?.let { (getSystemService(SENSOR_SERVICE) as SensorManager).unregisterListener(it) }
        sensorListener = null
        super.onDestroy()
    }

    /**
     * Looks up a view once and reuses it. A null result is not stored, so a missing view is
     * searched for again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view: View? = viewCache.get(id)
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache.put(id, view)
            }
        }
        return view
    }

    companion object {

        /**
         * Builds a gallery launch; initialize uses the photo list when it is non-empty, and the
         * video list otherwise.
         */
        fun newGalleryIntent(
            context: Context,
            colorHex: String,
            contentID: String,
            photoList: List<PhotoGalleryItemModel>,
            videoList: List<VideoGalleryItemModel>
        ): Intent {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("contentid", contentID)
            intent.putExtra("colorhex", colorHex)
            intent.putExtra("photolist", photoList as Serializable)
            intent.putExtra("videolist", videoList as Serializable)
            return intent
        }

        /**
         * Pages come from presenter.getNewsList2 instead of the intent.
         */
        fun newDataManagerIntent(context: Context, contentID: String, fromDataManager: Boolean): Intent {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("contentid", contentID)
            intent.putExtra("fromdatamanager", fromDataManager)
            return intent
        }

        /**
         * Plain news launch; the list is serialized into the intent and filtered by showNews.
         */
        fun newIntent(context: Context, contentID: String, newsList: List<NewsListModel>): Intent {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("contentid", contentID)
            intent.putExtra("newslist", newsList as Serializable)
            return intent
        }

        /**
         * fromUrl only takes effect together with a news list, which this intent always carries.
         */
        fun newUrlIntent(
            context: Context,
            contentID: String,
            newsList: List<NewsListModel>,
            fromUrl: Boolean
        ): Intent {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("contentid", contentID)
            intent.putExtra("fromurl", fromUrl)
            intent.putExtra("newslist", newsList as Serializable)
            return intent
        }

        /**
         * colorHex here recolours every news page and the status bar through showNews.
         */
        fun newColoredIntent(
            colorHex: String,
            context: Context,
            contentID: String,
            newsList: List<NewsListModel>
        ): Intent {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("colorhex", colorHex)
            intent.putExtra("contentid", contentID)
            intent.putExtra("newslist", newsList as Serializable)
            return intent
        }
    }

}
