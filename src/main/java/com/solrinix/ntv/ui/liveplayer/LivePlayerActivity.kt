/*
 * Plays a live HLS stream in a Brightcove ExoPlayer view, with IMA ad rules, a sponsor banner and
 * a two-page tab pager under the player. onCreate injects the presenter and calls initPlayer,
 * which sets up lifecycle forwarding and then setupViews. setupViews reads the intent extras,
 * builds the tabs, the banner and the player listeners, then resolves the stream URL from the
 * intent or asks the presenter, whose showLiveBroadcastUrl callback joins the same path. The
 * redirect lookup runs off the main thread and hands its result to loadStream, which adds the
 * video and wires the ads. Player and ad events reach the Gemius tracker through companion
 * handlers that take the activity as an argument.
 */
package com.solrinix.ntv.ui.liveplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.mediacontroller.BrightcoveSeekBar
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.util.LifecycleUtil
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.solrinix.ntv.NTVApplication
import com.solrinix.ntv.R
import app.ads.AdManager
import app.ads.AdVmapUrlBuilder
import app.ads.GemiusTracker
import app.common.ScreenUtils
import app.live.LiveMvpPresenter
import app.live.LiveMvpView
import app.mvp.TabPagerAdapter
import app.schedule.StreamListFragment
import app.util.format.NumberFormatter
import ads.ima.AdPlayerController
import program.ProgramListFragment
import com.solrinix.ntv.ui.base.BaseActivity
import app.config.AppConfig
import app.ids.ViewIds
import com.gemius.sdk.stream.Player
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.util.ArrayList
import javax.inject.Inject
import com.google.android.material.tabs.TabLayout
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

class LivePlayerActivity : BaseActivity(), LiveMvpView {
  /**
   * The views are looked up lazily, so none may be read before setContentView runs in onCreate.
   */
  private val brightcove_video_view by lazy { findViewById<BrightcoveExoPlayerVideoView>(ViewIds.brightcove_video_view) }
  private val icon_back by lazy { findViewById<ImageView>(ViewIds.icon_back) }
  private val live_pager by lazy { findViewById<ViewPager>(ViewIds.live_pager) }
  private val live_tabs by lazy { findViewById<TabLayout>(ViewIds.live_tabs) }
  private val mpu_view by lazy { findViewById<ImageView>(ViewIds.mpu_view) }
  private val ad_container by lazy { findViewById<RelativeLayout>(ViewIds.ad_container) }
  private val toolbar by lazy { findViewById<Toolbar>(ViewIds.toolbar) }
  /**
   * Holds the stream URL before redirect resolution. RedirectResolverTask also returns it when
   * there is no Location header or the request fails.
   */
  private var streamUrl: String? = null
  private var adController: AdPlayerController? = null
  protected var analytics: GemiusTracker? = null
  protected var autoPlay = true
  /**
   * onErrorEvent raises this for ExoPlaybackException errors up to 3, and onPlayEvent resets it to
   * 0.
   */
  protected var errorCount = 0
  private var eventEmitter: EventEmitter? = null
  private var extraHeaders: ArrayList<String>? = null
  /**
   * The pager page shown first, taken from the "current_tab" extra, with 0 as the default.
   */
  var currentTab = 0
  private var lifecycleUtil: LifecycleUtil? = null
  @Inject
  lateinit var presenter: LiveMvpPresenter<LiveMvpView>
  private lateinit var sponsorAdView: AdManagerAdView
  /**
   * Becomes true once loadStream has added a video, so onResume only restarts a player that has
   * something to play.
   */
  private var playerStarted = false
  /**
   * Filled in setupViews before the stream is resolved, so loadStream passes the real value into
   * the VMAP URL.
   */
  private var appVersion = ""

  @JvmField
  protected var sponsorName = ""
  protected var sponsorEnabled = false
  var sectionId: Int = 0

  /**
   * Each call starts a new background lookup, whose onPostExecute calls loadStream.
   */
  private fun resolveStreamRedirect() {
    RedirectResolverTask().execute(this.streamUrl)
  }

  private fun loadStream(streamURL: String?) {
    // The ad URL is built from appVersion and extraHeaders before the video is added, and setupAds
    // receives it further down.
    val adsVvmaUrl = AdVmapUrlBuilder().buildVmapUrl(true, "", appVersion, extraHeaders)
    // The !! holds on this path, because onPostExecute only calls loadStream with a non-null
    // result.
    val video =
      Video.createVideo(streamURL!!, DeliveryType.HLS)
    brightcove_video_view.add(video)

    this.playerStarted = true
    // If the lookup finishes while the activity is paused, start is skipped here. onResume starts
    // the player later because playerStarted is already true.
    if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
      brightcove_video_view.start()
    }

    // An exception from ad setup is caught here, so a video that has already been added and
    // started is left as it is.
    try {
      setupAds(adsVvmaUrl)
    } catch (e: Exception) {
    }

  }

  /**
   * LifecycleUtil is created before setupViews, so the player view gets lifecycle calls from
   * onCreate onward.
   */
  protected fun initPlayer(bundle: Bundle?) {
    this.lifecycleUtil =
      LifecycleUtil(this.brightcove_video_view)
    this.lifecycleUtil!!.onCreate(bundle, this)

    this.setupViews()
  }

  protected open fun setupViews() {
    this.sectionId = ScreenUtils.getScreenWidth(this.activityContext)
    val layoutParams = this.brightcove_video_view.layoutParams
    // The height is getLocationStatus() scaled by TabletImageRatio. toInt truncates, so a product
    // of 607.5 gives 607 pixels.
    layoutParams.height = (getLocationStatus() * AppConfig.TabletImageRatio.toDouble()).toInt()
    brightcove_video_view.setLayoutParams(layoutParams)

    this.analytics = GemiusTracker(this)
    // The emitter must be captured before the on() registrations below and before setupAds, which
    // all go through this field.
    this.eventEmitter = brightcove_video_view.eventEmitter
    setupMediaController(this.brightcove_video_view)


    icon_back.setOnClickListener { this@LivePlayerActivity.finish() }

    this.streamUrl = this.intent.getStringExtra("stream_url")
    this.currentTab = this.intent.getIntExtra("current_tab", 0)

    // Page 0 is the stream list and page 1 the program list. onPageSelected sends updateTab(false)
    // for page 0 and updateTab(true) for any other page.
    val adapter = TabPagerAdapter(this.supportFragmentManager)

       adapter.addFragment(StreamListFragment().newInstance(), "Yayın Akışı")
    adapter.addFragment(ProgramListFragment().newInstance(0), "Programlar")

    // ViewPager treats limits below 1 as 1, so the neighbouring page is still created.
    live_pager.offscreenPageLimit = 0
    live_pager.adapter = adapter

    live_tabs.setupWithViewPager(live_pager)
    // This call matches page 0, which the pager shows before setCurrentItem. The listener is added
    // before setCurrentItem, so a currentTab of 1 fires onPageSelected and sends updateTab(true).
    this.presenter.updateTab(this, false)
    live_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {

      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

      }

      override fun onPageSelected(position: Int) {
        if (position == 0) {
          this@LivePlayerActivity.presenter.updateTab(this@LivePlayerActivity, false)
        } else {
          this@LivePlayerActivity.presenter.updateTab(this@LivePlayerActivity, true)
        }
      }

    })
    live_pager.setCurrentItem(this.currentTab, false)
    // The sponsor fields keep their defaults, "" and false, unless the application has a non-null
    // sponsorName.
    if (NTVApplication.getInstance().sponsorName != null) {
      this.sponsorName = NTVApplication.getInstance().sponsorName!!
      this.sponsorEnabled = NTVApplication.getInstance().sponsorEnabled
    }
    try {
      // If the package lookup throws NameNotFoundException, appVersion falls back to a fixed
      // version string.
      val pInfo: PackageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
      this.appVersion = pInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
      this.appVersion = "2.3.2"
    }

    // The tracker is given the live programme before any player listener can report to it.
    this.analytics?.initPlayer("Canlı_Yayın")
    this.analytics?.setProgram("Canlı_Yayın", "Canlı Yayın")

    // Each player event goes to a companion handler, and this activity is passed in explicitly so
    // the handler can reach the tracker and the view.
    this.eventEmitter?.on("pause") { event -> onPauseEvent(this, event) }
    this.eventEmitter?.on("progress") { event -> onProgressEvent(this, event) }
    this.eventEmitter?.on("play") { event -> onPlayEvent(this, event) }
    this.eventEmitter?.on("didSeekTo") { event -> onSeekEvent(this, event) }
    this.eventEmitter?.on("stop") { event -> onStopEvent(this, event) }
    this.eventEmitter?.on("completed") { event -> onCompletedEvent(this, event) }
    this.eventEmitter?.on("error") { event -> onErrorEvent(this, event) }
    val cshBundle = Bundle()

    var categories = ""

    // With staging on, categories becomes "stg-test,canli-yayin"; otherwise it is "canli-yayin".
    if (AppConfig.isStaging) {
      categories += "stg-test,"
    }

    categories += "canli-yayin"
    if (categories != "") {
      if (categories.length > 0) {
        cshBundle.putString("ntv_cat", categories)
      }
    }

    // The same categories string is sent as the ntv_cat custom targeting value of the banner
    // request.
    val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().addCustomTargeting("ntv_cat", categories).build()
    this.sponsorAdView = AdManagerAdView(this)
    this.sponsorAdView.adUnitId = AdManager.buildLdbPath("Ntv-Canli-Yayin")
    this.sponsorAdView.setAdSizes(*AdManager.bannerSizes)
    this.sponsorAdView.loadAd(adRequest)
    // The image slot is hidden, and the sponsor banner takes its place in ad_container.
    mpu_view.visibility = View.GONE
    ad_container.addView(this.sponsorAdView)
    // The cast holds because addView without params gives the child the container's default layout
    // params, and ad_container is a RelativeLayout.
    val sponsorLayoutParams = this.sponsorAdView.layoutParams as RelativeLayout.LayoutParams
    // The sponsor ad is centred in its container.
    sponsorLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
    this.sponsorAdView.layoutParams = sponsorLayoutParams

    // A stream URL passed in the intent is resolved directly; otherwise the presenter fetches one
    // and calls back showLiveBroadcastUrl.
    if (NumberFormatter.isNotEmpty(streamUrl)) {
      resolveStreamRedirect()
    } else {
      presenter.fetchLiveData()
    }
  }

  /**
   * When the IMA ads manager loads, addAdCuePointMarkers places ad markers on this controller's
   * seek bar.
   */
  private fun setupMediaController(view: BaseVideoView) {
    val mediaController = BrightcoveMediaController(this.brightcove_video_view)
    mediaController.addListener("adsManagerLoaded") { event -> addAdCuePointMarkers(mediaController, event) }
    view.setMediaController(mediaController)
  }

  /**
   * Called from loadStream after the video is added. Its adsRequestForVideo listener answers the
   * player's ad request with a single AdsRequest for adRulesURL.
   */
  private fun setupAds(adRulesURL: String) {
    var imaSdkFactory = ImaSdkFactory.getInstance()
    this.eventEmitter?.on("adStarted") { event ->
      onAdStarted(
        this,
        event
      )
    }
    this.eventEmitter?.on("adsManagerLoaded") { event -> onAdsManagerLoaded(event) }
    this.eventEmitter?.on("didFailToPlayAd") { event -> onAdFailedToPlay(event) }
    this.eventEmitter?.on("adCompleted") { event -> onAdCompleted(this, event) }
    this.eventEmitter?.on("willInterruptContent") { event ->
      onWillInterruptContent(
        this,
        event
      )
    }
    // The lambda captures the factory and the URL, so later ad requests use the VMAP URL built in
    // loadStream.
    this.eventEmitter?.on("adsRequestForVideo") { event ->
      onAdsRequestForVideo(
        imaSdkFactory,
        adRulesURL,
        this,
        event
      )
    }
    this.eventEmitter?.on("willResumeContent") { event -> onWillResumeContent(this, event) }
    try {
      if (this.eventEmitter != null) {
        // The controller is built with ad rules enabled over the same view and emitter, and only
        // when the emitter exists.
        this.adController =
          AdPlayerController.Builder(this.brightcove_video_view, this.eventEmitter!!)
            .setUseAdRules(true).build()
      } else {
        this.adController = null
      }
    } catch (e: Exception) {
    }

  }

  /**
   * This presenter callback takes the same route as an intent-supplied URL: store it, then resolve
   * the redirect.
   */
  override fun showLiveBroadcastUrl(streamURL: String) {
    this.streamUrl = streamURL
    this.resolveStreamRedirect()
  }

  /**
   * These LiveMvpView callbacks take no action in this activity.
   */
  override fun showVersionCheck(obj: CheckVersionResponseModel) {
  }

  override fun showSavedUrl(url: String) {
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    when (newConfig.orientation) {
      // Portrait: the toolbar is shown again and full screen is left.
      Configuration.ORIENTATION_PORTRAIT -> {
        this.toolbar.visibility = View.VISIBLE
        this.brightcove_video_view.eventEmitter.emit("exitFullScreen")
      }
      // Landscape: the toolbar is hidden, and enterFullScreen is emitted only when the view
      // is not already full screen.
      Configuration.ORIENTATION_LANDSCAPE -> {
        this.toolbar.visibility = View.GONE
        if (!this.brightcove_video_view.isFullScreen) {
          this.brightcove_video_view.eventEmitter.emit("enterFullScreen")
        }
      }
    }
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    this.setContentView(R.layout.activity_live_player)
    val component = this.component
    if (component != null) {
      // The presenter must be injected before initPlayer, because setupViews calls it through
      // updateTab and fetchLiveData.
      component.injectLivePlayerActivity(this)
      this.presenter.attachView(this)
    }

    this.initPlayer(bundle)
  }

  /**
   * The lifecycle overrides below pass each callback on to LifecycleUtil. They check for null
   * because LifecycleUtil is only created in initPlayer.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (this.lifecycleUtil != null) {
      this.lifecycleUtil!!.activityOnDestroy()
    }
  }

  override fun onPause() {
    super.onPause()
    if (this.lifecycleUtil != null) {
      this.lifecycleUtil!!.activityOnPause()
    }

  }

  override fun onResume() {
    super.onResume()
    if (this.lifecycleUtil != null) {
      this.lifecycleUtil!!.activityOnResume()
    }

    // This restarts playback after onStop's stopPlayback, or after a load that happened before the
    // resume, but only when the player is not already playing.
    if (this.playerStarted && !brightcove_video_view.isPlaying) {
      brightcove_video_view.start()
    }
  }

  override fun onStart() {
    super.onStart()
    // A Gemius session is started on every onStart, before the player's own start callback.
    GemiusTracker.startSession(this, false)
    if (this.lifecycleUtil != null) {
      this.lifecycleUtil!!.activityOnStart()
    }
  }

  override fun onStop() {
    super.onStop()
    if (this.lifecycleUtil != null) {
      this.lifecycleUtil!!.activityOnStop()
    }

    // Playback stops on each onStop. playerStarted stays true, so onResume starts it again.
    this.brightcove_video_view.stopPlayback()
  }

  // Reads the redirect target of the stream URL without following it; falls back to the original URL.
  @SuppressLint("StaticFieldLeak")
  private inner class RedirectResolverTask :
    AsyncTask<String?, Void?, String?>() {
    /**
     * Redirects are turned off, so a 3xx response leaves its target in the Location header.
     * header(name, default) returns streamUrl when that header is missing, for example on a 200
     * response, and any exception also returns streamUrl.
     */
    override fun doInBackground(vararg params: String?): String? {
      return try {
        // FORCE_NETWORK makes the request skip any cached response, so the current redirect target
        // is read.
        val okHttpClient = OkHttpClient.Builder().followRedirects(false).followSslRedirects(false)
          .build()
        val request = Request.Builder()
          .url(params[0].toString())
          .cacheControl(CacheControl.FORCE_NETWORK)
          .build()
        // execute blocks, which is acceptable because doInBackground runs on a worker thread.
        val response = okHttpClient.newCall(request).execute()
        val responseBody = response.body
        // Only the headers are needed, so the body is closed straight away.
        responseBody?.close()
        response.header("Location", streamUrl)
      } catch (e: Exception) {
        e.printStackTrace()
        streamUrl
      }

    }

    override fun onPostExecute(result: String?) {
      super.onPostExecute(result)
      // A result arriving after the activity has started finishing is dropped. A null result
      // occurs only when streamUrl itself was null.
      if (!this@LivePlayerActivity.isFinishing) {
        if (result != null) {
          this@LivePlayerActivity.runOnUiThread {
            loadStream(result)
          }
        }
      }
    }

  }

  companion object {
    /**
     * The extra keys must match the ones setupViews reads: "stream_url" and "current_tab".
     */
    fun newIntent(context: Context, streamURL: String, currentTab: Int): Intent {
      val intent = Intent(context, LivePlayerActivity::class.java)
      intent.putExtra("stream_url", streamURL)
      intent.putExtra("current_tab", currentTab)
      return intent
    }

    /**
     * IMA cue points are in seconds, and the seek bar uses milliseconds, so 30.5 becomes 30500. A
     * negative cue point marks a post-roll and is placed at the seek bar's max. The markers are
     * transparent and 1 pixel high.
     */
    private fun addAdCuePointMarkers(
      mediaController: BrightcoveMediaController,
      event: Event
    ) {

      var adsManager: AdsManager = event.properties["adsManager"] as AdsManager


      val adCuePoints = adsManager.adCuePoints
      val size: Int = adCuePoints.size
      for (index in 0..size - 1) {
        val cuepoint = adCuePoints[index]
        val seekBar: BrightcoveSeekBar = mediaController.brightcoveSeekBar
        seekBar.addMarker(if (cuepoint < 0.0F) seekBar.max else (cuepoint * 1000L).toInt())
        seekBar.setMarkerHeight(1)
        seekBar.setMarkerColor(Color.TRANSPARENT)
      }

    }

    /**
     * Logs the event type with an empty tag and reports COMPLETE for the ad to the tracker.
     */
    private fun onAdCompleted(
      activity: LivePlayerActivity,
      event: Event
    ) {
      Log.v("", event.type)
      activity.analytics?.sendAdEvent(Player.EventType.COMPLETE, null)


    }

    private fun onAdFailedToPlay(event: Event) {
      Log.v("", event.type)
    }

    private fun onAdsManagerLoaded(event: Event) {
      if (event.properties["adsManager"] != null) {
        val adsManager =
          event.properties["adsManager"] as AdsManager
      }
    }

    /**
     * Puts a one-element list under "adsRequests" and calls respond(event), so the player goes on
     * with the request built from the ad rules URL.
     */
    private fun onAdsRequestForVideo(
      imaSdkFactory: ImaSdkFactory,
      adRulesURL: String,
      activity: LivePlayerActivity,
      event: Event
    ) {
      val request: AdsRequest = imaSdkFactory.createAdsRequest()
      request.setAdTagUrl(adRulesURL)

      val requests: MutableList<AdsRequest> =
        ArrayList(1)
      requests.add(request)
      event.properties["adsRequests"] = requests
      activity.eventEmitter?.respond(event)
    }

    /**
     * The ad id and duration set the tracker's ad break before PLAY is sent. The duration in
     * seconds is truncated, so 15.7 becomes 15.
     */
    private fun onAdStarted(
      activity: LivePlayerActivity,
      event: Event
    ) {
      if (activity.analytics != null) {
        val adEvent =
          event.properties["adEvent"] as AdEvent
        val adId: String = adEvent.ad!!.adId
        val duration = adEvent.ad!!.duration.toInt()
        activity.analytics?.setAdBreak(adId, duration)
        activity.analytics?.sendAdEvent(Player.EventType.PLAY, null)
      }


    }

    /**
     * Reports COMPLETE to the tracker at the view's current position.
     */
    private fun onCompletedEvent(
      activity: LivePlayerActivity,
      event: Event
    ) {
      activity.analytics?.sendProgramEvent(Player.EventType.COMPLETE, (activity.brightcove_video_view.currentPosition))


    }

    private fun onErrorEvent(
      activity: LivePlayerActivity,
      event: Event
    ) {
      // Only ExoPlaybackException errors count, and only while the count is below 3, so a fourth
      // such error leaves errorCount at 3.
      if (event.properties != null && (event.properties["error"] != null && event.properties["error"] is ExoPlaybackException && activity.errorCount < 3)) {
        val count = activity.errorCount
        activity.errorCount = count + 1
      }


    }

    private fun onPlayEvent(
      activity: LivePlayerActivity,
      event: Event
    ) {
      // A play event resets the error count, so only errors since the last play are counted.
      activity.errorCount = 0
      activity.analytics?.sendProgramEvent(Player.EventType.PLAY, activity.brightcove_video_view.currentPosition)


      try {
        val videoDisplay = activity.brightcove_video_view.videoDisplay
        if (videoDisplay is ExoPlayerVideoDisplayComponent) {
          val exoPlayer = videoDisplay.exoPlayer
        }
      } catch (e: Exception) {
      }


    }

    private fun onPauseEvent(
      activity: LivePlayerActivity,
      event: Event
    ) {
      // Reports PAUSE to the tracker at the view's current position.
      activity.analytics?.sendProgramEvent(Player.EventType.PAUSE, activity.brightcove_video_view.currentPosition)


    }

    /**
     * Both properties are cast as Long, so the cast fails if the player sends either value as
     * another type. The tracker is only updated when the duration is positive, so a durationLong
     * of 0 sends nothing.
     */
    private fun onProgressEvent(
      activity: LivePlayerActivity,
      event: Event
    ) {
      val duration = event.properties["durationLong"] as Long
      val currentPosition =
        event.properties["playheadPositionLong"] as Long
      if (duration > 0) {
        activity.analytics?.startProgram(duration.toInt())
        activity.analytics?.startContent(currentPosition.toInt())
      }


    }

    /**
     * A seek is reported as PAUSE, SEEK and PLAY in that order, at offsets 0, 10 and 20 from the
     * current position; a position of 5000 sends 5000, 5010 and 5020.
     */
    private fun onSeekEvent(
      activity: LivePlayerActivity,
      event: Event
    ) {
      activity.analytics?.sendProgramEvent(Player.EventType.PAUSE, activity.brightcove_video_view.currentPosition)
      activity.analytics?.sendProgramEvent(Player.EventType.SEEK, activity.brightcove_video_view.currentPosition + 10)
      activity.analytics?.sendProgramEvent(Player.EventType.PLAY, activity.brightcove_video_view.currentPosition + 20)


    }

    private fun onStopEvent(
      activity: LivePlayerActivity,
      event: Event
    ) {
      // Reports STOP to the tracker at the view's current position.
      activity.analytics?.sendProgramEvent(Player.EventType.STOP, activity.brightcove_video_view.currentPosition)

    }

    /**
     * An ad break that interrupts content is reported as a program PAUSE. onWillResumeContent
     * reports PLAY when the content returns.
     */
    private fun onWillInterruptContent(
      activity: LivePlayerActivity,
      event: Event
    ) {
      activity.analytics?.sendProgramEvent(Player.EventType.PAUSE, activity.brightcove_video_view.currentPosition)

    }

    /**
     * Logs the event type, then reports program PLAY at the position where the content resumes.
     */
    private fun onWillResumeContent(
      activity: LivePlayerActivity,
      event: Event
    ) {
      Log.v("", event.type)
      activity.analytics?.sendProgramEvent(Player.EventType.PLAY, activity.brightcove_video_view.currentPosition)

    }


  }
}
