/*
 * Shows the detail screen for one program and plays its videos in a Brightcove player with IMA ads
 * and Gemius tracking. The program id from the intent goes to the presenter, and the view
 * callbacks showProgramDetail and showError then fill the screen or show the error layout. When
 * the program has videos, the first one (and later any tapped in the list) has its URL redirect
 * resolved off the main thread. The resolved URL is then loaded as HLS with a VMAP ad URL built
 * from that video's ad tags. Player events feed the tracker, and LifecycleUtil, created in
 * onCreate, relays the activity lifecycle to the player.
 */
package com.solrinix.ntv.ui.program.programdetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.util.LifecycleUtil
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.program.ProgramDetailModel
import com.solrinix.ntv.data.network.model.response.program.ProgramVideoModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import com.gemius.sdk.stream.Player
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import programdetail.ProgramDetailPresenter
import programdetail.ProgramDetailView

import ads.ima.AdPlayerController

import app.ads.AdManager
import app.ads.AdVmapUrlBuilder
import app.ads.GemiusTracker
import app.common.ShareHelper
import app.common.ViewUtils
import app.ids.ViewIds
import app.config.AppConfig

import javax.inject.Inject

import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Acts as the presenter's view and as the click listener of the video list adapter, so tapped
 * videos arrive in onVideoClick.
 */
class ProgramDetailActivity : BaseActivity(), ProgramDetailView, ProgramVideoListAdapter.VideoClickListener {

    companion object {
        /**
         * Intent extra key written by newIntent and read back in onViewAttached and, through
         * programId, in retryLoad.
         */
        const val PROGRAM_ID = "programid"

        fun newIntent(context: Context, programID: String): Intent {
            val intent = Intent(context, ProgramDetailActivity::class.java)
            intent.putExtra(PROGRAM_ID, programID)
            return intent
        }
    }

    /**
     * Stays null when the intent has no extra, and then no detail request is made.
     */
    var programId:String? = ""
    private var videoListAdapter : ProgramVideoListAdapter? = null
    private lateinit var sponsorAdView: AdManagerAdView
    private lateinit var mpuAdView: AdManagerAdView
    /**
     * Ad tags of the video about to play; startVideoPlayback reads them to build the VMAP URL, so
     * they must be set before the redirect task finishes.
     */
    private var adTags:ArrayList<String>? = null
    /**
     * Last program passed to showProgramDetail; it is handed to the presenter whenever the current
     * video changes.
     */
    private var program: ProgramDetailModel? = null
    private var analytics : GemiusTracker? = null
    private var eventEmitter : EventEmitter? = null
    private var lifecycleUtil: LifecycleUtil? = null
    private var currentVideo:ProgramVideoModel? = null
    private var appVersion: String? = ""
    private var adController: AdPlayerController?=null
    /**
     * VMAP URL of the video now loading; the adsRequestForVideo listener reads this property each
     * time it fires, so later videos get their own URL.
     */
    private var adVmap: String = ""
    /**
     * Keeps registerAdListeners to a single run, although startVideoPlayback calls it for every
     * video.
     */
    private var adListenersRegistered = false

    @Inject
    lateinit var presenter : ProgramDetailPresenter<ProgramDetailView>

    /**
     * Injection and presenter attachment happen only when component is non-null. The player is
     * set up either way, right after the layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Creates the player only after setContentView, because initPlayer and setupViews look up
        // views in the inflated layout.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_program_detail)
        val component = getComponent()
        // With no component, injection and attachView are skipped, so presenter is never set on
        // that path.
        if (component != null) {
            component.injectProgramDetailActivity(this)
            presenter.attachView(this)
        }
        initPlayer(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each lifecycle override forwards to LifecycleUtil only when initPlayer has created it.
        if (lifecycleUtil != null) {
            lifecycleUtil!!.activityOnDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        if (lifecycleUtil != null) {
            lifecycleUtil!!.activityOnPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (lifecycleUtil != null) {
            lifecycleUtil!!.activityOnResume()
        }
    }


    override fun onStart() {
        super.onStart()
        if (lifecycleUtil != null) {
            lifecycleUtil!!.activityOnStart()
        }
        // Runs on every onStart, so each return to this screen starts a tracking session again.
        GemiusTracker.startSession(this, false)
    }

    override fun onStop() {
        super.onStop()
        if (lifecycleUtil != null) {
            lifecycleUtil!!.activityOnStop()
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Reads the extra stored by newIntent; a missing extra gives null and no request.
        programId = intent.getStringExtra(PROGRAM_ID)
        programId?.let {
            presenter.getProgramDetail(it)
        }
    }

    override fun onVideoClick(video: ProgramVideoModel) {
        // Clears the player before the next video is queued, so the old video is not played on
        // with the new one.
        findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).clear()
        resolveRedirect(video.getVideoURL())
        // Setting currentVideo and adTags after starting the task still comes first, because
        // onPostExecute runs on the main thread only after this method returns.
        currentVideo = video
        adTags = video.getAdTags() as ArrayList<String>?
        presenter.onProgramVideoChanged(this, program,currentVideo)
    }

    // Resolves the redirect of the video URL without following it
    @SuppressLint("StaticFieldLeak")
    inner class FetchRedirectTask : AsyncTask<String, Void, String>() {
        /**
         * Makes one request with redirects off and returns the Location header, or the input URL
         * when the header is missing or any exception is thrown. For example, a 302 with a
         * Location header yields that target URL, while a 200 with no Location yields the input
         * URL unchanged.
         */
        override fun doInBackground(vararg params: String): String? {
            return try {
                val client = OkHttpClient.Builder()
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .build()

                val request = Request.Builder()
                        .url(params[0])
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build()
                val response = client.newCall(request).execute()
                // Only the header is needed, so the body is closed at once to free the connection.
                response.body?.close()
                response.header("Location", params[0])
            } catch (e: Exception) {
                e.printStackTrace()
                params[0]
            }
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // Drops the result when the activity is finishing, so no playback starts on a closing
            // screen.
            if (!this@ProgramDetailActivity.isFinishing) {
                result?.let { startVideoPlayback(it) }
            }
        }
    }

    /**
     * Starts the async lookup; playback begins later in FetchRedirectTask.onPostExecute.
     */
    private fun resolveRedirect(url: String) {
        hideLoading()
        FetchRedirectTask().execute(url)
    }

    private fun startVideoPlayback(videoUrl: String) {
        // A null appVersion is passed as an empty string; adTags may be null and is passed as it
        // is.
        val vmap = AdVmapUrlBuilder()
            .buildVmapUrl(false, "ntv-programlari", appVersion ?: "", adTags )

        val video = Video.createVideo(videoUrl, DeliveryType.HLS)
        // Set before add(), whose ad request is answered at once by listeners already registered.
        adVmap = vmap
        findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).add(video)
        findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).start()
        hideLoading()
        try {
            // Exceptions from listener setup are swallowed, so playback that has already started
            // goes on.
            registerAdListeners()
        } catch (e: Exception) {
        }
    }

    private fun initPlayer(savedInstanceState: Bundle?) {

        // LifecycleUtil wraps the player view and gets onCreate here; the other lifecycle methods
        // relay through it later.
        lifecycleUtil = LifecycleUtil(findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view))
        lifecycleUtil!!.onCreate(savedInstanceState, this)
        setupViews()
    }

    fun setupViews(){
        val activity = this
        findViewById<CardView>(ViewIds.try_again_button).setOnClickListener { view -> retryLoad(activity, view) }

        analytics = GemiusTracker(this)
        // Stores the player's emitter; both the playback and ad listeners are attached to this one
        // instance.
        eventEmitter = findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getEventEmitter()

        val params:ViewGroup.LayoutParams = findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).layoutParams
        // Height is getLocationStatus() times AppConfig.TabletImageRatio, with the fraction
        // dropped by toInt.
        params.height = (getLocationStatus() * AppConfig.TabletImageRatio.toDouble()).toInt()
        findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).layoutParams = params
        setupMediaController(findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view))

        try {
            // Falls back to a fixed version string when the package lookup fails; the value ends
            // up in the VMAP URL.
            appVersion  = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            appVersion = "2.3.2"
        }

        findViewById<ImageView>(ViewIds.icon_back).setOnClickListener { view -> onBackClicked(activity, view) }

        val linearLayoutManager = LinearLayoutManager(this)
        // The adapter starts with no items; showProgramDetail fills it.
        videoListAdapter = ProgramVideoListAdapter(this, this, null)
        findViewById<RecyclerView>(ViewIds.program_list).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(ViewIds.program_list).adapter = videoListAdapter

        val extras = Bundle()
        // In staging builds the category gets a test prefix; the same value is used as the ntv_cat
        // targeting key of both banner requests.
        val category =
            (if(AppConfig.isStaging) "stg-test," else "") +
        "ntv-programlari"

        extras.putString("ntv_cat", category)
        // The same request object loads both the sponsor banner and the MPU banner.
        val admanagerAdRequest = AdManagerAdRequest.Builder()
                .addCustomTargeting("ntv_cat", category)
                .build()

        sponsorAdView = AdManagerAdView(this)
        sponsorAdView.adUnitId = AdManager.buildSponsorPath("ntv-programlari", AdManager.videoGalleryPath)
        sponsorAdView.setAdSizes(*AdManager.bannerSizes)
        sponsorAdView.loadAd(admanagerAdRequest)
        // Hides the image view inside the sponsor container before the ad view is added to it.
        findViewById<View>(ViewIds.ldb_ad_view).findViewById<ImageView>(ViewIds.mpu_view).visibility = View.GONE
        (findViewById<View>(ViewIds.ldb_ad_view) as RelativeLayout).addView(sponsorAdView)

        mpuAdView = AdManagerAdView(this)
        // Same section as the sponsor ad, with 0 passed as the second argument of buildBannerUrl.
        mpuAdView.adUnitId = AdManager.buildBannerUrl("ntv-programlari",  0, AdManager.videoGalleryPath)

        mpuAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        mpuAdView.loadAd(admanagerAdRequest)
        (findViewById<View>(ViewIds.mpu_ad_view) as RelativeLayout).addView(mpuAdView)

        // The cast works because addView gave the ad view RelativeLayout params from its
        // RelativeLayout parent; centring must come after addView for that reason.
        val params2: RelativeLayout.LayoutParams = mpuAdView.layoutParams as RelativeLayout.LayoutParams
        params2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        mpuAdView.layoutParams = params2
        val params3: RelativeLayout.LayoutParams = sponsorAdView.layoutParams as RelativeLayout.LayoutParams
        params3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        sponsorAdView.layoutParams = params3

    }

    private fun setupMediaController(videoView: BaseVideoView) {
        // Listens for adsManagerLoaded to draw ad cue markers on this controller's seek bar.
        val mediaController = BrightcoveMediaController(findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view))
        mediaController.addListener("adsManagerLoaded") { e -> addAdCuePointMarkers(mediaController, e) }
        videoView.setMediaController(mediaController)

    }

    override fun showError(e: NetworkError) {
        // The error value is not used; any failure shows the same no-data layout, whose retry card
        // calls retryLoad.
        findViewById<View>(ViewIds.no_data_layout).visibility = View.VISIBLE
        findViewById<ProgressBar>(ViewIds.progress).visibility = View.GONE
    }

    override fun showProgramDetail(program: ProgramDetailModel) {
        findViewById<LinearLayout>(ViewIds.program_container).visibility = View.VISIBLE
        findViewById<ProgressBar>(ViewIds.progress).visibility = View.GONE
        findViewById<View>(ViewIds.no_data_layout).visibility = View.GONE

        // Kept for onVideoClick, which passes it to the presenter with the newly chosen video.
        this.program = program
        findViewById<TextView>(ViewIds.program_title).text = program.title
        // Renders the HTML description and keeps only its plain text.
        findViewById<TextView>(ViewIds.program_description).text = Html.fromHtml(program.description).toString()
        videoListAdapter?.clear()
        // With videos, the list and player are shown and free rotation is allowed; with none, the
        // cover image is shown and the screen is held in portrait.
        if(program.getProgramVideos() != null && program.getProgramVideos().size>0) {
            videoListAdapter?.setItems(program.getProgramVideos())
            findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.program_cover).visibility = View.GONE
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER)
        } else {
            findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).visibility = View.GONE
            findViewById<ImageView>(ViewIds.program_cover).visibility = View.VISIBLE
            ViewUtils.loadImage(activityContext, program.getBigPictureUrl(), findViewById<ImageView>(ViewIds.program_cover))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        findViewById<RecyclerView>(ViewIds.program_list).addItemDecoration(VerticalSpacingItemDecoration(resources.getDimension(R.dimen.home_item_space).toInt()))
        val activity = this

        findViewById<ImageView>(ViewIds.share_whatsapp).setOnClickListener { view -> shareOnWhatsapp(activity, program, view) }
        // The generic, Facebook and Twitter shares send the program feed URL. The WhatsApp share
        // instead uses the first video's link, or the feed URL when there is no video.
        findViewById<ImageView>(ViewIds.share).setOnClickListener { view -> shareGeneric(activity, program, view) }
        findViewById<ImageView>(ViewIds.share_facebook).setOnClickListener { view -> shareOnFacebook(activity, program, view) }
        findViewById<ImageView>(ViewIds.share_twitter).setOnClickListener { view -> shareOnTwitter(activity, program, view) }

        // Playback tracking and autoplay of the first video happen only when the program has at
        // least one video.
        if(program.getProgramVideos() != null && program.getProgramVideos().size>0) {
            analytics?.initPlayer("Canlı_Yayın")
            analytics?.setProgram("Canlı_Yayın", "Canlı Yayın")

            eventEmitter?.on("pause") { event -> onPauseEvent(activity, event)}
            eventEmitter?.on("progress") { event -> onProgressEvent(activity, event)}
            eventEmitter?.on("play") { event ->onPlayEvent(activity, event)}
            eventEmitter?.on("didSeekTo") { event -> onSeekEvent(activity, event)}
            eventEmitter?.on("stop") { event -> onStopEvent(activity, event)}
            eventEmitter?.on("completed") { event ->onCompletedEvent(activity, event)}
            eventEmitter?.on("error") { event -> onErrorEvent(event)}

            // adTags is set before resolveRedirect, so startVideoPlayback builds the VMAP URL from
            // the first video's tags.
            adTags = program.getProgramVideos()[0].getAdTags() as ArrayList<String>?

            resolveRedirect(program.getProgramVideos()[0].getVideoURL())
            currentVideo = program.getProgramVideos()[0]
        }
        // Runs on both paths, so with no videos the presenter gets a null currentVideo unless a
        // video was set earlier.
        presenter.onProgramVideoChanged(this, this.program, currentVideo)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the toolbar and enters full screen only if the player is not already in
        // it; portrait shows the toolbar and always emits exitFullScreen.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                findViewById<Toolbar>(ViewIds.toolbar).visibility = View.GONE
                if (!findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).isFullScreen) {
                    findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getEventEmitter()
                            .emit("enterFullScreen")
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                findViewById<Toolbar>(ViewIds.toolbar).visibility = View.VISIBLE
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getEventEmitter()
                        .emit("exitFullScreen")
            }
        }
    }

    private fun registerAdListeners() {
        // Returns at once after the first call, so each listener is added only once per activity.
        if (adListenersRegistered) return
        val imaSdkFactory = ImaSdkFactory.getInstance()
        val activity = this

        eventEmitter?.on("adStarted") { event -> onAdStarted(activity, event) }
        eventEmitter?.on("adsManagerLoaded") { event ->onAdsManagerLoaded(event)}
        eventEmitter?.on("didFailToPlayAd") { event ->onAdFailed(event)}
        eventEmitter?.on("adCompleted") { event ->onAdCompleted(activity, event)}
        eventEmitter?.on("willInterruptContent") { event ->onWillInterruptContent(activity, event)}
        // Answers the player's ad request with the current adVmap, read when the event fires.
        eventEmitter?.on("adsRequestForVideo") { event -> onAdsRequestForVideo(imaSdkFactory, adVmap, activity, event) }
        eventEmitter?.on("willResumeContent") { event ->onWillResumeContent(activity, event)}
        // The flag is set before the controller is built, so a failure in the builder does not
        // lead to the listeners being added again.
        adListenersRegistered = true
        try {
            // Builds an IMA controller on the same view and emitter only when the emitter exists;
            // otherwise adController stays null.
            adController = if (eventEmitter != null) AdPlayerController.Builder(findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view), eventEmitter!!).setUseAdRules(true).build() else null
        } catch (e: Exception) {
        }
    }

    private fun shareOnWhatsapp(activity: ProgramDetailActivity, program: ProgramDetailModel, view: View) {
        val shareHelper = ShareHelper()
        // Example: a program with title T and a first video with link L sends "T\nL"; with no
        // videos or a null link, the feed URL is used instead.
        shareHelper.shareWhatsapp(activity, program.title.plus("\n").plus(program.getProgramVideos()?.firstOrNull()?.getLink() ?: program.getProgramFeedUrl()))
    }

    private fun shareGeneric(activity: ProgramDetailActivity, program: ProgramDetailModel, view: View) {
        val shareHelper = ShareHelper()
        // Sends the title, a newline and the program feed URL.
        shareHelper.shareDefault(activity, program.title.plus("\n").plus(program.getProgramFeedUrl()))
    }

    private fun shareOnFacebook(activity: ProgramDetailActivity, program: ProgramDetailModel, view: View) {
        val shareHelper = ShareHelper()
        shareHelper.shareFacebook(activity, program.title.plus("\n").plus(program.getProgramFeedUrl()))
    }

    private fun shareOnTwitter(activity: ProgramDetailActivity, program: ProgramDetailModel, view: View) {
        val shareHelper = ShareHelper()
        shareHelper.shareTwitter(activity, program.title.plus("\n").plus(program.getProgramFeedUrl()))
    }

    private fun retryLoad(activity: ProgramDetailActivity, view: View) {
        // Restores the loading state, then asks the presenter again with the saved program id.
        activity.findViewById<View>(ViewIds.no_data_layout).visibility = View.GONE
        activity.findViewById<ProgressBar>(ViewIds.progress).visibility = View.VISIBLE
        programId?.let {
            presenter.getProgramDetail(it)
        }
    }

    private fun onBackClicked(activity: ProgramDetailActivity, view: View) {
        activity.finish()
    }

    private fun addAdCuePointMarkers(mediaController: BrightcoveMediaController, e: Event) {
        // Expects the adsManager property to be an IMA AdsManager; a missing value fails the cast.
        val adsManager = e.properties["adsManager"] as AdsManager
        val adCuePoints = adsManager.adCuePoints
        val count = adCuePoints.size
        var i = 0
        while (i < count) {
            val cuePoint = adCuePoints[i]
            // Example: cue points [0.0, 15.5, -1.0] give markers at 0 ms, 15500 ms and the seek
            // bar's max.
            val seekBar = mediaController.brightcoveSeekBar
            //Cue points are in seconds: cuePoint * 1000 converts them to milliseconds.
            //A negative cue point is placed at the very end of the SeekBar (seekBar.getMax()).
            val markerPosition = if (cuePoint < 0) seekBar.max else (cuePoint * 1000L).toInt()
            seekBar.addMarker(markerPosition)
            // Each marker is set to height 1 and a transparent colour on every loop pass.
            seekBar.markerHeight = 1
            seekBar.markerColor = Color.TRANSPARENT
            i++
        }
    }

    private fun onErrorEvent(e: Event) {
        if (e.properties != null && e.properties["error"] != null) {
            if (e.properties["error"] is ExoPlaybackException) {

            }
        }
    }

    private fun onWillResumeContent(activity: ProgramDetailActivity, event:Event) {
        Log.v("", event.type)
        // Reports content resuming after an ad as a program PLAY at the current position.
        activity.analytics?.sendProgramEvent(Player.EventType.PLAY,activity.findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getCurrentPosition())
    }

    private fun onAdsRequestForVideo(imaSdkFactory: ImaSdkFactory, vmap: String, activity: ProgramDetailActivity, event:Event) {
        // Wraps the VMAP URL in a single AdsRequest, stores the list in the event's adsRequests
        // property, then responds, which hands the request back to the player.
        val request = imaSdkFactory.createAdsRequest()
        request.setAdTagUrl(vmap)
        val adsRequests = ArrayList<AdsRequest>(1)
        adsRequests.add(request)
        val properties = event.properties
        properties["adsRequests"] = adsRequests
        activity.eventEmitter?.respond(event)
    }

    private fun onWillInterruptContent(activity: ProgramDetailActivity, event:Event) {
        // Reports the ad break interrupting content as a program PAUSE.
        activity.analytics?.sendProgramEvent(Player.EventType.PAUSE,activity.findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getCurrentPosition())
    }

    private fun onAdCompleted(activity: ProgramDetailActivity, event:Event) {
        Log.v("", event.type)
        // Reports ad completion with no extra data.
        activity.analytics?.sendAdEvent(Player.EventType.COMPLETE, null)
    }

    private fun onAdFailed(event:Event) {
        Log.v("", event.type)
    }

    private fun onAdsManagerLoaded(event:Event) {
        if (event.properties["adsManager"] != null) {
            val adsManager = event.properties["adsManager"] as AdsManager
        }
    }

    private fun onAdStarted(activity: ProgramDetailActivity, event:Event) {
        // Reads the IMA ad from the event; the ad duration is cut to whole units by toInt, so 15.7
        // becomes 15.
        if (activity.analytics != null) {
            val adEvent = event.properties["adEvent"] as AdEvent
            val adId = adEvent.ad!!.adId
            val duration = adEvent.ad!!.duration.toInt()
            activity.analytics?.setAdBreak(adId, duration)
            activity.analytics?.sendAdEvent(Player.EventType.PLAY, null)
        }
    }

    private fun onSeekEvent(activity: ProgramDetailActivity, event:Event) {
        if (activity.analytics != null) {
            // Reports a seek as PAUSE, SEEK and PLAY, each with a position derived from the
            // player's current position.
            activity.analytics?.sendProgramEvent(Player.EventType.PAUSE, activity.findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getCurrentPosition())
            activity.analytics?.sendProgramEvent(Player.EventType.SEEK, activity.findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getCurrentPosition() + 10)
            activity.analytics?.sendProgramEvent(Player.EventType.PLAY, activity.findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getCurrentPosition() + 20)
        }
    }

    private fun onPlayEvent(activity: ProgramDetailActivity, event:Event) {
        // Reports PLAY at the player's current position; the ExoPlayer lookup after it has its
        // exceptions swallowed.
        activity.analytics?.sendProgramEvent(Player.EventType.PLAY,activity.findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getCurrentPosition())
        try {
            (activity.findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).videoDisplay as ExoPlayerVideoDisplayComponent).exoPlayer
        } catch (e: Exception) {
        }
    }

    private fun onCompletedEvent(activity: ProgramDetailActivity, event:Event) {
        // Reports playback completion at the current position.
        activity.analytics?.sendProgramEvent(Player.EventType.COMPLETE,activity.findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getCurrentPosition())
    }

    private fun onStopEvent(activity: ProgramDetailActivity, event:Event) {
        // Reports a stop at the current position.
        activity.analytics?.sendProgramEvent(Player.EventType.STOP,activity.findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getCurrentPosition())
    }

    private fun onProgressEvent(activity: ProgramDetailActivity, event:Event) {
        // Both properties are cast to Long; progress with a duration of zero or less sends
        // nothing.
        val duration = event.properties["durationLong"] as Long
        val time = event.properties["playheadPositionLong"] as Long

        if (duration > 0) {
            // Runs on every progress event with a positive duration, sending the duration and
            // playhead converted from Long to Int.
            activity.analytics?.startProgram(duration.toInt())
            activity.analytics?.startContent(time.toInt())
        }
    }

    private fun onPauseEvent(activity: ProgramDetailActivity, event:Event) {
        // Reports a pause at the current position.
        activity.analytics?.sendProgramEvent(Player.EventType.PAUSE,activity.findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).getCurrentPosition())
    }
}
