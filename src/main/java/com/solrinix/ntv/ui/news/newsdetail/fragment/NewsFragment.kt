/*
 * Shows one news item on the detail screen, in one of two modes. In article mode it renders the
 * body as HTML in a WebView under a header image, with share buttons, three banner ad slots and
 * native recommendations. In video mode it plays the video in a Brightcove player with IMA ads and
 * reports playback to the analytics tracker. onCreate picks the mode from the fragment arguments,
 * onViewReady asks the presenter for detail data, and the NewsView callbacks showNewsDetail,
 * showVideoDetail, showRedirectUrl and showError receive the results. Ad loads and presenter open
 * calls run at once only when the fragment is already resumed; otherwise onResume runs them,
 * guided by adsLoaded, pendingResume and the stored models.
 */
package com.solrinix.ntv.ui.news.newsdetail.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.AdVmapUrlBuilder
import app.ads.GemiusTracker
import app.common.ArticleThumbnails
import app.common.BuildInfo
import app.common.LinkOpener
import app.common.ShareHelper
import app.common.ViewUtils
import app.config.AppConfig
import app.util.format.NumberFormatter
import app.util.format.setBackgroundColorHex
import app.model.FontSizeOption
import app.mvp.BaseFragment
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.util.LifecycleUtil
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.bumptech.glide.Glide
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewsDetailModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.PhotoDetailModel
import com.solrinix.ntv.data.network.model.response.news.PhotoDetailResponseModel
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel
import com.solrinix.ntv.data.network.model.response.news.VideoDetailModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryItemModel
import com.solrinix.ntv.data.network.model.response.program.ProgramVideoModel
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import com.solrinix.ntv.ui.player.PlayerActivity
import com.solrinix.ntv.ui.program.programdetail.ProgramVideoListAdapter
import com.solrinix.ntv.util.view.ImageViewerOverlayView
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import com.gemius.sdk.stream.Player
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.cyratra.android.TBLPublisherInfo
import com.cyratra.android.Taboola
import com.cyratra.android.listeners.TBLNativeListener
import com.cyratra.android.tblnative.TBLNativeUnit
import com.cyratra.android.tblnative.TBLRecommendationRequestCallback
import com.cyratra.android.tblnative.TBLRecommendationsResponse
import com.cyratra.android.tblnative.TBLRequestData
import java.net.URI
import javax.inject.Inject
import ads.ima.AdPlayerController
import app.ads.AdItem
import news.NewsPresenter
import news.NewsView
import recommendation.RecommendationAdapter
import imageviewer.PhotoViewer

/**
 * Also acts as the click listener for the related program videos list, so a tapped video opens a
 * new detail screen (see onVideoClick).
 */
class NewsFragment : BaseFragment(), NewsView, ProgramVideoListAdapter.VideoClickListener {

    /**
     * Fluid ad shown inside the recommendations list. It is created only when showRecommendations
     * gets a non-empty placement, so it may never be initialized; onResume loads it last in its
     * try block so that case cannot stop the other ad loads.
     */
    lateinit var engageyaFluid: AdManagerAdView

    //Loading Mode
    var adsLoaded = true
    /**
     * Set to true by showNewsDetail and showVideoDetail once their content is bound.
     */
    var contentLoaded:Boolean = false
    /**
     * Set by onStop and cleared by onResume, which then replays pendingResult through
     * showRedirectUrl because onStop cleared the player.
     */
    var pendingResume = false

    //Taboola Native
    private var nativeUnit: TBLNativeUnit? = null

    //Presenter
    @Inject
    lateinit var presenter: NewsPresenter<NewsView>


    //Class Variables
    lateinit var root: View
    /**
     * Exactly one of newsListModel, photoGalleryItem and videoGalleryItem normally comes from the
     * arguments, and onCreate derives newsType from whichever is non-null, checking them in that
     * order.
     */
    var newsListModel: NewsListModel? = null
    var newsDetailModel: NewsDetailModel? = null
    var videoDetailModel: VideoDetailModel? = null
    var photoGalleryItem: PhotoGalleryItemModel? = null
    var videoGalleryItem: VideoGalleryItemModel? = null
    var photoDetailResponse: PhotoDetailResponseModel? = null
    /**
     * Set to true once onViewReady has started the article or story load.
     */
    var loaded: Boolean = false
    /**
     * Becomes true in playVideo; onResume restarts playback only when it is set, so an article
     * page never starts the player.
     */
    var playbackReady = false
    /**
     * Overlay drawn over the photo viewer; showPhotoGallery rebuilds it each time before
     * showPhotoViewer hands it to the viewer builder.
     */
    var dialog: ImageViewerOverlayView? = null

    lateinit var viewer: PhotoViewer<PhotoDetailModel>
    var lifecycleUtil: LifecycleUtil? = null
    var playerController: AdPlayerController? = null
    /**
     * Emitter that initAds last registered its ad listeners on. It is compared by reference so the
     * listeners and the controller are not registered twice on the same emitter.
     */
    private var adsEmitter: EventEmitter? = null
    var analytics: GemiusTracker? = null
    var eventEmitter: EventEmitter? = null
    /**
     * Category tags of the current video, filled in showVideoDetail and passed into the VMAP ad
     * URL in playVideo, so showVideoDetail must run before playVideo for them to be included.
     */
    var categoryTags: ArrayList<String>? = null
    /**
     * Limits the interstitial to once per fragment instance; showAdLayout and the analytics
     * session start in onResume also read it.
     */
    var interstitialShown = false


    /**
     * These three banner views are created together in onViewReady, so one isInitialized check on
     * sponsorAdView stands for all three. They are paused in onStop and onPause, resumed in
     * onResume, and destroyed in onDestroy.
     */
    lateinit var sponsorAdView: AdManagerAdView
    lateinit var mpuAdView: AdManagerAdView
    lateinit var lmpuAdView: AdManagerAdView


    /**
     * Picks the branch in onViewReady. onCreate sets it to "story", "photo" or "video";
     * onViewReady has no branch for "photo", so that mode loads nothing there.
     */
    var newsType = "story"
    /**
     * Filled from the package info in onViewReady and sent in the VMAP ad URL; a fixed string is
     * used if the package lookup fails.
     */
    var appVersion: String? = ""
    /**
     * Builders kept for the fragment's life, so targeting added in the show methods stays for
     * later loads. The sponsor, MPU and fluid views load from adRequest; the LMPU view loads from
     * lmpuAdRequest, which carries the extra "lmpu1" tag.
     */
    val adRequest = AdManagerAdRequest.Builder()
    val lmpuAdRequest = AdManagerAdRequest.Builder()
    /**
     * Position given to the factory methods; -1 when the argument is missing.
     */
    var position: Int? = -1
    /**
     * Last video URL handed to showRedirectUrl, kept so onResume can replay it after onStop
     * cleared the player.
     */
    var pendingResult = ""
    /**
     * Toolbar colour for video mode, read from the colorKey argument with the same default used
     * here.
     */
    var categoryColor: String? = "#022032"

    /**
     * Argument keys shared by the factory methods and onCreate; a change on one side must be made
     * on the other.
     */
    val positionKey = "number"
    val colorKey = "colorhex"

    var listItems: List<Any> = ArrayList<Any>()

    /**
     * Each getter calls findViewById on root every time it is read, so root must already be
     * inflated by onCreateView. Any view not in the layout comes back as null and fails at the
     * first use.
     */
    private val toolbar get() = root.findViewById<View>(R.id.toolbar)
    private val news_content_container get() = root.findViewById<NestedScrollView>(R.id.news_content_container)
    private val brightcove_video_view get() = root.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
    private val customViewContainer get() = root.findViewById<FrameLayout>(R.id.customViewContainer)
    private val icon_back get() = root.findViewById<View>(R.id.icon_back)
    private val share get() = root.findViewById<View>(R.id.share)
    private val share_whatsapp get() = root.findViewById<View>(R.id.share_whatsapp)
    private val share_facebook get() = root.findViewById<View>(R.id.share_facebook)
    private val share_twitter get() = root.findViewById<View>(R.id.share_twitter)
    private val news_image get() = root.findViewById<ImageView>(R.id.news_image)
    private val news_title get() = root.findViewById<TextView>(R.id.news_title)
    private val news_source_date get() = root.findViewById<TextView>(R.id.news_source_date)
    private val news_author get() = root.findViewById<TextView>(R.id.news_author)
    private val news_sub_content get() = root.findViewById<TextView>(R.id.news_sub_content)
    private val ad_card get() = root.findViewById<LinearLayout>(R.id.ad_card)
    private val web_view get() = root.findViewById<WebView>(R.id.web_view)
    private val news_ad get() = root.findViewById<RelativeLayout>(R.id.news_ad)
    private val news_lmpu_ad get() = root.findViewById<RelativeLayout>(R.id.news_lmpu_ad)
    private val related_news_container get() = root.findViewById<View>(R.id.related_news_container)
    private val recommended_videos get() = root.findViewById<RecyclerView>(R.id.recommended_videos)
    private val no_data_layout get() = root.findViewById<View>(R.id.no_data_layout)
    private val try_again_button get() = root.findViewById<View>(R.id.try_again_button)
    private val progress get() = root.findViewById<View>(R.id.progress)
    private val ad_layout get() = root.findViewById<View>(R.id.ad_layout)


    companion object

    /**
     * Builds an article fragment. The list model is stored as Serializable under "newsmodel", the
     * same key onCreate reads.
     */
    fun newNewsInstance(newsListModel: NewsListModel, position: Int): NewsFragment {
        val newsFragment = NewsFragment()
        val args = Bundle()
        args.putSerializable("newsmodel", newsListModel)
        args.putInt(positionKey, position)
        newsFragment.arguments = args
        return newsFragment
    }

    /**
     * Builds a video gallery fragment. The colour hex travels under colorKey and is used as the
     * toolbar background in video mode.
     */
    fun newVideoInstance(
        videoListModel: VideoGalleryItemModel,
        position: Int,
        colorHex: String
    ): NewsFragment {
        val videoFragment = NewsFragment()
        val args = Bundle()
        args.putSerializable("videomodel", videoListModel)
        args.putInt(positionKey, position)
        args.putString(colorKey, colorHex)
        videoFragment.arguments = args
        return videoFragment
    }

    // 2 switches the player to full screen, 1 leaves full screen
    fun setFullScreenState(state: Int) {
        // Values other than 2 and 1 are ignored. Both branches swallow any exception, so a call
        // made before the view exists does nothing.
        when (state) {
            2 -> {
                try {
                    toolbar.visibility = View.GONE
                    news_content_container.visibility = View.GONE
                    // Guarded so a second call while already in full screen does not emit
                    // enterFullScreen again.
                    if (!brightcove_video_view.isFullScreen)
                        brightcove_video_view.eventEmitter.emit("enterFullScreen")
                } catch (e: Exception) {

                }
            }
            1 -> {
                try {
                    toolbar.visibility = View.VISIBLE
                    brightcove_video_view.eventEmitter.emit("exitFullScreen")
                    brightcove_video_view.clipBounds
                    news_content_container.visibility = View.VISIBLE
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Sets up the views for the mode chosen in onCreate and starts the data load through the
     * presenter. The try-again button calls it again, so every step here must be safe to repeat:
     * the ad views are rebuilt and the presenter is asked again.
     */
    @SuppressLint("ResourceType")
    override fun onViewReady(root: View?) {

        // Keeps this fragment instance across configuration changes, so fields such as the models,
        // pendingResult and the flags survive a rotation.
        retainInstance = true

        // On a repeat call the old ad views are destroyed before new ones replace them, so the old
        // instances are not left live.
        if (::sponsorAdView.isInitialized) {
            mpuAdView.destroy()
            lmpuAdView.destroy()
            sponsorAdView.destroy()
        }
        mpuAdView = AdManagerAdView(requireActivity())
        lmpuAdView = AdManagerAdView(requireActivity())
        sponsorAdView = AdManagerAdView(requireActivity())

        // The sponsor slot's card appears only after an ad has loaded and is hidden again on
        // failure, so an empty card is never left on screen.
        sponsorAdView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                ad_card.visibility = View.GONE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                ad_card.visibility = View.VISIBLE
            }
        }

        analytics = GemiusTracker(requireActivity())

        //Initialize eventEmitter from BrightcoveExoPlayerVideoView instance
        eventEmitter = brightcove_video_view.eventEmitter
        setupMediaController(brightcove_video_view)
        //Initialize lifecycle for Video
        lifecycleUtil = LifecycleUtil(brightcove_video_view)
        // LifecycleUtil ties the Brightcove view to this fragment's lifecycle; onActivityCreated,
        // onStart, onPause, onStop, onDestroyView, onDestroy and onDetach forward to it.
        lifecycleUtil!!.onCreateView(null, this)

        // The installed versionName is looked up through PackageManager; if the lookup throws
        // NameNotFoundException, the fixed fallback string is stored instead.
        try {
            val pkName: String? = requireActivity().packageName
            val versionName: String? =
                pkName?.let { requireActivity().packageManager?.getPackageInfo(it, 0) }?.versionName
            appVersion = versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            appVersion = "2.3.2"
        }

        //Check Model content type
        when (newsType) {
            "article", "story" -> {
                requireActivity().let {
                    ViewUtils.loadImage(
                        it,
                        newsListModel?.bigPictureURL,
                        news_image
                    )
                }
                // when(true) checks each condition in order and runs the first one that holds.
                // Stories and articles load the full detail, a "video" content type loads video
                // detail, and any other type loads nothing.
                when (true) {
                    (newsListModel?.contentType == "story" || newsListModel?.contentType == "article") -> {
                        newsListModel?.let {
                            // A missing category is replaced by a fixed category id on the shared
                            // list model itself, so later readers such as the ad paths and
                            // onResume see the filled-in value.
                            if (it.category == null) {
                                it.category = "3032091"
                            }
                            presenter.loadNewsDetail(it.category, it.contentID)
                        }
                    }
                    (newsListModel?.contentType == "video") -> {
                        newsListModel?.let {
                            presenter.getVideoDetail(it.contentID)
                        }
                    }
                    else -> {

                    }
                }

                loaded = true

                // The toolbar is recoloured only for a non-null, non-empty hex; otherwise it keeps
                // its layout colour.
                if (newsListModel?.categoryColorHex != null && newsListModel?.categoryColorHex != "") {
                    newsListModel?.let {
                        it.categoryColorHex?.let { colorHex ->
                            toolbar.setBackgroundColorHex(colorHex)
                        }
                    }
                }
            }
            "video" -> {
                // In video mode the toolbar takes the colour passed to newVideoInstance, and
                // playback content comes from the video gallery item.
                toolbar.setBackgroundColorHex(categoryColor ?: "#022032")

                videoGalleryItem?.let {
                    presenter.getVideoDetail(it.contentID)
                }
            }
        }

        icon_back.setOnClickListener {
            requireActivity().finish()
        }

        // Retry hides the error layout, shows progress and reruns the whole setup, which requests
        // the data again.
        try_again_button.setOnClickListener {
            no_data_layout.visibility = View.GONE
            progress.visibility = View.VISIBLE
            onViewReady(root)
        }

        val layoutManager = LinearLayoutManager(requireActivity())
        var spaceItemDecoration: VerticalSpacingItemDecoration? = null
        val activityResources = activity?.resources
        if (activityResources != null) {
            // The spacing decoration is added only when the activity resources are available;
            // otherwise the list has no gaps.
            val spaceHeight = activityResources.getDimension(R.dimen.home_item_space).toInt()
            spaceItemDecoration = VerticalSpacingItemDecoration(spaceHeight)
        }
        recommended_videos.layoutManager = layoutManager
        spaceItemDecoration?.let {
            recommended_videos.addItemDecoration(it)
        }

        // When the player enters full screen, the activity is allowed to rotate freely;
        // setFullScreenState and the WebView custom-view callbacks handle the other transitions.
        brightcove_video_view.eventEmitter.on("didEnterFullScreen") {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }
    }

    /**
     * Forwards the saved state to the Brightcove lifecycle helper; nothing happens if onViewReady
     * has not created it yet.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleUtil?.let {
            it.onActivityCreated(savedInstanceState)
        }

    }

    /**
     * Reads the factory arguments and chooses newsType. When more than one model is present, the
     * news model wins over the photo model, and the photo model wins over the video model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Getting data from NewsModel
        if (arguments != null) {
            newsListModel = arguments?.getSerializable("newsmodel") as NewsListModel?
            photoGalleryItem = arguments?.getSerializable("photomodel") as PhotoGalleryItemModel?
            videoGalleryItem = arguments?.getSerializable("videomodel") as VideoGalleryItemModel?
            position = arguments?.getInt(positionKey, -1)
            // Uses the default colour when the argument is absent, as it is for newNewsInstance.
            categoryColor = requireArguments().getString(colorKey, "#022032")
        }

        if (newsListModel != null) {
            newsType = "story"
        } else if (photoGalleryItem != null) {
            newsType = "photo"
        } else if (videoGalleryItem != null) {
            newsType = "video"
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; root is the view every view getter above searches.
        root = inflater.inflate(R.layout.fragment_news_detail, null)

        // Injection and attaching the view happen only when router is present. Without them, the
        // first use of presenter fails because it is lateinit.
        router?.let {
            it.injectNewsFragment(this)
            presenter.attachView(this)
        }
        return root
    }

    override fun showNewsDetail(newsModel: NewsDetailModel) {
        if (activity == null) {
            return
        }
        if (!isAdded) {
            return
        }

        // Stored before the recommendation unit is built, because initTaboola reads the article
        // URL from newsDetailModel.
        this.newsDetailModel = newsModel
        // initTaboola must run before fetchRecommendations; without it nativeUnit stays null and
        // the fetch silently does nothing.
        initTaboola(ArticleThumbnails.createSettings())

        fetchRecommendations()

        val imageLayoutParameters = news_image?.layoutParams
        // Header height follows the screen width times AppConfig.TabletImageRatio. For example, a
        // 1080 px wide screen with a ratio of 0.5 gives a height of 540 px.
        imageLayoutParameters?.height = (getScreenWidth() * AppConfig.TabletImageRatio.toDouble()).toInt()
        news_image?.layoutParams = imageLayoutParameters

        news_sub_content.text = newsModel?.contentSummary
        news_title.text = newsModel?.contentTitle
        news_sub_content.visibility = View.VISIBLE
        progress.visibility = View.GONE
        no_data_layout.visibility = View.GONE

        share_whatsapp.setOnClickListener {
            // Each share button sends the same "title\nurl" text through a different ShareHelper
            // target.
            ShareHelper().shareWhatsapp(requireActivity(), newsModel?.contentTitle + "\n" + newsModel?.url)
        }

        share.setOnClickListener {
            ShareHelper().shareDefault(requireActivity(), newsModel?.contentTitle + "\n" + newsModel?.url)
        }

        share_facebook.setOnClickListener {
            ShareHelper().shareFacebook(requireActivity(), newsModel?.contentTitle + "\n" + newsModel?.url)
        }

        share_twitter.setOnClickListener {
            ShareHelper().shareTwitter(requireActivity(), newsModel?.contentTitle + "\n" + newsModel?.url)
        }

        var decompressedText = ""
        if (newsModel?.contentDeck != null) {
            // The pattern uses a lookbehind to match the text inside each alt="…" attribute, and
            // wrapMainImages is given it along with the body.
            decompressedText = ViewUtils.wrapMainImages(newsModel.contentDeck, "(?<=alt=\")[^\"]+")
        }
        // Turns video placeholders into ordinary links, so a tap on them reaches
        // shouldOverrideUrlLoading below, where dygvideo URLs open PlayerActivity.
        decompressedText = decompressedText.replace("data-video-url=", "href=")

        // The stored news font size is a FontSizeOption name ("NORMAL" until one is chosen).
        val fontSizeOption = FontSizeOption.valueOf(presenter.getCategoryName().uppercase()) ?: FontSizeOption.NORMAL

        //****HTML String****//
        val latestHtml =
            "<head><style type=\"text/css\">img {width:100%%;margin: 0px;padding: 0px;} iframe {width:100%%;margin: 0px;padding: 0px;} body{background-color:#e9e9e9;margin-left:0px;margin-right:0px;}a:link {color:#0085be; text-decoration:none} video {width:100%%;height:auto;} ${if (decompressedText.contains("instagram.com")) ".instagram-media {display: block;position:relative;margin: 0px;padding: 0px;z-index:1;width:100%%;}" else ""}" +
                ".mainImage {position:relative;left:0px;z-index:1;width:100%%;height:auto;}" +
                ".related-title:link { color:#021521; }" +
                ".video-link {position:relative;top:0px;margin-top:5px;left:0px;z-index:1;width:100%%;height:auto;text-align:center;display:block;} " +
                ".video-link:after{z-index:2;position:absolute;display: block;content: '     ';width:66px;height:66px;left:50%%;top:50%%;margin-top:-33px;margin-left:-33px;background:url('file:///android_asset/playicon.png') no-repeat;}"+
                ".text-font-size {font-size: ${fontSizeOption.getFontSize()}pt}" +
                "</style>${if (decompressedText.contains("twitter.com")) presenter.checkVersion()?.scripts?.twitterScript else ""}" +
                "${if (decompressedText.contains("instagram.com")) presenter.checkVersion()?.scripts?.instagramScript else ""}</head>" +
                "<body><div id='content' class='text-font-size' style=\"Font-Family:roboto_regular;line-height:140%%;margin-top:20px;margin-bottom:40px; color:#021521;\">%s</div></body>"

        // String.format fills the single %s with the body, so percent signs inside the article are
        // not treated as format codes. Every literal percent in the template, including text
        // spliced in through ${…}, must be written as %%; for example, "100%%" is emitted as
        // "100%".
        val webContent = String.format(latestHtml, decompressedText)

        // The summary TextView uses the spot size of the same option that sets the WebView body's
        // point size, so the two scale together.
        news_sub_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeOption.getSpotSize().toFloat())

        web_view.settings.setFixedFontFamily("font/roboto_regular.ttf")
        web_view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // JavaScript is needed for the embed scripts that are added when the body mentions
        // twitter.com or instagram.com. The two file-URL access flags stay off, so pages loaded
        // from file: URLs cannot read other files.
        web_view.settings.javaScriptEnabled = true
        web_view.settings.allowContentAccess = true
        web_view.settings.allowFileAccessFromFileURLs = false
        web_view.settings.allowUniversalAccessFromFileURLs = false
        web_view.settings.loadWithOverviewMode = true

        // Every link tap is handled here and the method always returns true, so the WebView itself
        // never moves away from the article.
        web_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                // The order of the checks matters: any URL containing ".jpg" opens the photo
                // viewer as it is, even on an img host, before the host rules below are checked.
                if (url.contains(".jpg")) {
                    web_view?.stopLoading()
                    val temp = PhotoDetailModel()
                    temp.photoListURL = url
                    showPhotoViewer(arrayListOf(temp), 0)
                } else if (url.startsWith("http://img") || url.startsWith("https://img")) {
                    web_view?.stopLoading()
                    val temp = PhotoDetailModel()
                    temp.photoListURL = url.replace(".small", "").replace("/j/", "/i/")
                    showPhotoViewer(arrayListOf(temp), 0)
                } else if (url.startsWith("http://dygvideo") || url.startsWith("https://dygvideo")) {
                    if (activity != null) {
                        // The type parameter is stripped before playback; for example,
                        // "…?id=5&type=mp4" becomes "…?id=5". The news ad tags and list model ids
                        // go with it to PlayerActivity.
                        val newURL = url.replace("&type=mp4", "")
                        Log.e("NewURL", newURL)
                        activity?.startActivity(
                            PlayerActivity.createIntent(activity!!, newURL, newsModel?.adTags, newsListModel?.category, newsListModel?.contentID, newsListModel?.contentTitle)
                        )
                    }
                } else {
                    // All other links go to LinkOpener, but only while the activity is alive and
                    // not finishing; any exception from opening is swallowed.
                    if (activity != null && !requireActivity().isFinishing) {
                        try {
                            if (activity != null) {
                                context?.let {
                                    val linkOpener = LinkOpener()
                                    linkOpener.open(url, it, "")
                                }
                            }
                        } catch (e: Exception) {

                        }
                    }
                }

                return true
            }
        }


        web_view.setHorizontalScrollBarEnabled(false)
        web_view.loadDataWithBaseURL(
            "file:///android_asset/",
            webContent,
            "text/html; charset=UTF-8",
            null,
            null
        )
        // Handles full-screen HTML video. The shown view is put into customViewContainer while the
        // article and toolbar are hidden, and onHideCustomView undoes each of these steps and
        // locks the screen back to portrait.
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }

            // Casting to NewsDetailActivity assumes this fragment is hosted there; in any other
            // host this callback throws.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                customViewContainer.addView(view)
                customViewContainer.visibility = View.VISIBLE
                toolbar.visibility = View.GONE
                news_content_container.visibility = View.GONE
                (requireActivity() as NewsDetailActivity).enterImmersiveMode()
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                toolbar.visibility = View.VISIBLE
                news_content_container.visibility = View.VISIBLE
                customViewContainer.visibility = View.GONE
                customViewContainer.removeAllViews()
                (requireActivity() as NewsDetailActivity).exitImmersiveMode()
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        //Cancel regular long clicks
        web_view.setOnLongClickListener {
            return@setOnLongClickListener false
        }

        //Cancel long press for WebView
        web_view.isLongClickable = false

        web_view.visibility = View.VISIBLE

        activity?.let {
            ViewUtils.loadImage(it, newsModel?.bigPictureURL, news_image)
        }

        news_image.visibility = View.VISIBLE

        // Builds "source | published \nGüncellenme Tarihi : modified" from the parts that are
        // present. For example, source S, published P and modified M give "S | P \nGüncellenme
        // Tarihi : M". The " | " appears only when both source and published are non-empty, and a
        // space always follows the published part.
        news_source_date.text =
            (if (newsModel?.source.isNullOrEmpty()) "" else newsModel?.source) +
                    (if (!newsModel?.source.isNullOrEmpty() && !newsModel?.firstPublishedTime.isNullOrEmpty()) " | " else "") +
                    (if (NumberFormatter.isNotEmpty(newsModel?.firstPublishedTime)) newsModel?.firstPublishedTime else "") + " " +
                    (if (NumberFormatter.isNotEmpty(newsModel?.lastModifiedDate)) "\nGüncellenme Tarihi : " + newsModel?.lastModifiedDate else "")

        news_source_date.visibility = View.VISIBLE

        if (newsModel?.authorName != null) {
            // The author line is shown only when an author name exists; otherwise it keeps its
            // layout visibility.
            news_author.text = getString(R.string.author) + " " + newsModel.authorName
            news_author.visibility = View.VISIBLE
        }

        // Check for adTags in newsModel
        var adTags = newsModel?.adTags
        // When the model has no ad tags, a new list starts with the normalized category title, if
        // there is one.
        if (adTags == null) {
            adTags = ArrayList(5)
            val normalizedCategory = AdManager.formatPathSegment(newsModel?.categoryTitle)
            if (normalizedCategory != null && normalizedCategory.isNotEmpty())
                adTags.add(normalizedCategory.toString())

            if (newsModel?.adTags != null) {
                if ((newsModel.adTags?.size ?: 0) > 0) {
                    for (tag in newsModel.adTags) {
                        adTags.add(tag)
                    }
                }
            }
        }

        // Staging builds add a test tag to every ad request built after this point.
        if (AppConfig.isStaging) {
            adTags.add("stg-test")
        }

        /*
            Set Sponsor (News Ad) View
         */

        adRequest.addCustomTargeting("ntv_cat", adTags)
        // The LMPU request gets the same tags plus "lmpu1", which adRequest had already received
        // before the tag was added.
        adTags.add("lmpu1")
        lmpuAdRequest.addCustomTargeting("ntv_cat", adTags)

        Log.i("NTV_CAT", adTags.toString())

        try {
            // Unit path and sizes are set before the view is added. Any failure here leaves the
            // sponsor slot out, while the MPU and LMPU setup still runs.
            sponsorAdView.adUnitId = AdManager.buildLdbPath(newsModel?.categoryTitle)
            sponsorAdView.setAdSizes(*AdManager.bannerSizes)
            val container: LinearLayout = ad_card
            container.addView(sponsorAdView)
        } catch (e: Exception) {

        }

        mpuAdView.adUnitId = AdManager.buildMpuPath(newsModel?.categoryTitle, 0)

        mpuAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE)

        val adContainer = news_ad
        // addView must come before the layout-params cast below. Adding the ad view to the
        // RelativeLayout gives it RelativeLayout.LayoutParams; before that its layoutParams are
        // null and the cast would throw.
        adContainer.addView(mpuAdView)
        // The MPU slot is revealed 200 ms later on the main looper; if that fails by then, the
        // error is swallowed.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                news_ad.visibility = View.VISIBLE
            } catch (e: Exception) {

            }
        }, 200)

        //Ad Size
        val mpuLayoutParams = mpuAdView.layoutParams as RelativeLayout.LayoutParams
        mpuLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        mpuAdView.layoutParams = mpuLayoutParams

        // The LMPU path comes from the list model's category, while the sponsor and MPU paths use
        // the detail model's categoryTitle.
        lmpuAdView.adUnitId = AdManager.buildLmpuPath(newsListModel?.category, 1)
        lmpuAdView.setAdSizes(AdSize.FLUID)

        val lmpuAdContainer = news_lmpu_ad
        lmpuAdContainer.addView(lmpuAdView)
        // Same delayed reveal as the MPU slot, for the LMPU container.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                news_lmpu_ad.visibility = View.VISIBLE
            } catch (e: Exception) {

            }
        }, 200)

        val lmpuLayoutParams = lmpuAdView.layoutParams as RelativeLayout.LayoutParams
        lmpuLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        lmpuAdView.layoutParams = lmpuLayoutParams


        /*
            End Set Sponsor (News Ad) View
         */
        contentLoaded = true
        // The presenter's openNews call and the three ad loads run now only if the fragment is
        // already resumed; otherwise onResume does both once it resumes.
        if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {

            if (newsModel != null) {
                newsListModel?.let {
                    presenter.openNews(requireActivity(), newsModel, it)
                }
            }

            try {
                sponsorAdView.loadAd(adRequest.build())
                mpuAdView.loadAd(adRequest.build())
                lmpuAdView.loadAd(lmpuAdRequest.build())
            } catch (e: Exception) {

            }
        }

        // Clearing the flag makes the next onResume load the banner ads, even if they were just
        // loaded above because the fragment was already resumed.
        adsLoaded = false
    }

    /**
     * Builds a native recommendation unit for the current article URL, asking for four items. Each
     * call replaces nativeUnit, and TaboolaNativeListener receives the unit's events.
     */
    private fun initTaboola(settings: ArticleThumbnails.ThumbnailSettings) {
        // Initialize publisher info
        val publisherInfo = TBLPublisherInfo(BuildInfo.repositoryName)
            .setApiKey(BuildInfo.commitHash)

        // Create TBLNativePage to handle the page
        val nativePage =
            Taboola.getNativePage(settings.contentType, newsDetailModel?.url)

        // Create the TBLRequestData with the desired fields
        val request: TBLRequestData = TBLRequestData()
            .setRecCount(4)
            .setAvailable(true)

        // Build the native unit to handle the recommendations
        nativeUnit = nativePage.build(
            settings.variant,
            publisherInfo,
            request,
            TaboolaNativeListener()
        )
    }

    /**
     * Result callbacks only log failures; success goes to showRecommendations.
     */
    private fun fetchRecommendations() {
        nativeUnit?.fetchRecommendations(object : TBLRecommendationRequestCallback {

            override fun onRecommendationsFailed(throwable: Throwable?) {
                println("Taboola | onRecommendationsFailed: ${throwable?.message}")
            }

            override fun onRecommendationsFetched(recommendationsResponse: TBLRecommendationsResponse?) {
                println("Taboola | fetchInitialContent | onRecommendationsFetched")
                showRecommendations(recommendationsResponse)
            }
        })
    }

    private fun showRecommendations(recommendationsResponse: TBLRecommendationsResponse?) {
        // Only the first placement that the map yields is used.
        val currentPlacement =
            recommendationsResponse?.placementsMap?.values?.iterator()?.next()
        if(currentPlacement != null) {
            // The callback can arrive after the fragment has left its activity, so views are
            // touched only while the fragment is still attached.
            if (activity == null) {
                return
            }
            if (!isAdded) {
                return
            }
            //Show Related News Container
            if (NumberFormatter.isCollectionNotEmpty(currentPlacement.items)) {

                related_news_container.visibility = View.VISIBLE

                val adItem = AdItem()
                adItem.visible = true

                // A fresh fluid ad view is built for each response and handed to the adapter
                // through AdItem. It is loaded now only when resumed; otherwise onResume loads it.
                engageyaFluid = AdManagerAdView(requireContext())
                engageyaFluid.adUnitId = AdManager.buildFluidPath(newsListModel?.category, 0)
                engageyaFluid.setAdSizes(AdSize.FLUID)
                adItem.adView = engageyaFluid

                if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    engageyaFluid.loadAd(adRequest.build())
                }

                val adapter = RecommendationAdapter(currentPlacement.items, adItem)

                val mLayoutManager = LinearLayoutManager(activity)

                recommended_videos.layoutManager = mLayoutManager
                recommended_videos.adapter = adapter
            }
        }
    }

    /**
     * Loads the photo's list URL into the viewer's page. A null view throws at the !! before Glide
     * receives it.
     */
    fun loadPhotoThumbnail(view: ImageView?, photoDetailModel: PhotoDetailModel?) {
        Glide.with(requireActivity())
            .load(photoDetailModel?.photoListURL)
            .into(view!!)
    }

    /**
     * Replaces the spinner with the no-data layout, whose retry button reruns onViewReady.
     */
    override fun showError(networkError: NetworkError?) {
        if (activity == null) {
            return
        }
        if (!isAdded) {
            return
        }
        no_data_layout.visibility = View.VISIBLE
        progress.visibility = View.GONE
    }

    /**
     * showPhotoGallery must run first so that dialog holds a fresh overlay before it is passed to
     * the builder. Each page change rebinds that overlay to the photo selected in photoList.
     */
    fun showPhotoViewer(photoList: List<PhotoDetailModel>, startPosition: Int) {
        //Set overlay view
        showPhotoGallery(ArrayList(), startPosition)
        viewer = PhotoViewer.Builder(requireActivity(), photoList) { imageView, photoDetail ->
            loadPhotoThumbnail(
                imageView,
                photoDetail
            )
        }
            .setStartPosition(startPosition)
            .setOverlayView(dialog)
            .setOnPageChanged { selected ->
                dialog?.bindPhotoDetail(photoList[selected])
            }
            .show()

    }

    /**
     * The overlay is bound to the gallery response's photo at startPosition only when
     * photoDetailResponse is set. Its dismiss action calls viewer, which showPhotoViewer assigns
     * before any tap can happen.
     */
    fun showPhotoGallery(photos: List<String>, startPosition: Int) {
        val imageViewerOverlayView = ImageViewerOverlayView(
            requireActivity()
        )
        photoDetailResponse?.let {
            imageViewerOverlayView.bindPhotoDetail(it.photoDetail[startPosition])
        }
        imageViewerOverlayView.onDismissClick = {
            viewer.dismiss()
        }
        dialog = imageViewerOverlayView
    }

    /**
     * Binds a video to the player and the page. It resets the player, wires the share buttons, the
     * analytics listeners and the ad slots, and asks the presenter to resolve the playable URL.
     * The video itself is added later in playVideo.
     */
    override fun showVideoDetail(videoModel: VideoDetailModel) {
        if (activity == null) {
            return
        }
        if (!isAdded) {
            return
        }
        this.videoDetailModel = videoModel
        val imageLayoutParameters = brightcove_video_view?.layoutParams
        imageLayoutParameters?.height = (getScreenWidth() * AppConfig.TabletImageRatio.toDouble()).toInt()
        brightcove_video_view?.layoutParams = imageLayoutParameters
        // Any earlier playback is stopped and the playlist cleared before the new video is set up.
        // The page also scrolls back to the top, and failures here are ignored.
        try {
            if (brightcove_video_view.isPlaying) {
                brightcove_video_view.stopPlayback()
            }
            brightcove_video_view.clear()
            news_content_container.smoothScrollTo(0, 0)
        } catch (e: Exception) {

        }
        progress.visibility = View.GONE
        no_data_layout.visibility = View.GONE

        share_whatsapp.setOnClickListener {
            val shareHelper = ShareHelper()
            if (activity != null) {
                shareHelper.shareWhatsapp(requireActivity(), videoModel?.title + "\n" + videoModel?.getuRL())
            }
        }

        share.setOnClickListener {
            val shareHelper = ShareHelper()
            if (activity != null) {
                shareHelper.shareDefault(requireActivity(), videoModel?.title + "\n" + videoModel?.getuRL())
            }
        }

        share_facebook.setOnClickListener {
            val shareHelper = ShareHelper()
            if (activity != null) {
                shareHelper.shareFacebook(requireActivity(), videoModel?.title + "\n" + videoModel?.getuRL())
            }
        }

        share_twitter.setOnClickListener {
            val shareHelper = ShareHelper()
            if (activity != null) {
                shareHelper.shareTwitter(requireActivity(), videoModel?.title + "\n" + videoModel?.getuRL())
            }
        }

        news_title.text = videoModel?.title
        // The description's HTML is turned into plain text, and characters up to and including
        // space are trimmed from both ends. For example, "<p>Hello</p>" becomes "Hello\n\n" after
        // fromHtml, then "Hello".
        news_sub_content.text =
            HtmlCompat.fromHtml(videoModel?.description.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim { it <= ' ' }
        brightcove_video_view.visibility = View.VISIBLE


        // Related program videos report clicks back to this fragment through onVideoClick.
        val adapter = ProgramVideoListAdapter(activity, this, videoModel?.programVideos)
        recommended_videos.adapter = adapter
        related_news_container.visibility = View.VISIBLE


        //Set poster image for brightcove first loading
        val videoStillOptions: MutableMap<String, Any?> = HashMap()
        // A larger poster is requested by rewriting the size parameters; for example,
        // "…width=96&height=96" becomes "…width=300&height=150".
        videoModel?.videoImageURL?.replace("width=96&height=96","width=300&height=150")?.let { stillUrl ->
            videoStillOptions["video_still"] = URI(stillUrl)
            brightcove_video_view.eventEmitter.emit("setVideoStill", videoStillOptions)
        }


        // The following listeners forward player events to the analytics tracker at the player's
        // current position: pause, play, stop and completion map to the matching tracker event
        // types.
        eventEmitter?.on("pause"){

            analytics?.let {
                val time = brightcove_video_view.currentPosition
                it.sendProgramEvent(Player.EventType.PAUSE, time)
            }
        }

        // Each progress event restarts the program and content timing with the duration and
        // playhead, but only once the duration is positive.
        eventEmitter?.on("progress"){ event ->

            val videoDuration = event.properties["durationLong"] as Long
            val playheadPosition = event.properties["playheadPositionLong"] as Long

            if(videoDuration > 0){

                analytics?.let {
                    it.startProgram(videoDuration.toInt())
                    it.startContent(playheadPosition.toInt())
                }
            }


        }

        eventEmitter?.on("play"){

            try {
                if (brightcove_video_view.videoDisplay is ExoPlayerVideoDisplayComponent) {
                    (brightcove_video_view.videoDisplay as ExoPlayerVideoDisplayComponent).exoPlayer
                }
            } catch (e: Exception) {
            }

            analytics?.let {
                val time = brightcove_video_view.currentPosition
                it.sendProgramEvent(Player.EventType.PLAY, time)
            }
        }

        // A seek is reported as pause, seek and play at offsets of 0, 10 and 20 from the current
        // position; for example, 5000 gives 5000, 5010 and 5020.
        eventEmitter?.on("didSeekTo"){

            analytics?.let {
                it.sendProgramEvent(Player.EventType.PAUSE, brightcove_video_view.currentPosition)
                it.sendProgramEvent(Player.EventType.SEEK , brightcove_video_view.currentPosition + 10)
                it.sendProgramEvent(Player.EventType.PLAY , brightcove_video_view.currentPosition + 20)
            }

        }

        eventEmitter?.on("stop"){
            analytics?.let {
                it.sendProgramEvent(Player.EventType.STOP, brightcove_video_view.currentPosition)
            }
        }

        eventEmitter?.on("completed"){
            analytics?.let {
                it.sendProgramEvent(Player.EventType.COMPLETE, brightcove_video_view.currentPosition)
            }
        }

        eventEmitter?.on("error"){
            if(it.properties != null){
                if (it.properties["error"] != null) {
                    val errorType = it.properties["error"] is ExoPlaybackException
                }
            }
        }

        //Set Taggings
        categoryTags = videoModel?.categoryTags as ArrayList<String>?

        // Check for adTags in the video model
        var adTags = videoModel?.adTags as ArrayList<String>?

        if (adTags == null) {
            // Without model tags the list starts with the "Video-Galeri" tag, followed by the
            // normalized video category, if there is one.
            adTags = ArrayList(5)

            adTags.add("Video-Galeri")

            val normalizedCategory = AdManager.formatPathSegment(videoModel?.videoCategory)
            if (normalizedCategory != null && normalizedCategory.isNotEmpty())
                adTags.add(normalizedCategory.toString())

            if (videoModel?.adTags != null) {
                if ((videoModel.adTags?.size ?: 0) > 0) {
                    for (tag in videoModel.adTags) {
                        adTags.add(tag)
                    }
                }
            }
        }

        if (AppConfig.isStaging) {
            adTags.add("stg-test")
        }

        adRequest.addCustomTargeting("ntv_cat", adTags)
        adTags.add("lmpu1")
        lmpuAdRequest.addCustomTargeting("ntv_cat", adTags)


        //Set Ad
        try {
            // All video ad setup runs in one try block, so a failure stops the remaining slots.
            // Unlike the article path, the containers are shown at once instead of after a delay.
            sponsorAdView.adUnitId = AdManager.buildSponsorPath(videoModel?.videoCategory, AdManager.videoGalleryPath)
            sponsorAdView.setAdSizes(*AdManager.bannerSizes)
            val container: LinearLayout = ad_card
            container.addView(sponsorAdView)

            mpuAdView.adUnitId = AdManager.buildBannerUrl(videoModel?.videoCategory, 0, AdManager.videoGalleryPath)
            mpuAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
            news_ad.visibility = View.VISIBLE

            val adContainer = news_ad
            adContainer.addView(mpuAdView)

            //Ad Size
            val mpuLayoutParams = mpuAdView.layoutParams as RelativeLayout.LayoutParams
            mpuLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            mpuAdView.layoutParams = mpuLayoutParams

            lmpuAdView.adUnitId = AdManager.buildVideoGalleryPath(videoModel?.videoCategory, 1)
            lmpuAdView.setAdSizes(AdSize.FLUID)

            news_lmpu_ad.visibility = View.VISIBLE

            val lmpuAdContainer = news_lmpu_ad
            lmpuAdContainer.addView(lmpuAdView)

            val lmpuLayoutParams = lmpuAdView.layoutParams as RelativeLayout.LayoutParams
            lmpuLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            lmpuAdView.layoutParams = lmpuLayoutParams
        } catch (e: Exception) {

        }

        // Playback waits for the presenter to resolve the video URL; playVideo is reached only
        // through showRedirectUrl.
        videoModel?.videoURL?.let {
            presenter.resolveRedirect(it)
        }

        contentLoaded = true
        // Ads and the presenter's open call run now only when resumed; otherwise onResume does
        // them. The list model takes priority, and openVideoGallery is used only for gallery
        // items.
        if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            try {
                sponsorAdView.loadAd(adRequest.build())
                mpuAdView.loadAd(adRequest.build())
                lmpuAdView.loadAd(lmpuAdRequest.build())
            } catch (e: Exception) {

            }

            if (videoModel != null) {
                val listModel = newsListModel
                if (listModel != null) {
                    videoDetailModel?.let {
                        presenter.openVideo(requireActivity(), it, listModel)
                    }
                } else {
                    videoGalleryItem?.let { galleryItem ->
                        videoDetailModel?.let {
                            presenter.openVideoGallery(requireActivity(), it, galleryItem)
                        }
                    }
                }
            }
        }

        try {
            val finalAdTags = ArrayList<String>()

            if(videoDetailModel != null) {
                videoDetailModel?.adTags?.let {
                    finalAdTags.addAll(it)
                }
            }
        } catch (e: Exception) {

        }

        adsLoaded = false
    }

    /**
     * Adds a seek-bar marker for every IMA cue point once the ads manager has loaded. The markers
     * are one pixel high and transparent, so they take part in seeking without being seen.
     */
    private fun setupMediaController(videoView: BaseVideoView) {
        val mediaController =
            BrightcoveMediaController(brightcove_video_view)
        mediaController.addListener("adsManagerLoaded") { e: Event ->
            val manager = e.properties["adsManager"] as AdsManager
            val cuePoints = manager.adCuePoints
            for (i in cuePoints.indices) {
                val cuePoint = cuePoints[i]
                val seekBar = mediaController.brightcoveSeekBar
                //addMarker takes an integer value
                val cuePointInt = if (cuePoint < 0) seekBar.max else (cuePoint * 1000L).toInt()
                seekBar.addMarker(cuePointInt)
                seekBar.setMarkerHeight(1)
                seekBar.setMarkerColor(Color.TRANSPARENT)
            }
        }
        videoView.setMediaController(mediaController)
    }

    /**
     * Opens another detail screen holding a single item built from the program video. Its "video"
     * content type makes onViewReady in the new fragment request video detail.
     */
    override fun onVideoClick(videoModel: ProgramVideoModel) {
        val newsListModel = NewsListModel()
        newsListModel.contentID = videoModel.id
        newsListModel.contentTitle = videoModel.title
        newsListModel.contentType = "video"
        newsListModel.category = videoModel.videoCategory
        val modelList = ArrayList<NewsListModel>()
        modelList.add(newsListModel)
        if (activity != null) {
            activity?.startActivity(
                    activity?.let { NewsDetailActivity.newIntent(it, newsListModel.contentID.toString(), modelList) }
            )
        }
    }

    /**
     * Switches to the UI thread before touching the player. The URL is kept so onResume can replay
     * it after onStop has cleared the player.
     */
    override fun showRedirectUrl(url: String) {

        activity?.runOnUiThread {
            playVideo(url)
            pendingResult = url
        }

    }

    /**
     * Adds the resolved HLS video with its poster and sets up IMA ads for it. It starts playback
     * only when the fragment is resumed; otherwise onResume starts it because playbackReady is now
     * set.
     */
    fun playVideo(url: String?){
        if (activity == null) {
            return
        }
        if (!isAdded) {
            return
        }


        playbackReady = true
        val urlBuilder = AdVmapUrlBuilder()
        // The VMAP URL uses the formatted video category, the app version (empty when unknown) and
        // the category tags filled in showVideoDetail.
        val adTag = urlBuilder.buildVmapUrl(false, AdManager.formatPathSegment(videoDetailModel?.videoCategory), appVersion ?: "", categoryTags)

        val finalUrl: Video?

        finalUrl = url?.let { Video.createVideo(it, DeliveryType.HLS) }

        //Set video poster image
        if(finalUrl != null) {
            finalUrl.properties?.let {
                videoDetailModel?.videoImageURL?.replace("width=96&height=96","width=300&height=150")?.let { stillUrl ->
                    it.put("stillImageUri", URI(stillUrl))
                }
            }
        }

        // The video is added and then stopped, so it does not start before initAds has registered
        // the ad listeners and the lifecycle check below allows it.
        brightcove_video_view.add(finalUrl)
        brightcove_video_view.stopPlayback()

        initAds(adTag)

        if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            brightcove_video_view.start()
        }
    }


    /**
     * Registers the ad analytics listeners, the ads-request responder and the ad controller on the
     * player's emitter. A later call with the same emitter returns early, so the responder keeps
     * the ad URL from the first call.
     */
    private fun initAds(adUrl: String) {
        // Listeners and the controller are set up once per emitter.
        if (adsEmitter === eventEmitter) return
        adsEmitter = eventEmitter
        val imaSdkFactory = ImaSdkFactory.getInstance()

        eventEmitter?.let {
            it.on("adStarted") { event: Event ->

                analytics?.let { a ->

                    val adEvent = event.properties["adEvent"] as AdEvent
                    val adId = adEvent.ad!!.adId
                    // The ad duration is truncated to whole units before setAdBreak; for example,
                    // 15.7 becomes 15.
                    val adDuration = adEvent.ad!!.duration.toInt()

                    a.setAdBreak(adId, adDuration)
                    a.sendAdEvent(Player.EventType.PLAY, null)
                }
            }
        }

        eventEmitter?.let {
            it.on("adsManagerLoaded") { event: Event ->
                if (event.properties["adsManager"] != null) {
                    val adsManager =
                        event.properties["adsManager"] as AdsManager
                }
            }
        }

        eventEmitter?.let {
            it.on("didFailToPlayAd"){
                Log.v("", it.type)
            }
        }

        eventEmitter?.let {
            it.on("adCompleted") {
                Log.v("", it.type)
                analytics?.let { a ->
                    a.sendAdEvent(Player.EventType.COMPLETE, null)
                }
            }
        }

        eventEmitter?.let {
            // Content pausing for an ad and resuming after it are reported as program pause and
            // play at the player's position.
            it.on("willResumeContent") {
                Log.v("", it.type)
                analytics?.let { a ->
                    a.sendProgramEvent(Player.EventType.PLAY, brightcove_video_view.currentPosition)
                }
            }
        }

        eventEmitter?.let {
            it.on("willInterruptContent") {
                analytics?.let { a ->
                    a.sendProgramEvent(Player.EventType.PAUSE, brightcove_video_view.currentPosition)
                }
            }
        }

        eventEmitter?.let {
            it.on("adsRequestForVideo") { event: Event ->
                val request = imaSdkFactory.createAdsRequest()
                // The plugin's request for ads is answered with a single AdsRequest for the VMAP
                // URL, put in the event's adsRequests property.
                request.setAdTagUrl(adUrl)
                val requestList: MutableList<AdsRequest> =
                    ArrayList(1)
                requestList.add(request)
                val properties = event.properties
                properties["adsRequests"] = requestList
                // respond hands the filled event back to the player so it can go on with the ad
                // request.
                eventEmitter?.respond(event)
            }
        }

        try {
            // The controller is built with ad rules on, so the VMAP response decides when ads
            // play; any error while building it is swallowed.
            playerController = eventEmitter?.let {
                AdPlayerController.Builder(
                    brightcove_video_view,
                    it
                ).setUseAdRules(true).build()
            }
        } catch (e:Exception){

        }
    }

    /**
     * Stops and clears the player and pauses the ads. pendingResume makes onResume re-add the
     * video from pendingResult, since clear() removed it.
     */
    override fun onStop() {
        super.onStop()
        lifecycleUtil?.fragmentOnStop()

        pendingResume = true
        try {
            brightcove_video_view.stopPlayback()
            brightcove_video_view.clear()
            brightcove_video_view.eventEmitter.emit("fragmentStopped")
            mpuAdView.pause()
            sponsorAdView.pause()
            lmpuAdView.pause()
        } catch (e: Exception) {

        }

    }

    /**
     * The fragmentDestroyed event is emitted before off() removes every listener on the emitter,
     * so current listeners still receive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            brightcove_video_view.stopPlayback()
            brightcove_video_view.clear()
            brightcove_video_view.eventEmitter.emit("fragmentDestroyed")
        }catch (e: Exception) {

        }
        brightcove_video_view.eventEmitter.off()
        lifecycleUtil?.let {
            it.onDestroyView()
        }
    }

    /**
     * The helper is notified first, then the three ad views are destroyed before the player is
     * cleared; each step's errors are swallowed.
     */
    override fun onDestroy() {
        lifecycleUtil?.fragmentOnDestroy()

        try {
            mpuAdView.destroy()
            lmpuAdView.destroy()
            sponsorAdView.destroy()
        }catch (e: Exception) {

        }

        try {
            brightcove_video_view.stopPlayback()
            brightcove_video_view.clear()
            brightcove_video_view.eventEmitter.emit("fragmentDestroyed")
        }catch (e: Exception) {

        }

        super.onDestroy()
    }

    /**
     * Repeats the stop and clear done in onDestroyView, with errors ignored, before notifying the
     * helper.
     */
    override fun onDetach() {
        super.onDetach()
        try {
            brightcove_video_view.stopPlayback()
            brightcove_video_view.clear()
            brightcove_video_view.eventEmitter.emit("fragmentDestroyed")
        }catch (e: Exception) {

        }
        lifecycleUtil?.let {
            it.onDetach()
        }
    }

    /**
     * The player helper is started only when the fragment is marked visible to the user.
     */
    override fun onStart() {
        super.onStart()
        if (userVisibleHint) {
            lifecycleUtil?.let {
                it.fragmentOnStart()
            }
        }
    }

    /**
     * Video and ads are paused before super.onPause runs.
     */
    override fun onPause() {
        lifecycleUtil?.fragmentOnPause()

        try {
            brightcove_video_view.pause()
            mpuAdView.pause()
            sponsorAdView.pause()
            lmpuAdView.pause()
        } catch (e: Exception)  {

        }

        super.onPause()
    }

    /**
     * Resumes the ads and replays the video after a stop, then loads any ads that are still
     * pending and restarts prepared playback. It also repeats the presenter's open call for the
     * current content and may show the interstitial once.
     */
    override fun onResume() {

        try {
            mpuAdView.resume()
            sponsorAdView.resume()
            lmpuAdView.resume()
        } catch (e: Exception) {

        }

        try {
            if(pendingResume) {
                pendingResume = false
                showRedirectUrl(pendingResult)
            }
        } catch (e: Exception) {

        }

        if(isAdded) {
            // The analytics session starts here unless an interstitial is ready and has not yet
            // been shown.
            if (!AdManager.hasReadyAd() || interstitialShown) {
                GemiusTracker.startSession(requireActivity(), false)
            }
        }


        if(isAdded) {
            // This block runs only after a show method has cleared adsLoaded; setting the flag
            // again stops later resumes from reloading the ads.
            if (!adsLoaded) {

                try {
                    lmpuAdView.loadAd(lmpuAdRequest.build())
                    mpuAdView.loadAd(adRequest.build())
                    sponsorAdView.loadAd(adRequest.build())
                    engageyaFluid.loadAd(adRequest.build())
                } catch (e: Exception) {

                }
                adsLoaded = true


                try {
                    // Playback restarts only for a video that playVideo prepared, and not while
                    // the fragment is being removed.
                    if (playbackReady && isAdded && !isRemoving) {
                        brightcove_video_view.start()
                        lifecycleUtil?.fragmentOnResume()
                    }
                } catch (e: Exception) {

                }
            }
        }


        // The open call is repeated on every resume, for article detail first, then video detail
        // (through the list model or the gallery item).
        if(isAdded) {
            val detailModel = newsDetailModel
            if (detailModel != null) {
                newsListModel?.let { listModel ->
                    presenter.openNews(requireActivity(), detailModel, listModel)
                }
            } else {
                val videoModel = videoDetailModel
                if (videoModel != null) {
                    val listModel = newsListModel
                    if (listModel != null) {
                        presenter.openVideo(requireActivity(), videoModel, listModel)
                    } else {
                        videoGalleryItem?.let { videoGalleryItem ->
                            presenter.openVideoGallery(requireActivity(), videoModel, videoGalleryItem)
                        }
                    }
                }
            }
        }


        //Interstitial Ad Controls
        try {
            // The interstitial is limited to items that have a category and whose content type is
            // not "video".
            if((newsListModel?.category != null) && (!(newsListModel?.contentType.equals("video")))) {
                if( (!interstitialShown) && AdManager.hasReadyAd() ) {
                    // The interval comes from the presenter's version config, with 10 used when it
                    // is absent.
                    AdManager.showInterstitial((presenter.checkVersion()?.interstitialAdInterval ?: 10))
                    if (requireActivity() is NewsDetailActivity) {
                        (requireActivity() as NewsDetailActivity).setPagingEnabled(false)
                        // Paging in the host activity is off while the interstitial appears, then
                        // after 500 ms the ad overlay is hidden and paging is turned back on.
                        Handler(Looper.getMainLooper()).postDelayed({
                            try {
                                ad_layout.visibility = View.GONE
                                (requireActivity() as NewsDetailActivity).setPagingEnabled(true)
                            } catch (e: Exception) {

                            }
                        }, 500)
                    }

                    interstitialShown = true
                }
            }
        } catch (e:Exception){

        }

        super.onResume()
    }

    /**
     * The ad overlay is shown only while this fragment has not yet shown its interstitial.
     */
    fun showAdLayout() {
        try {
            if(!interstitialShown) {
                ad_layout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }

    override fun setUp() {
        super.setUp()
    }

    /**
     * Empty listener passed to the native unit when it is built in initTaboola.
     */
    private class TaboolaNativeListener : TBLNativeListener()


}
