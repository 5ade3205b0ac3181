/*
 * Plays one HLS stream in a Brightcove ExoPlayer view while reporting content and ad playback to a
 * GemiusTracker and requesting ads from a VMAP URL. onCreate injects the presenter and calls
 * initPlayer, whose setupPlayback reads the launch extras, registers the content event listeners
 * and starts a background task that resolves the stream URL's redirect. When that task finishes,
 * playVideo builds the VMAP URL, registers the ad listeners and only then adds and starts the
 * video. The activity lifecycle callbacks are forwarded to LifecycleUtil, which wraps the same
 * video view.
 */
package com.solrinix.ntv.ui.player

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import categorybase.BaseCategoryView
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.util.LifecycleUtil
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.solrinix.ntv.R
import com.solrinix.ntv.ui.base.BaseActivity
import com.gemius.sdk.stream.Player
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ExoPlaybackException
import ads.ima.AdPlayerController
import app.ads.AdManager
import app.ads.AdVmapUrlBuilder
import app.ads.GemiusTracker
import app.ids.ViewIds
import javax.inject.Inject

class PlayerActivity : BaseActivity() {

    /**
     * Assigned in initPlayer during onCreate; onStop and every event handler use it unguarded, so
     * it must be set before any of them run.
     */
    private lateinit var brightcoveVideoView: BrightcoveExoPlayerVideoView

    @Inject
    lateinit var presenter: BaseCategoryView<Any>

    private var lifecycleUtil: LifecycleUtil? = null

    private var streamUrl: String? = null

    private var eventEmitter: EventEmitter? = null
    private var analyticsTracker: GemiusTracker? = null
    private var adPlugin: AdPlayerController? = null
    /**
     * Set to 0 by onPlayEvent and raised by onErrorEvent for ExoPlaybackException errors, stopping
     * at 3.
     */
    private var errorRetryCount = 0

    private var placeholder = ""

    private var appVersion = ""

    /**
     * Keeps the category extra as received; videoCategory holds it with spaces turned into hyphens
     * and passed through formatPathSegment, e.g. "Top News" becomes "Top-News" before formatting.
     */
    private var rawCategory = ""
    private var videoCategory: String? = null
    private var categoryTags: ArrayList<String>? = null

    private var fromView: String? = null
    private var contentId: String? = null
    private var contentTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        // Injection and attaching the view happen only when component is non-null; otherwise
        // presenter stays uninitialized.
        component?.let {
            it.injectPlayerActivity(this)
            presenter.attachView(this)
        }
        initPlayer(savedInstanceState)

    }

    override fun onPause() {
        super.onPause()
        lifecycleUtil?.activityOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleUtil?.activityOnDestroy()
    }

    override fun onResume() {
        super.onResume()
        lifecycleUtil?.activityOnResume()
    }

    override fun onStart() {
        super.onStart()
        lifecycleUtil?.activityOnStart()
    }

    override fun onStop() {
        super.onStop()
        lifecycleUtil?.activityOnStop()
        // Playback is stopped after LifecycleUtil has been told about onStop.
        brightcoveVideoView.stopPlayback()
    }

    private fun initPlayer(savedInstanceState: Bundle?) {
        brightcoveVideoView = findViewById(R.id.brightcove_video_view)
        lifecycleUtil = LifecycleUtil(brightcoveVideoView)
        lifecycleUtil?.onCreate(savedInstanceState, this)
        setupPlayback()
    }

    private fun setupPlayback() {
        analyticsTracker = GemiusTracker(this)
        eventEmitter = brightcoveVideoView.eventEmitter
        setupMediaController(brightcoveVideoView)

        findViewById<ImageView>(ViewIds.icon_back).setOnClickListener { _->
            finish()
        }

        streamUrl = intent.getStringExtra(KEY_STREAM_URL)
        try {
            // versionName feeds the VMAP URL; if the package lookup fails, "2.0" is used instead.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            appVersion = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            appVersion = "2.0"
        }

        // Content id and title are only assigned when the extra is present; otherwise they stay
        // null and are passed to the tracker as null.
        if (intent.getStringExtra(KEY_CONTENT_ID) != null) {
            contentId = intent.getStringExtra(KEY_CONTENT_ID)
        }

        if (intent.getStringExtra(KEY_CONTENT_TITLE) != null) {
            contentTitle = intent.getStringExtra(KEY_CONTENT_TITLE)
        }

        if (intent.hasExtra(KEY_VIDEO_CATEGORY)) {
            // createIntent puts this extra even when its value is null, so hasExtra is true for a
            // null category and the elvis turns it into an empty string.
            rawCategory = intent.getStringExtra(KEY_VIDEO_CATEGORY) ?: ""
            videoCategory = AdManager.formatPathSegment(rawCategory.replace(" ", "-"))
        }



        // createIntent never sets "fromView", so this is filled only by intents built elsewhere.
        if (intent.hasExtra("fromView")) {
            fromView = intent.getStringExtra("fromView")
        }

        if (intent.hasExtra(KEY_CATEGORY_TAGS)) {
            categoryTags = intent.getStringArrayListExtra(KEY_CATEGORY_TAGS)
        }

        // Initialize Gemius tracker and program name
        analyticsTracker?.initPlayer(contentId)
        analyticsTracker?.setProgram(contentId,contentTitle)

        // Each content event is forwarded to a handler that reports it to the tracker with the
        // view's current position.
        eventEmitter?.on("pause") { event -> onPauseEvent(event) }
        eventEmitter?.on("progress") { event -> onProgressEvent(event) }
        eventEmitter?.on("play") { event -> onPlayEvent(event) }
        eventEmitter?.on("didSeekTo") { event -> onSeekEvent(event) }
        eventEmitter?.on("stop") { event -> onStopEvent(event) }
        eventEmitter?.on("completed") { event -> onCompletedEvent(event) }
        eventEmitter?.on("error") { event -> onErrorEvent(event) }

        // Runs last so streamUrl and the ad parameters are already read; playback starts
        // asynchronously once the redirect is resolved.
        fetchRedirectedUrl()
    }

    /* Play Methods */

    // Resolves the redirect target of the stream URL without following it
    @SuppressWarnings("deprecation")
    inner class FetchRedirectTask : android.os.AsyncTask<String, Void, String?>() {
        /**
         * Redirects are disabled, so a 3xx response yields its Location header: a 302 with
         * Location X returns X, while a 200 without that header returns streamUrl, as does any
         * exception.
         */
        override fun doInBackground(vararg urls: String?): String? {
            return try {
                val client = okhttp3.OkHttpClient.Builder()
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .build()

                val request = okhttp3.Request.Builder()
                    .url(urls[0].toString())
                    .cacheControl(okhttp3.CacheControl.FORCE_NETWORK) // Cache bypass
                    .build()

                val response = client.newCall(request).execute()
                // Only the headers are needed, so the body is closed right away to release the
                // connection.
                response.body?.close()

                response.header("Location", streamUrl)
            } catch (e: Exception) {
                e.printStackTrace()
                streamUrl // Fallback
            }
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // Nothing plays if the activity is finishing or no URL was resolved, which happens
            // when streamUrl was null and no Location header came back.
            if (!isFinishing && result != null) {
                runOnUiThread {
                    playVideo(result)
                }
            }
        }
    }

    private fun fetchRedirectedUrl() {
        FetchRedirectTask().execute(streamUrl)
    }

    /**
     * videoSource is non-null here because onPostExecute passes only non-null results.
     */
    private fun playVideo(videoSource: String?) {
        // videoCategory was already formatted in setupPlayback and passes through
        // formatPathSegment again here.
        var vmapUrl = AdVmapUrlBuilder().buildVmapUrl(
            false,
            AdManager.formatPathSegment(videoCategory),
            appVersion,
            categoryTags
        )
        // Ad listeners and the ad plugin are set up before the video is added, so the ads request
        // handler is registered when the video is added and started.
        setupAds(vmapUrl)

        val video = Video.createVideo(videoSource!!, DeliveryType.HLS)
        brightcoveVideoView.add(video)
        brightcoveVideoView.start()
    }

    /* Media Controller */

    private fun setupMediaController(brightcoveVideoView: BaseVideoView) {
        // The only caller passes the field, so the parameter and this.brightcoveVideoView are the
        // same view.
        val mediaController = BrightcoveMediaController(this.brightcoveVideoView)

        mediaController.addListener("adsManagerLoaded") { event ->
            val adsManager = event.properties["adsManager"] as AdsManager
            val markerList = adsManager.adCuePoints

            for (marker in markerList) {
                val brightcoveSeekBar = mediaController.brightcoveSeekBar
                // IMA cue points are in seconds and a negative one marks a post-roll, so -1 goes
                // to the seek bar's end while 30.5 becomes 30500 ms; the markers are set
                // transparent and 1 high.
                brightcoveSeekBar.addMarker(if (marker < 0) brightcoveSeekBar.max else (marker * 1000).toInt())
                brightcoveSeekBar.markerHeight = 1
                brightcoveSeekBar.markerColor = Color.TRANSPARENT
            }
        }

        brightcoveVideoView.setMediaController(mediaController)
    }

    /* Ad Methods */

    private fun setupAds(adTagUrl: String) {
        val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()
        // Reads the ad id and its duration in seconds, truncated to Int (15.7 becomes 15), records
        // the ad break and reports ad PLAY.
        eventEmitter?.on("adStarted") { event ->

            if (analyticsTracker != null) {
                val adEvent: AdEvent = event.properties["adEvent"] as AdEvent
                val adAdId = adEvent.ad!!.adId
                val adDuration = adEvent.ad!!.duration.toInt()
                analyticsTracker?.setAdBreak(adAdId, adDuration)
                analyticsTracker?.sendAdEvent(Player.EventType.PLAY, null)
            }

        }

        eventEmitter?.on("adsManagerLoaded") { event ->
            if (event.properties["adsManager"] != null) {
                val adsManager: AdsManager = event.properties["adsManager"] as AdsManager
                // The loaded AdsManager is initialised here; without init the loaded ads are not
                // started.
                adsManager.init()
            }
        }

        eventEmitter?.on("didFailToPlayAd") { event ->
            Log.v("PLAYER_EVENT", event.type)
        }

        eventEmitter?.on("adCompleted") { event ->
            Log.v("",event.type)
            analyticsTracker?.sendAdEvent(Player.EventType.COMPLETE, null)
        }

        // Pauses the content timeline in the tracker while an ad break runs; willResumeContent
        // below reports PLAY again at the same position.
        eventEmitter?.on("willInterruptContent") { event ->
            analyticsTracker?.sendProgramEvent(Player.EventType.PAUSE, brightcoveVideoView.currentPosition)
        }

        // Answers the player's ad request with a one-element list holding a request for adTagUrl;
        // respond hands the modified event back to the emitter.
        eventEmitter?.on("adsRequestForVideo") { event ->
            val adsRequest = sdkFactory.createAdsRequest()
            adsRequest.setAdTagUrl(adTagUrl)

            val adsRequests = List(1) { _ -> adsRequest }
            event.properties.put("adsRequests", adsRequests)
            eventEmitter?.respond(event)
        }

        eventEmitter?.on("willResumeContent") { event ->
            Log.v("",event.type)
            analyticsTracker?.sendProgramEvent(Player.EventType.PLAY, brightcoveVideoView.currentPosition)
        }

        // Ad rules are enabled so the VMAP response decides ad break timing; any exception while
        // building leaves adPlugin null and playback continues without it.
        try {
            adPlugin =
                eventEmitter?.let {
                    AdPlayerController.Builder(
                        brightcoveVideoView,
                        it
                    )
                        .setUseAdRules(true)
                        .build()
                }
        } catch (e: Exception) {
        }
    }

    // Playback event handlers

    private fun onPlayEvent(event: Event) {
        errorRetryCount = 0
        analyticsTracker?.sendProgramEvent(Player.EventType.PLAY, brightcoveVideoView.currentPosition)
    }

    private  fun onSeekEvent(event: Event){
        analyticsTracker?.sendProgramEvent(Player.EventType.PAUSE, brightcoveVideoView.currentPosition)
        // A seek is reported as PAUSE, SEEK and PLAY at the current position plus 0, 10 and 20, so
        // the three events carry increasing positions.
        analyticsTracker?.sendProgramEvent(Player.EventType.SEEK, brightcoveVideoView.currentPosition + 10)
        analyticsTracker?.sendProgramEvent(Player.EventType.PLAY, brightcoveVideoView.currentPosition + 20)
    }

    private fun onProgressEvent(event: Event) {
        // Both properties are cast to Long; events with a duration of 0 or less report nothing,
        // and otherwise startProgram and startContent are called on every progress event.
        val duration = event.properties["durationLong"] as Long
        val position = event.properties["playheadPositionLong"] as Long
        if (duration > 0) {
            analyticsTracker?.startProgram(duration.toInt())
            analyticsTracker?.startContent(position.toInt())
        }
    }

    private fun onErrorEvent(event: Event) {
        // Only an ExoPlaybackException in the "error" property counts, and the counter stops
        // rising at 3.
        if (event.properties != null) if (event.properties["error"] != null) if (event.properties["error"] is ExoPlaybackException) {
            if (errorRetryCount < 3) {
                errorRetryCount++

            }
        }
    }

    private fun onStopEvent(event: Event) {
        analyticsTracker?.sendProgramEvent(Player.EventType.STOP, brightcoveVideoView.currentPosition)
    }

    private fun onPauseEvent(event: Event) {
        analyticsTracker?.sendProgramEvent(Player.EventType.PAUSE, brightcoveVideoView.currentPosition)
    }

    private fun onCompletedEvent(event: Event) {
        analyticsTracker?.sendProgramEvent(Player.EventType.COMPLETE, brightcoveVideoView.currentPosition)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the toolbar and emits enterFullScreen, portrait shows it and emits
        // exitFullScreen; any other orientation value changes nothing.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                findViewById<Toolbar>(ViewIds.toolbar).visibility =
                    View.GONE
                eventEmitter?.emit("enterFullScreen");
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                findViewById<Toolbar>(ViewIds.toolbar).visibility =
                    View.VISIBLE
                eventEmitter?.emit("exitFullScreen");
            }
        }
    }

    companion object {
        private const val KEY_STREAM_URL = "stream_url"
        private const val KEY_CATEGORY_TAGS = "category_tags"
        private const val KEY_VIDEO_CATEGORY = "videoCategory"
        private const val KEY_CONTENT_ID = "content_id"
        private const val KEY_CONTENT_TITLE = "content_title"


        /**
         * Builds the extras setupPlayback reads; null arguments are still stored under their keys,
         * so hasExtra is true for them.
         */
        fun createIntent(
            context: Context,
            streamURL: String,
            categoryTags: ArrayList<String>?,
            videoCategory : String?,
            contentId: String?,
            contentTitle: String?
        ): Intent {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(KEY_STREAM_URL, streamURL)
            intent.putStringArrayListExtra(KEY_CATEGORY_TAGS, categoryTags)
            intent.putExtra(KEY_VIDEO_CATEGORY, videoCategory)
            intent.putExtra(KEY_CONTENT_ID, contentId)
            intent.putExtra(KEY_CONTENT_TITLE, contentTitle)
            return intent
        }
    }
}
