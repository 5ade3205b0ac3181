/*
 * Shows a photo or video gallery list with Google Ad Manager ads placed among the items, as chosen
 * by the arguments newInstance stores. onCreate reads the gallery type, category id and color;
 * onCreateView injects dependencies and attaches the presenter; onViewReady builds the adapter and
 * list; onResume starts the first load. The presenter answers through showPhotoGallery or
 * showVideoGallery, which build ad views and a targeting request and hand them to the adapter with
 * the items. The isLoading and isDataLoaded flags and the adItems list are shared by the load,
 * refresh and lifecycle methods, which pause, resume and destroy the stored ad views.
 */
package app.gallery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryItemModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.ads.AdItem
import app.ads.AdManager
import app.config.AppConfig
import app.ids.ViewIds
import app.mvp.BaseFragment
import app.news.adapter.MixedGalleryAdapter
import javax.inject.Inject

class GalleryFragment : BaseFragment(), GalleryView, MixedGalleryAdapter.GalleryClickListener {

    @Inject
    lateinit var presenter: GalleryContract<GalleryView>
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var root: View
    private var adapter: MixedGalleryAdapter? = null
    private lateinit var photoList: List<PhotoGalleryItemModel>
    private lateinit var videoList: List<VideoGalleryItemModel>
    /**
     * Set when a load starts and cleared when a result arrives; while it is true, the
     * swipe-refresh listener does not start another load.
     */
    private var isLoading: Boolean = false
    /**
     * Set only after a non-empty list is shown, so onResume loads again after an error or an empty
     * result.
     */
    private var isDataLoaded: Boolean = false
    private var adRequest: AdManagerAdRequest? = null
    /**
     * Color passed on to the detail screen; onCreate replaces this default with the argument
     * whenever arguments exist.
     */
    private var colorHex: String? = "#0220c3"
    private val argGalleryType = "gallerytype"
    private val argCategoryId = "categoryid"
    private val argColorHex = "colorhex"
    /**
     * 0 selects the photo gallery and any other value the video gallery (see loadGalleryData).
     */
    private var galleryType: Int? = 0
    private var categoryId: String? = ""
    /**
     * Ad views for the list on screen; replaced on each non-empty result and walked by onPause,
     * onResume and onDestroy.
     */
    private var adItems: MutableList<AdItem> = mutableListOf()
    /**
     * One builder lives as long as the fragment and is not reset between loads; each result adds
     * targeting to it and builds again.
     */
    private val adRequestBuilder = AdManagerAdRequest.Builder()
    /**
     * Stores the three values under the same keys onCreate reads back, on a new fragment that is
     * returned.
     */
    fun newInstance(colorHex: String, galleryType: Int, categoryId: String): GalleryFragment {
        val listFragment = GalleryFragment()
        val args = Bundle()
        args.putString(argColorHex, colorHex)
        args.putInt(argGalleryType, galleryType)
        args.putString(argCategoryId, categoryId)
        listFragment.arguments = args
        return listFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field defaults above stay in place.
        if (arguments != null) {
            galleryType = arguments?.getInt(argGalleryType)!!
            categoryId = arguments?.getString(argCategoryId)!!
            colorHex = arguments?.getString(argColorHex)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_news_list, null)
        // presenter and linearLayoutManager are injected here, before onViewReady and
        // loadGalleryData use them.
        getRouter()?.apply {
            injectSearchResult(this@GalleryFragment)
            presenter.attachView(this@GalleryFragment)
        }
        return root
    }

    override fun onViewAttached() {
        super.onViewAttached()
    }

    override fun onViewReady(view: View) {
        // The adapter stays null when there is no activity; both show methods check for that
        // before touching the list.
        adapter = activity?.let { MixedGalleryAdapter(it, this) }
        requireView().findViewById<RecyclerView>(ViewIds.news_list).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(ViewIds.news_list).adapter = adapter

        // Spacing is added only when the list has no decoration yet, so running this again on the
        // same list does not stack gaps.
        if (requireView().findViewById<RecyclerView>(ViewIds.news_list).itemDecorationCount == 0) {
            val paddingPixel = (context as BaseActivity).resources.getDimension(R.dimen.home_item_space).toInt()
            requireView().findViewById<RecyclerView>(ViewIds.news_list).addItemDecoration(VerticalSpacingItemDecoration(paddingPixel))
        }
        requireView().findViewById<RecyclerView>(ViewIds.news_list).scheduleLayoutAnimation()
        // The spinner stays until the first result; onResume starts that load.
        requireView().findViewById<RelativeLayout>(ViewIds.list_progress).visibility = View.VISIBLE
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).setOnRefreshListener {
            if (!isLoading)
                loadGalleryData()
        }
        requireView().findViewById<RecyclerView>(ViewIds.news_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Pull-to-refresh is enabled only while item 0 is fully visible; when no item is
                // fully visible the position is RecyclerView.NO_POSITION (-1), which also disables
                // it.
                val firstVisibleItemPosition = (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).setEnabled(firstVisibleItemPosition == 0)
            }
        })
    }

    /**
     * Clears the list, shows the spinner and asks the presenter for the gallery that galleryType
     * selects; the answer comes back through showPhotoGallery or showVideoGallery. When categoryId
     * is null no request is sent.
     */
    fun loadGalleryData() {
        isLoading = true
        adapter?.clearItems()
        requireView().findViewById<RelativeLayout>(ViewIds.list_progress).visibility = View.VISIBLE
        if (galleryType != 0) {
            categoryId?.apply {
                presenter.loadVideoGallery(this)
            }
        } else {
            categoryId?.apply {
                presenter.loadPhotoGallery(this)
            }
        }
    }

    /**
     * Opens the detail screen at the tapped item, passing the whole video list from the last load
     * and an empty photo list; items without a contentID are ignored.
     */
    override fun onVideoClick(galleryItem: VideoGalleryItemModel) {
        activity?.let { activity ->
            galleryItem.contentID?.let { contentId ->
                var intent: Intent? = null
                colorHex?.let { colorHex ->
                    intent = NewsDetailActivity.newGalleryIntent(activity, colorHex, contentId, emptyList(), videoList)
                }
                startActivity(intent!!)
            }
        }
    }

    /**
     * Opens the detail screen at the tapped item, passing the whole photo list from the last load
     * and an empty video list; items without a contentID are ignored.
     */
    override fun onPhotoClick(galleryItem: PhotoGalleryItemModel) {
        activity?.let { activity ->
            galleryItem.contentID?.let { contentId ->
                var intent: Intent? = null
                colorHex?.let { colorHex ->
                    intent = NewsDetailActivity.newGalleryIntent(activity, colorHex, contentId, photoList, emptyList())
                }
                startActivity(intent!!)
            }
        }
    }

    /**
     * Destroys every stored ad view before the fragment itself goes.
     */
    override fun onDestroy() {
        adItems.forEach {
            it.adView?.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        adItems.forEach {
            it.adView?.pause()
        }
        super.onPause()
    }

    /**
     * The first resume, and any resume after an empty or failed load, starts loading; then the ad
     * views resume, and any exception they throw is ignored.
     */
    override fun onResume() {
        if (!isDataLoaded)
            loadGalleryData()
        try {
            adItems.forEach {
                it.adView?.resume()
            }
        } catch (e: Exception) {

        }
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun showPhotoGallery(list: List<PhotoGalleryItemModel>) {
        // The result is dropped unless the fragment still has an activity, its view and an
        // adapter.
        if (activity != null && view?.findViewById<RelativeLayout>(ViewIds.list_progress) != null && adapter != null) {
            isLoading = false
            requireView().findViewById<RelativeLayout>(ViewIds.list_progress).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).isRefreshing = false
            // An empty list, which GalleryPresenter also sends on error, only stops the spinner
            // and refresh indicator and leaves isDataLoaded false.
            if (list.isEmpty()) {
                return
            }
            adapter?.clearItems()
            adItems.clear()
            // One slot per three items plus two, and the loop below is inclusive. For 10 photos
            // adSize is 3 + 2 = 5, so i runs 0..5 and the medium rectangles get slot numbers 0
            // through 3 (i - 2).
            var adSize = list.size / 3
            adSize += 2
            // The ad category comes from the first item; one fixed category id replaces it with
            // "Genel".
            var categoryName = list[0].category
            if (categoryId == "3032513") {
                categoryName = "Genel"
            }
            adItems = mutableListOf()

            // Index 0 is the sponsor slot, 1 the fluid banner, the rest medium rectangles
            for (i in 0..adSize) {
                val adItem = AdItem()
                val adView = AdManagerAdView(requireContext())
                when (i) {
                    0 -> {
                        adView.adUnitId = AdManager.buildSponsorPath(categoryName, AdManager.photoGalleryPath)
                        adView.setAdSizes(*AdManager.bannerSizes)
                        adItem.adView = adView
                        adItems.add(adItem)
                    }
                    1 -> {
                        adView.adUnitId = AdManager.buildBannerPath(AdManager.photoGalleryPath, categoryName, 0)
                        adView.setAdSizes(AdSize.FLUID)
                    }
                    else -> {
                        adView.adUnitId = AdManager.buildBannerUrl(categoryName, i - 2, AdManager.photoGalleryPath)
                        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                        adItem.adView = adView
                        adItems.add(adItem)
                    }
                }
            }

            // Targeting values: the gallery kind, the formatted category when it is not empty, and
            // a staging marker in staging builds.
            val keywords = ArrayList<String>(5).apply {
                add("foto-galeri")
                AdManager.formatPathSegment(categoryName)?.apply {
                    if (isNotEmpty()) {
                        add(this)
                    }
                }
                if(AppConfig.isStaging){
                    add("stg-test")
                }
            }

            adRequestBuilder.addCustomTargeting("ntv_cat", keywords)
            adRequest = adRequestBuilder.build()

            if (adRequest != null) {
                // The adapter gets the photos, the ad views and the request together; the video
                // list is passed empty.
                adapter?.updateItems(emptyList(), list, adItems, adRequest!!)
            }
            // Kept for onPhotoClick, which hands the whole list to the detail screen.
            photoList = list
            isDataLoaded = true
        }
    }

    override fun showVideoGallery(list: List<VideoGalleryItemModel>) {
        // Loading state is reset here, before the guard; the empty catch absorbs the exception
        // requireView throws once the view is gone.
        try {
            isLoading = false
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).isRefreshing = false
            requireView().findViewById<RelativeLayout>(ViewIds.list_progress).visibility = View.GONE
        } catch (e: Exception) {
        }
        if (activity != null && view?.findViewById<RelativeLayout>(ViewIds.list_progress) != null && adapter != null){
            if (list.isEmpty()) {
                return
            }
            adapter?.clearItems()
            adItems.clear()
            var categoryName = list[0].videoCategory
            // On this path the category id "0" maps the ad category to "Genel".
            if (categoryId == "0") {
                categoryName = "Genel"
            }
            // Same count as the photo path: list.size / 3 + 2, with an inclusive loop.
            var adSize = list.size / 3
            adSize += 2

            adItems = mutableListOf()
            // Index 0 is the sponsor slot, 1 the fluid banner, the rest medium rectangles
            for (i in 0..adSize) {
                val adItem = AdItem()
                val adView = AdManagerAdView(requireContext())
                when (i) {
                    0 -> {
                        adView.adUnitId = AdManager.buildSponsorPath(categoryName, AdManager.videoGalleryPath)
                        adView.setAdSizes(*AdManager.bannerSizes)
                        adItem.adView = adView
                        adItems.add(adItem)
                    }
                    1 -> {
                        adView.adUnitId = AdManager.buildBannerPath(AdManager.videoGalleryPath, categoryName, 0)
                        adView.setAdSizes(AdSize.FLUID)
                    }
                    else -> {
                        adView.adUnitId = AdManager.buildBannerUrl(categoryName, i - 2, AdManager.videoGalleryPath)
                        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                        adItem.adView = adView
                        adItems.add(adItem)
                    }
                }
            }

            // Same targeting as the photo path, tagged for the video gallery.
            val keywords = ArrayList<String>(5).apply {
                add("video-galeri")
                AdManager.formatPathSegment(categoryName)?.apply {
                    if (isNotEmpty()) {
                        add(this)
                    }
                }
                if(AppConfig.isStaging){
                    add("stg-test")
                }
            }

            adRequestBuilder.addCustomTargeting("ntv_cat", keywords)
            adRequest = adRequestBuilder.build()
            if (adRequest != null) {
                adapter?.updateItems(list, emptyList(), adItems, adRequest!!)
            }
            // Plays the list's layout animation again for the new items.
            requireView().findViewById<RecyclerView>(ViewIds.news_list).scheduleLayoutAnimation()
            // Kept for onVideoClick, which hands the whole list to the detail screen.
            videoList = list
            isDataLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
