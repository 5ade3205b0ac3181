/*
 * Shows a photo gallery detail screen. It takes a news item or a gallery item from its arguments
 * and asks the injected presenter for the photo detail. When the presenter calls back with
 * showPhotoDetail, it fills the header, the share buttons, a sponsor banner and a photo list with
 * banner ads between the photos. Scrolling reports the topmost fully visible photo to the
 * presenter, and tapping a photo opens a full-screen pager. The fields photoDetailResponse,
 * adNeedsLoad and interstitialShown carry state between showPhotoDetail and the lifecycle
 * callbacks.
 */
package app.photogallery

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.GemiusTracker
import app.common.ShareHelper
import app.common.ViewUtils
import app.config.AppConfig
import app.di.UiComponent
import app.ads.AdItem
import app.mvp.BaseFragment
import app.news.adapter.PhotoGalleryAdapter
import app.util.format.setBackgroundColorHex
import com.bumptech.glide.Glide
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.PhotoDetailModel
import com.solrinix.ntv.data.network.model.response.news.PhotoDetailResponseModel
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel
import com.solrinix.ntv.util.view.ImageViewerOverlayView
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import imageviewer.PhotoViewer
import javax.inject.Inject

class PhotoNewsDetailFragment : BaseFragment(), PhotoDetailMvpView, PhotoGalleryAdapter.OnPhotoClickListener {
    /**
     * A single builder is shared by the sponsor banner and the gallery adapter, so targeting added
     * in showPhotoDetail applies to both.
     */
    val adRequestBuilder = AdManagerAdRequest.Builder()

    @Inject
    lateinit var presenter: PhotoDetailMvpPresenter<PhotoDetailMvpView>
    var newsModel: NewsListModel? = null
    private var photoModel: PhotoGalleryItemModel? = null
    private var fromUrl: Boolean = false
    /**
     * Set only by showPhotoDetail. onClick, onResume and onVisiblePositionChanged dereference it
     * with !!, so those paths must run after a detail has arrived.
     */
    private var photoDetailResponse: PhotoDetailResponseModel? = null
lateinit var rootView:View
    /**
     * Each getter below calls findViewById on every access, so rootView must already be inflated
     * by onCreateView before any of them is read.
     */
    private val toolbar get() = rootView.findViewById<View>(R.id.toolbar)
    private val icon_back get() = rootView.findViewById<View>(R.id.icon_back)
    private val share get() = rootView.findViewById<View>(R.id.share)
    private val share_whatsapp get() = rootView.findViewById<View>(R.id.share_whatsapp)
    private val share_facebook get() = rootView.findViewById<View>(R.id.share_facebook)
    private val share_twitter get() = rootView.findViewById<View>(R.id.share_twitter)
    private val news_image get() = rootView.findViewById<ImageView>(R.id.news_image)
    private val gallery_cover_image get() = rootView.findViewById<ImageView>(R.id.gallery_cover_image)
    private val news_title get() = rootView.findViewById<TextView>(R.id.news_title)
    private val news_sub_content get() = rootView.findViewById<TextView>(R.id.news_sub_content)
    private val ad_card get() = rootView.findViewById<ViewGroup>(R.id.ad_card)
    private val photo_gallery_recycler get() = rootView.findViewById<RecyclerView>(R.id.photo_gallery_recycler)
    private val no_data_layout get() = rootView.findViewById<View>(R.id.no_data_layout)
    private val try_again_button get() = rootView.findViewById<View>(R.id.try_again_button)
    private val progress get() = rootView.findViewById<View>(R.id.progress)
    private val ad_layout get() = rootView.findViewById<View>(R.id.ad_layout)

    private var contentLoaded: Boolean = false
    var galleryAdapter: PhotoGalleryAdapter? = null

    /**
     * The activity and isAdded checks skip the update when the error arrives after the fragment
     * has left its activity. The retry button later hides this layout again.
     */
    override fun showError(error: NetworkError?) {
        if (activity == null)
            return
        if (!isAdded)
            return
        no_data_layout.visibility = View.VISIBLE
        progress.visibility = View.GONE
    }

    private var photoDialog: ImageViewerOverlayView? = null
    private lateinit var photoViewer: PhotoViewer<PhotoDetailModel>
    private lateinit var sponsorHelper: GemiusTracker
    private lateinit var sponsorAdView: AdManagerAdView
    private var interstitialShown: Boolean = false
    /**
     * Defaults to "story" when onCreate finds neither model in the arguments.
     */
    private var contentType: String = "story"
   private var appVersion :String ?= ""
    /**
     * Fallback toolbar colour used when no "colorhex" argument was given.
     */
    private var colorHex: String? = "#022032"
    /**
     * Rebuilt on every showPhotoDetail. The old banner views are destroyed first, so no ad view
     * outlives its list.
     */
    private val adItems: MutableList<AdItem> = ArrayList()

    @SuppressLint("ResourceType")
    override fun onViewReady(view: View) {
        // With the instance retained, fields such as photoDetailResponse and sponsorAdView survive
        // a configuration change. This is why an existing banner is destroyed before a new one is
        // built.
        retainInstance = true
        if (::sponsorAdView.isInitialized) {
            sponsorAdView.destroy()
        }
        sponsorAdView = AdManagerAdView(requireContext())
        sponsorHelper = GemiusTracker(activity)
        try {
            // Reads the app's versionName through the package manager. The result is null when
            // there is no activity.
            val pInfo = activity?.let { act ->
                act.packageName?.let { activity?.packageManager?.getPackageInfo(it, 0) }
            }
            appVersion = pInfo?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // A fixed fallback string is used when the package cannot be found.
            appVersion = "2.3.2"
        }

        if (newsModel?.categoryColorHex.isNullOrEmpty().not())
            toolbar.setBackgroundColorHex(newsModel?.categoryColorHex!!)
        // A "photo" fragment always asks for the detail. A "story" fragment loads its big picture
        // and asks for the detail only when the news item itself has contentType "photo".
        when (contentType) {
            "photo" -> {
                // This branch always sets a colour because colorHex falls back to the default
                // string. It runs after the category colour above and replaces it.
                toolbar.setBackgroundColorHex(colorHex ?: "#022032")
                photoModel?.let {
                    presenter.loadPhotoDetail(
                        it.contentID,
                        fromUrl
                    )
                }
            }
            "article", "story" -> {
                activity?.let {
                    ViewUtils.loadImage(it, newsModel?.bigPictureURL, news_image)

                }
                if (newsModel?.contentType=="photo"){
                    newsModel?.let {
                        presenter.loadPhotoDetail(
                            it.contentID,
                            fromUrl
                        )
                    }
                }
                // Set only on the story path. The photo path leaves this flag untouched.
                contentLoaded = true
                if (newsModel?.categoryColorHex.isNullOrEmpty().not())
                    toolbar.setBackgroundColorHex(newsModel?.categoryColorHex!!)
            }
        }
        icon_back.setOnClickListener {
            activity?.finish()
        }
        try_again_button.setOnClickListener {
            no_data_layout.visibility=View.GONE
            progress.visibility=View.VISIBLE
            // Retrying re-runs the whole setup, including destroying and recreating the sponsor
            // banner and requesting the detail again.
            onViewReady(view)
        }

    }


    override fun onClick(galleryItem: PhotoDetailModel, position: Int) {
        // Tapping is only possible once the adapter exists. The adapter is created in
        // showPhotoDetail after photoDetailResponse has been set, so the !! holds there.
        showPhotoViewer(photoDetailResponse!!.photoDetail, position)
    }

    /**
     * Builds a new fragment for a news item. Its arguments carry the model and the fromUrl flag
     * that onCreate reads back.
     */
    fun newStoryInstance(storyItem: NewsListModel, fromUrl: Boolean): PhotoNewsDetailFragment {
        val bundle = Bundle()
        bundle.putSerializable("newsmodel", storyItem)
        bundle.putBoolean("fromurl", fromUrl)
        val fragment = PhotoNewsDetailFragment()
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Builds a new fragment for a gallery item. No "fromurl" key is stored, so onCreate reads it
     * as false.
     */
    fun newPhotoInstance(
        photoItem: PhotoGalleryItemModel,
        categoryColor: String
    ): PhotoNewsDetailFragment {
        val bundle2 = Bundle()
        bundle2.putString("colorhex", categoryColor)
        bundle2.putSerializable("photomodel", photoItem)
        val fragment2 = PhotoNewsDetailFragment()
        fragment2.arguments = bundle2
        return fragment2
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // When both models are present, newsModel wins in the when below, so contentType
            // becomes "story".
            newsModel = arguments?.getSerializable("newsmodel") as NewsListModel?
            photoModel = arguments?.getSerializable("photomodel") as PhotoGalleryItemModel?
            fromUrl = requireArguments().getBoolean("fromurl")
            // getString falls back to the default colour when the key is absent, as it is for
            // story instances.
            colorHex = requireArguments().getString("colorhex", "#022032")
        }
        when {
            newsModel != null -> contentType = "story"
             photoModel != null -> contentType = "photo"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent. The fragment container attaches the returned view later.
        rootView = inflater.inflate(R.layout.fragment_photo_news_detail, null)

        val activityComponent: UiComponent? = router
        activityComponent?.apply {
            // Injection must precede attachView, because presenter is a lateinit field filled by
            // the component. When router is null, neither step runs.
            injectPanel(this@PhotoNewsDetailFragment)
            presenter.attachView(this@PhotoNewsDetailFragment)
        }
        return rootView
    }

    override fun onViewAttached() {
        super.onViewAttached()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Wrapped in try because the lateinit banner is unset if onViewReady never ran.
            // Touching it then throws, and the exception is ignored.
            sponsorAdView.destroy()
        } catch (e: Exception) {

        }
    }

    override fun onPause() {
        super.onPause()
        try {
            sponsorAdView.pause()
        } catch (e: Exception) {

        }
    }



    override fun onResume() {
        super.onResume()
        try {
            // Assigns the adapter that showPhotoDetail skipped when the fragment was not yet
            // resumed. Before any detail arrives, this sets null.
            photo_gallery_recycler.adapter = galleryAdapter
            sponsorAdView.resume()
        } catch (e: Exception) {
        }
        GemiusTracker.startSession(activity,false)
        // showPhotoDetail sets adNeedsLoad to false. The first resume after a detail therefore
        // loads the sponsor banner once and sets the flag back to true.
        if (!adNeedsLoad) {
            try {
                sponsorAdView.loadAd(adRequestBuilder.build())
            } catch (e: Exception) {
            }
            adNeedsLoad = true
        }
        if (photoDetailResponse != null) {
            if (newsModel != null) {
                newsModel?.apply {
                    // Passes the fixed value -2 as the position, as showPhotoDetail does for its
                    // resumed case. Scroll events pass a real photo index instead.
                    presenter.openPhotoDetail(requireActivity(), photoDetailResponse!!, this, -2)
                }
            } else {
                photoModel?.apply {
                    presenter.openGalleryPhotoDetail(requireActivity(), photoDetailResponse!!, this, -2)
                }
            }
        }
        if (interstitialShown.not()) {
            if (AdManager.hasReadyAd()) {
                // The interval comes from the presenter's version info and falls back to 10 when
                // that is null.
                AdManager.showInterstitial(presenter.getCheckVersion()?.interstitialAdInterval ?: 10)
                // The ad layout is hidden half a second after the interstitial is shown.
                // interstitialShown also stops showAdLayout from making it visible again.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        ad_layout.visibility = View.GONE

                    } catch (e: Exception) {

                    }
                }, 500)
                interstitialShown = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        try {
            sponsorAdView.pause()
        } catch (e: Exception) {
        }

    }

    override fun showPhotoDetail(detailModel: PhotoDetailResponseModel) {
        if (activity == null)
            return
        if (!isAdded)
            return
        photoDetailResponse = detailModel

        // Sets the cover height from the screen width. For example, a width of 1080 with a ratio
        // of 0.5 gives a height of 540.
        gallery_cover_image?.layoutParams = gallery_cover_image?.layoutParams?.apply {
            height = (screenWidth * AppConfig.TabletImageRatio.toDouble()).toInt()
        }
        progress.visibility = View.GONE
        no_data_layout.visibility = View.GONE
        var photoShareURL = ""
        if (detailModel?.photoDetail.isNullOrEmpty().not()) {
            // The first photo's guid is used as the share link. With an empty list, the link stays
            // an empty string.
            photoShareURL = detailModel?.photoDetail!![0].guid
        }

        share_whatsapp.setOnClickListener {
            activity?.apply {
                ShareHelper().shareWhatsapp(this, detailModel?.storyTitle + "\n" + photoShareURL)
            }
        }

        share.setOnClickListener {
            activity?.apply {
                ShareHelper().shareDefault(this,detailModel?.storyTitle + "\n" + photoShareURL)
            }
        }

        share_facebook.setOnClickListener {
            activity?.apply {
                ShareHelper().shareFacebook(this, detailModel?.storyTitle + "\n" + photoShareURL)
            }
        }

        share_twitter.setOnClickListener {
            activity?.apply {
                ShareHelper().shareTwitter(this,detailModel?.storyTitle + "\n" + photoShareURL)
            }
        }
       // When the detail has no tags of its own, the list holds "Foto-Galeri" plus the formatted
       // category, if that is not empty.
       val adTags = detailModel?.adTags ?: arrayListOf<String>().apply {
            add("Foto-Galeri")
            AdManager.formatPathSegment(detailModel?.category)?.takeIf { it.isNotEmpty() }?.let { add(it) }
        }
        if (AppConfig.isStaging){
            adTags.add("stg-test")
        }
        // The tags go under the "ntv_cat" key of the shared builder, so the adapter's in-list ads
        // are targeted the same way.
        adRequestBuilder.addCustomTargeting("ntv_cat",adTags)
        Log.e("AD_TARGETS",adTags.toString())
        Log.e("AD_UNIT_ID", AdManager.buildSponsorPath(detailModel?.category,AdManager.photoGalleryPath))
        sponsorAdView.adUnitId = AdManager.buildSponsorPath(detailModel?.category,AdManager.photoGalleryPath)
        sponsorAdView.setAdSizes(*AdManager.bannerSizes)
        // The banner loads and the presenter is notified now only when already resumed. Otherwise
        // onResume does both, driven by adNeedsLoad being false and photoDetailResponse being set.
        if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
            sponsorAdView.loadAd(adRequestBuilder.build())
            if (newsModel != null) {
                newsModel?.apply {
                    presenter.openPhotoDetail(requireActivity(), photoDetailResponse!!, this, -2)
                }
            } else {
                photoModel?.apply {
                    presenter.openGalleryPhotoDetail(requireActivity(), photoDetailResponse!!, this, -2)
                }
            }
        }
        sponsorAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                try {
                    // addView throws if the banner already has a parent, for example after a
                    // second load into the same card. The try swallows that case, and the card is
                    // still made visible.
                    ad_card.addView(sponsorAdView)
                } catch (e: Exception) {
                }
                ad_card.visibility=View.VISIBLE
            }
        }


        photoDetailResponse = detailModel
        // one in-list ad per three photos
        val adCount = (detailModel?.photoDetail?.size ?: 0) / 3
        adItems.forEach { it.adView?.destroy() }
        adItems.clear()
        // Index 1 is flagged as the first ad. Each banner's unit path gets a zero-based slot, so 3
        // ads use slots 0, 1 and 2.
        for (index in 1..adCount) {
            val adView = AdItem()
            if (index == 1) {
                adView.isFirst = true
            }
            adView.adView = AdManagerAdView(requireContext()).apply {
                adUnitId = AdManager.buildBannerUrl(
                    detailModel?.category,
                    index - 1,
                    AdManager.photoGalleryPath
                )
                setAdSizes(AdSize.MEDIUM_RECTANGLE)
            }
            adItems.add(adView)
        }
        activity?.apply {
            // Created only while an activity is attached. Otherwise galleryAdapter keeps its
            // previous value.
            galleryAdapter = PhotoGalleryAdapter(this,this@PhotoNewsDetailFragment,adRequestBuilder)
        }
        galleryAdapter?.apply {
            setData(detailModel?.photoDetail?: arrayListOf(),adItems,detailModel?.hideNumbers)
        }
        val mLayoutManager = LinearLayoutManager(activity)
        val dividerItemDecoration =
            activity?.resources?.let {
                VerticalSpacingItemDecoration(it.getDimension(R.dimen.home_item_space).toInt())
            }
        dividerItemDecoration?.apply {
            photo_gallery_recycler.addItemDecoration(this)
        }
        if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        photo_gallery_recycler.adapter=galleryAdapter

        photo_gallery_recycler.apply {
            layoutManager = mLayoutManager
            // Starts at -2 so that the first scroll always differs.
            // findFirstCompletelyVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no
            // item is fully visible.
            var lastPostion = -2
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (lastPostion != mLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                        lastPostion = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                        // The -1 is stored before returning, so the next real position still
                        // counts as a change.
                        if (lastPostion == -1) return
                        onVisiblePositionChanged(mLayoutManager.findFirstCompletelyVisibleItemPosition())
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                }
            })

        }

        gallery_cover_image.visibility=View.VISIBLE
        activity?.apply {
            ViewUtils.loadImage(this, detailModel?.mainArtBig, gallery_cover_image)
        }
        news_sub_content.text = (Html.fromHtml(detailModel?.spot))
        news_title.text = (detailModel?.storyTitle)
        // Tells the next onResume to load the sponsor banner with the targeting just added.
        adNeedsLoad =false
    }

    fun showAdLayout(){
        try {
            // Shows the ad layout only until an interstitial has been shown in onResume.
            if (interstitialShown.not())
                ad_layout.visibility =
                    View.VISIBLE
        } catch (e: Exception) {
        }
    }
    var adNeedsLoad = true

    fun onVisiblePositionChanged(position: Int) {
        // list position without the interleaved ad items
        val sponsorPosition = position - (position / 4)
        // A news item takes precedence, matching the rule in onCreate. With neither model present,
        // nothing is reported.
        if (newsModel != null)
            presenter.openPhotoDetail(
                requireActivity(),
                photoDetailResponse!!,
                newsModel!!,
                sponsorPosition
            )
        else if (photoModel != null)
        presenter.openGalleryPhotoDetail(
            requireActivity(),
            photoDetailResponse!!,
            photoModel!!,
            sponsorPosition
        )
    }

    private fun showPhotoViewer(list: List<PhotoDetailModel>, position: Int) {

        // The overlay must exist before the builder receives it. It is first bound to the tapped
        // photo.
        setupPhotoDialog(arrayListOf(), position)

        // Each page loads its image through loadImage, and every page change rebinds the overlay
        // to that photo.
        photoViewer = PhotoViewer.Builder<PhotoDetailModel>(requireActivity(), list) { view, item ->
            loadImage(view, item)
        }.setStartPosition(position)
            .setOverlayView(photoDialog)
            .setOnPageChanged {
                photoDialog?.bindPhotoDetail(list[it])
            }
            .show()


    }

    private fun loadImage(view: ImageView, item: PhotoDetailModel?) {
        activity?.apply {
            Glide.with(this)
                .load(item!!.photoListURL).into(view)
        }
    }

    private fun setupPhotoDialog(items: MutableList<String>, position: Int) {
        val context = requireActivity()
        val photoDialog = ImageViewerOverlayView(context)
        photoDetailResponse?.apply {
            // Indexes photoDetail directly by the tapped position, so the position must lie within
            // that list.
            photoDialog.bindPhotoDetail(photoDetail[position])
        }

        // The lambda reads photoViewer only when tapped. By then showPhotoViewer has assigned it
        // right after this setup returns.
        photoDialog.onDismissClick = {
            photoViewer.dismiss()
        }
        this.photoDialog = photoDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
