/*
 * Plays one HLS stream in a Brightcove ExoPlayer view, with IMA ad rules fetched from a generated
 * VMAP tag, two tabs under the player, and Gemius stream tracking. onCreate injects the presenter
 * and calls initializePlayer, which wires the controls, reads the intent extras, builds the tabs,
 * registers player event handlers and starts RedirectResolveTask. That task's result reaches
 * playStream, which builds the ad tag, starts the video and sets up the ad plugin. streamTracker
 * and eventEmitter are set in initializePlayer and shared by every later handler, so that method
 * must run before any playback or ad callback.
 */
package com.solrinix.ntv.ui.news.newsdetail.videodetail

import app.mvp.TabPagerAdapter
import app.ads.AdManager
import app.ads.GemiusTracker
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventListener
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.solrinix.ntv.NTVApplication
import com.solrinix.ntv.R
import com.solrinix.ntv.ui.base.BaseActivity
import com.gemius.sdk.stream.Player
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.material.tabs.TabLayout
import app.config.AppConfig
import app.di.UiComponent
import app.ids.ViewIds
import ads.ima.AdPlayerController
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import program.ProgramListFragment
import app.schedule.StreamListFragment
import video.VideoPresenter

class VideoDetailActivity : BaseActivity() {
    @Inject
    lateinit var presenter: VideoPresenter<Any>
    private var streamUrl: String? = null
    /**
     * Counts ExoPlaybackException errors since the last play event; onErrorEvent caps it at 3 and
     * onPlayEvent resets it to 0.
     */
    private var errorCount: Int=0
    /**
     * Starts empty and is replaced by the application's advertising id only when one exists; it is
     * sent as the rdid ad tag parameter.
     */
    private var rdid: String? = ""
    private var limitAdTracking: Boolean = false
    private var isLive: Boolean = false
    private var section: String? = null
    private var videoTags: java.util.ArrayList<String>? = null
    private var appVersion: String = ""
    private var fromView: String? = null
    private var imaPlugin: AdPlayerController? = null
    private var streamTracker: GemiusTracker? = null
    private var eventEmitter: EventEmitter? = null
    /**
     * Page index from the "current_tab" extra, default 0; it selects the first pager page shown.
     */
    private var currentTab:Int=0

    override fun onResume() {
        super.onResume()
    }
    override fun onPause() {
        super.onPause()

    }
    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun getRdid(): String {
        return rdid.toString()
    }

    /**
     * Encodes the flag as the is_lat parameter, "1" when tracking is limited and "0" otherwise.
     */
    private fun getLimitAdTracking(): String {
        return if (limitAdTracking) "1" else "0"
    }

    /**
     * Resolves the redirect off the main thread. If the "stream_url" extra was missing, the
     * request cannot be built, the task returns the null streamUrl and nothing plays.
     */
    private fun fetchRedirectUrl() {
        RedirectResolveTask().execute(streamUrl)
    }

    /**
     * Builds the VMAP ad rules URL by appending raw query parameters. Only url is percent-encoded,
     * and a null section appears literally as "section=null". Example, not live, not staging,
     * section "Spor", no tags, no ad id:
     * ...vmap?platform=android_app&site=Haber&category=Video-Galeri&section=Spor&idtype=adid&isLive=0&is_lat=0&rdid=&appVersion=<version>&url=https%3a%2f%2fwww.haber.example%2fvideo.
     */
    private fun buildAdTagUrl(): String {
        var adTagUrl: String
        val networkCode = if (AppConfig.isStaging) "ads-test" else "ads"
        var section = this.section
        val targeting: String
        val url: String
        var category: String
        val isLiveFlag: String

        // The live branch overrides the local copy of section with "Genel"; the field keeps its
        // value.
        if (isLive) {
            category = "Haber-Canli-Yayin"
            section = "Genel"
            url = "https://www.haber.example/canli-yayin/haber"
            isLiveFlag = "1"
        } else {
            category = "Video-Galeri"
            url = "https://www.haber.example/video"
            isLiveFlag = "0"
        }

        adTagUrl = "https://$networkCode.adserver.example/services/vmap?platform=android_app&site=Haber"
        adTagUrl += "&category=$category"
        adTagUrl += "&section=$section"
        adTagUrl += "&idtype=adid"
        adTagUrl += "&isLive=$isLiveFlag"
        adTagUrl += "&is_lat=${getLimitAdTracking()}"
        adTagUrl += "&rdid=${getRdid()}"
        adTagUrl += "&appVersion=$appVersion"

        if (url.isNotEmpty()) {
            try {
                // Lowercasing runs after encoding, so escapes such as %3A become %3a.
                val encodedUrl = URLEncoder.encode(url, "UTF-8").lowercase()
                adTagUrl += "&url=$encodedUrl"
            } catch (e: Exception) {
                // Ignore
            }
        }

        // Tag targeting takes priority. The fixed live target is used only when no tags exist. In
        // staging, ",stg-test" is appended after the live target, while tagged targets get the
        // "stg-test," prefix from joinVideoTags instead.
        val videoTagsStr = joinVideoTags()
        if (videoTagsStr.isNotEmpty()) {
            adTagUrl += "&target=$videoTagsStr"
        } else if (isLive) {
            targeting = "Haber-canli-yayin"
            adTagUrl += "&target=$targeting"
            if (AppConfig.isStaging) {
                adTagUrl += ",stg-test"
            }
        }

        return adTagUrl

    }

    /**
     * Returns "" for null or empty tags so the caller can skip the target parameter. Example in
     * staging with tags [A, B]: "stg-test," + formatPathSegment(A) + "," + formatPathSegment(B).
     */
    private fun joinVideoTags(): String {
        val tags = videoTags
        if (tags == null || tags.size == 0) {
            return ""
        }
        val builder = StringBuilder()
        if (AppConfig.isStaging) {
            builder.append("stg-test,")
        }
        for (i in 0 until tags.size) {
            if (i != 0) {
                builder.append(",")
            }
            builder.append(AdManager.formatPathSegment(tags[i]))
        }
        return builder.toString()
    }

    /**
     * The ad tag is built from the fields gathered in initializePlayer before the video is queued.
     * Any failure in setupAds is swallowed, so content keeps playing without ads.
     */
    private fun playStream(url: String) {
        val adTagUrl = buildAdTagUrl()
        val video = Video.createVideo(url, DeliveryType.HLS)

        val brightcoveVideoView =
            findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view)
        brightcoveVideoView.add(video)
        brightcoveVideoView.start()

        try {
            setupAds(adTagUrl)
        } catch (e: Exception) {
        }
    }

    /**
     * The tracker and emitter are stored first because every event handler registered below reads
     * them. fetchRedirectUrl comes last so that streamUrl, the ad id and appVersion are set before
     * the asynchronous result reaches playStream.
     */
    private fun initializePlayer() {
        val trackerPlayer: GemiusTracker = GemiusTracker(this)
        streamTracker = trackerPlayer
        val player: BrightcoveExoPlayerVideoView =
            findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view)
        val emitter: EventEmitter = player.eventEmitter
        eventEmitter = emitter
        setupMediaController(findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view))
        findViewById<View>(ViewIds.icon_back).setOnClickListener(View.OnClickListener { v: View? ->
            this.onBackClicked(v)
        })
        streamUrl = getIntent().getStringExtra("stream_url")
        currentTab = intent.getIntExtra("current_tab", 0)


        // Fixed tab order: index 0 is the stream schedule list and index 1 is the program list;
        // currentTab indexes into this order.
        val adapter = TabPagerAdapter(getSupportFragmentManager())
        adapter.addFragment(StreamListFragment().newInstance(), "Yayın Akışı")
        adapter.addFragment(ProgramListFragment().newInstance(0), "Programlar")

        val viewPager = findViewById<ViewPager>(ViewIds.live_pager)
        // ViewPager raises limits below 1 to 1, so one neighbour page is still kept alive.
        viewPager.setOffscreenPageLimit(0)
        viewPager.setAdapter(adapter)

        val tabLayout = findViewById<TabLayout>(ViewIds.live_tabs)
        tabLayout.setupWithViewPager(viewPager)
        // false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(currentTab, false)

        // Without an advertising id, rdid stays "" and limitAdTracking stays false.
        if (NTVApplication.getInstance().advertisingId != null) {
            rdid = NTVApplication.getInstance().advertisingId
            limitAdTracking = NTVApplication.getInstance().limitAdTrackingEnabled
        }

        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            // This version name goes into the appVersion ad tag parameter; the fixed string is
            // used only when the package lookup fails.
            appVersion = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            appVersion = "2.3.2"
        }

        if (intent.hasExtra("fromView")) {
            fromView = intent.getStringExtra("fromView")
        }

        // The tracker gets its player and program metadata before any playback event can report to
        // it.
        streamTracker?.initPlayer("Canlı_Yayın")
        streamTracker?.setProgram("Canlı_Yayın", "Canlı Yayın")

        // Each handler below reads the playhead from the view at the moment the event fires, not
        // from the event's properties.
        eventEmitter?.on("pause", { event -> this@VideoDetailActivity.onPauseEvent(event) })
        eventEmitter?.on("progress", { event ->
            this.onProgressEvent(
                event
            )
        })
        eventEmitter?.on("play", { event -> this@VideoDetailActivity.onPlayEvent(event) })
        eventEmitter?.on("didSeekTo", { event ->
            this@VideoDetailActivity.onSeekEvent(
                event
            )
        })
        eventEmitter?.on("stop") { event -> this@VideoDetailActivity.onStopEvent(event) }
        eventEmitter?.on("completed", { event ->
            this@VideoDetailActivity.onCompletedEvent(
                event
            )
        })
        eventEmitter?.on("error") { event -> this@VideoDetailActivity.onErrorEvent(event) }
        fetchRedirectUrl()
    }

    /**
     * The listener on adsManagerLoaded draws cue point markers once IMA has loaded its schedule.
     * The argument and the controller target refer to the same view id.
     */
    private fun setupMediaController(brightcoveVideoView: BaseVideoView?) {
        val mediaController = BrightcoveMediaController(
            findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view)
        )

        mediaController.addListener(
            "adsManagerLoaded",
            EventListener { event: Event? -> addAdCuePointMarkers(mediaController, event) })

        brightcoveVideoView?.setMediaController(mediaController)
    }

    /**
     * Registers the ad lifecycle listeners on the shared emitter, then builds the IMA plugin with
     * ad rules enabled, so the VMAP response decides where breaks fall. The adsRequestForVideo
     * listener is what hands adUrl to IMA. An exception while building leaves imaPlugin unchanged.
     */
    private fun setupAds(adUrl: String) {
        val sdkFactory = ImaSdkFactory.getInstance()
        eventEmitter?.on(
            "adStarted",
            EventListener { event -> this@VideoDetailActivity.onAdStarted(event) })
        eventEmitter?.on(
            "adsManagerLoaded",
            EventListener { event -> onAdsManagerLoaded(event) })
        eventEmitter?.on(
            "didFailToPlayAd",
            EventListener { event -> onAdFailed(event) })
        eventEmitter?.on(
            "adCompleted",
            EventListener { event -> this@VideoDetailActivity.onAdCompleted(event) })
        eventEmitter?.on(
            "willInterruptContent",
            EventListener { event ->
                this@VideoDetailActivity.onWillInterruptContent(event)
            })
        eventEmitter?.on("adsRequestForVideo", EventListener { event: Event? ->
            attachAdsRequest(sdkFactory, adUrl, event)
        })
        eventEmitter?.on(
            "willResumeContent",
            EventListener { event ->
                this@VideoDetailActivity.onWillResumeContent(event)
            })

        try {
            val emitter = eventEmitter
            if (emitter != null) {
                imaPlugin =
                    AdPlayerController.Builder(
                        findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view),
                        emitter
                    )
                        .setUseAdRules(true)
                        .build()
            } else {
                imaPlugin = null
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Landscape hides the toolbar and emits enterFullScreen; portrait restores the toolbar and
     * emits exitFullScreen. Any other orientation value changes nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
                toolbar.visibility = View.VISIBLE
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).eventEmitter.emit(
                    "exitFullScreen"
                )
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                val toolbar1 = findViewById<Toolbar>(ViewIds.toolbar)
                toolbar1.visibility = View.GONE
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).eventEmitter.emit(
                    "enterFullScreen"
                )
            }
        }
    }

    /**
     * setContentView must run before initializePlayer, which looks up views by id. When
     * getComponent returns null, injection and attachView are skipped and presenter stays
     * uninitialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_player)
        val component: UiComponent? = getComponent()
        if (component != null) {
            component.injectVideoDetailActivity(this)
            presenter.attachView(this)
        }
        initializePlayer()
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    // Resolves the stream's redirect target without following it; falls back to the original URL.
    inner class RedirectResolveTask :
        AsyncTask<String?, Void?, String?>() {
        /**
         * Makes a single uncached request with redirects disabled and returns the Location header.
         * A 302 with Location X gives X, a 200 gives streamUrl, and any exception also gives
         * streamUrl. The fallback reads the outer field, not params[0].
         */
        override fun doInBackground(vararg params: String?): String? {
            try {
                val body: ResponseBody?
                val response = OkHttpClient.Builder().followRedirects(false)
                    .followSslRedirects(false).build().newCall(
                        Request.Builder().url(params[0].toString())
                            .cacheControl(CacheControl.FORCE_NETWORK).build()
                    ).execute()
                body = response.body
                // Closing the unread body releases the connection; only the headers are needed.
                body?.close()
                return response.header("Location", streamUrl)
            } catch (e: Exception) {
                e.printStackTrace()
                return streamUrl
            }
        }

        /**
         * Called on the main thread, so runOnUiThread runs playStream at once. Nothing plays once
         * the activity is finishing or when the URL is null.
         */
        override fun onPostExecute(url: String?) {
            super.onPostExecute(url)
            if (!isFinishing && url != null) {
                runOnUiThread(Runnable { playStream(url) })
            }
        }
    }

    private fun onPauseEvent(event: Event?) {
        val sT = streamTracker
        if (sT != null) {
            val position =
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).currentPosition
            sT.sendProgramEvent(
                Player.EventType.PAUSE,
                position
            )
        }
    }

    /**
     * Both properties are cast to Long, so a progress event without them throws. Every event with
     * a positive duration calls startProgram and then startContent, for example duration 120000
     * and playhead 5000 give startProgram(120000) and startContent(5000). Durations of 0 or below
     * report nothing, and values above Int range are truncated by toInt.
     */
    private fun onProgressEvent(event: Event) {
        val duration = event.properties["durationLong"] as Long
        val position = event.properties["playheadPositionLong"] as Long
        if (duration > 0) {
            val sT = streamTracker
            if (sT != null) {
                sT.startProgram(duration.toInt())
            }
        }
        if (duration > 0) {
            val sT2 = streamTracker
            if (sT2 != null) {
                sT2.startContent(position.toInt())
            }
        }
    }

    /**
     * A successful play clears the playback error count before the tracker is told about it.
     */
    private fun onPlayEvent(event: Event?) {
        errorCount = 0
        val sT = streamTracker
        if (sT != null) {
            val position =
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).currentPosition
            sT.sendProgramEvent(
                Player.EventType.PLAY,
                position
            )
        }
        try {
            val display =
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).videoDisplay
            if (display is ExoPlayerVideoDisplayComponent) {
                display.exoPlayer
            }
        } catch (e1: Exception) {
        }
    }

    /**
     * Reports a seek as three events at staggered positions, keeping them ordered for the tracker.
     * From playhead 5000: PAUSE at 5000, SEEK at 5010, PLAY at 5020.
     */
    private fun onSeekEvent(event: Event?) {
        val sT = streamTracker
        if (sT != null) {
            val position1 =
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).currentPosition
            sT.sendProgramEvent(
                Player.EventType.PAUSE,
                position1
            )
        }
        val sT2 = streamTracker
        if (sT2 != null) {
            val position2 =
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).currentPosition + 10
            sT2.sendProgramEvent(
                Player.EventType.SEEK,
                position2
            )
        }
        val sT3 = streamTracker
        if (sT3 != null) {
            val position3 =
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).currentPosition + 20
            sT3.sendProgramEvent(
                Player.EventType.PLAY,
                position3
            )
        }
    }

    private fun onStopEvent(event: Event?) {
        val sT = streamTracker
        if (sT != null) {
            val position =
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).currentPosition
            sT.sendProgramEvent(
                Player.EventType.STOP,
                position
            )
        }
    }

    private fun onCompletedEvent(event: Event?) {
        val sT = streamTracker
        if (sT != null) {
            val position =
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).currentPosition
            sT.sendProgramEvent(
                Player.EventType.COMPLETE,
                position
            )
        }
    }

    /**
     * Only ExoPlaybackException errors are counted, and the count stops at 3.
     */
    private fun onErrorEvent(event: Event) {
        val properties = event.properties
        if (properties != null && properties["error"] != null && properties["error"] is ExoPlaybackException) {
            if (errorCount < 3) {
                errorCount++
            }
        }
    }

    /**
     * IMA cue points are in seconds, and negative values mark a post-roll. Example [0.0, 30.5,
     * -1.0] gives markers at 0, 30500 and the seek bar's max. Markers are 1 high and transparent.
     * A null event throws on event!!.
     */
    private fun addAdCuePointMarkers(mediaController: BrightcoveMediaController, event: Event?) {
        val adsManager = event!!.properties["adsManager"] as AdsManager
        val cuePoints = adsManager.adCuePoints
        var i = 0
        val size = cuePoints.size
        while (i < size) {
            val cuePoint: Float = cuePoints[i]
            val seekBar = mediaController.brightcoveSeekBar
            seekBar.addMarker(if (cuePoint < 0.0f) seekBar.max else (cuePoint * 1000.0f).toInt())
            seekBar.setMarkerHeight(1)
            seekBar.setMarkerColor(Color.TRANSPARENT)
            i++
        }
    }

    private fun onAdsManagerLoaded(event: Event?) {
        val properties = event!!.properties
        if (properties["adsManager"] != null) {
            properties["adsManager"] as AdsManager
        }
    }

    /**
     * Only logs the event type; no tracker event is sent for a failed ad.
     */
    private fun onAdFailed(event: Event?) {
        Log.v("", event!!.type)
    }

    /**
     * Ends the tracker's current ad with an ad COMPLETE event.
     */
    private fun onAdCompleted(event: Event?) {
        Log.v("", event!!.type)
        val sT = streamTracker
        if (sT != null) {
            sT.sendAdEvent(Player.EventType.COMPLETE, null)
        }
    }

    /**
     * Content halted for an ad break is reported as a program PAUSE at the current playhead.
     */
    private fun onWillInterruptContent(event: Event?) {
        val sT = streamTracker
        if (sT != null) {
            val position =
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).currentPosition
            sT.sendProgramEvent(
                Player.EventType.PAUSE,
                position
            )
        }
    }

    /**
     * Answers the plugin's request for ads: a one-element list holding a request for the ad rules
     * URL is placed in the event's properties, and respond hands the event back so the plugin can
     * continue. With no emitter there is no response.
     */
    private fun attachAdsRequest(
        sdkFactory: ImaSdkFactory,
        adRulesURL: String,
        event: Event?
    ) {
        val request = sdkFactory.createAdsRequest()
        request.setAdTagUrl(adRulesURL)
        val adsRequests: MutableList<AdsRequest> = ArrayList(1)
        adsRequests.add(request)
        val properties = event!!.properties
        properties.put("adsRequests", adsRequests)
        if (eventEmitter != null) {
            eventEmitter!!.respond(event)
        }
    }

    /**
     * Content resuming after an ad break is reported as a program PLAY at the current playhead.
     */
    private fun onWillResumeContent(event: Event) {
        Log.v("", event.type)
        val sT = streamTracker
        if (sT != null) {
            val position =
                findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view).currentPosition
            sT.sendProgramEvent(
                Player.EventType.PLAY,
                position
            )
        }
    }

    /**
     * Reads the started ad from the AdEvent; ad!! throws if the event has no ad. The ad duration,
     * in seconds, is truncated by toInt (15.7 gives 15). setAdBreak runs before the ad PLAY event
     * so the break is defined first.
     */
    private fun onAdStarted(event: Event?) {
        val sT = streamTracker
        if (sT != null) {
            val adEvent = event!!.properties["adEvent"] as AdEvent
            val ad = adEvent.ad!!
            val adId = ad.adId
            val duration = ad.duration.toInt()
            val sT2 = streamTracker
            if (sT2 != null) {
                sT2.setAdBreak(adId, duration)
                streamTracker?.sendAdEvent(Player.EventType.PLAY, null)
            }
        }
    }

    companion object
}
