/*
 * Runs one video player screen. It loads either an on-demand video from videoRepo or a live stream
 * from forceUpdateRepo's live stream list, builds a client-side ad tag URL, and feeds a media
 * source carrying IMA ad insertion into a single lazily built ExoPlayer. Every control action, ad
 * callback and position sample is published by copying a new UiState into one flow. Playback,
 * seek, ad and watch-progress events go both to firebaseManager and to the Gemius player.
 * setPropertiesAndStartVideo must run first, because it fills the per-video flows that fetchVideo,
 * fetchAdTagUrl and the analytics read.
 */
package com.solrinix.ntv.player

import android.annotation.SuppressLint
import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView

import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import com.solrinix.ntv.data.remote.apimodel.forceupdate.LiveStreamInfoModel
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.repo.ForceUpdateRepo
import com.solrinix.ntv.player.api.LiveTVRepo
import com.solrinix.ntv.player.api.VideoRepo
import com.solrinix.ntv.player.api.model.VideoInfo
import com.solrinix.ntv.player.model.VideoEvent
import com.gemius.sdk.stream.Player
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dagger.hilt.android.lifecycle.HiltViewModel

import fenbenix.FenbenixClient
import fenbenix.FenbenixConfig
import options.DaionOptions
import util.PlayerUtil

import java.net.URLEncoder
import javax.inject.Inject
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The class is the AdEvent listener for every IMA loader built by clientSideAdsLoader, so ad
 * starts, completions and skips arrive in onAdEvent. The lint suppression covers the Media3 APIs
 * marked unstable that the class uses.
 */
@SuppressLint("UnsafeOptInUsageError")
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val videoRepo: VideoRepo,
    private val liveTVRepo: LiveTVRepo,
    private val forceUpdateRepo: ForceUpdateRepo,
    private val firebaseManager: FirebaseManager,
    private val application: Application
) : AndroidViewModel(application), AdEvent.AdEventListener {

    val context = application
    /**
     * This single view is the ad view provider for IMA and the UI container for Fenbenix.
     * setupFenbenix casts its player, so the UI must attach a player to it before live Fenbenix
     * playback starts.
     */
    private val playerView = mutableStateOf(PlayerView(application))
    /**
     * Starts as Loading and is replaced by the repository result in fetchVideo. onFirebaseEvent
     * reports only while this holds a Success.
     */
    private val _videoInfo: MutableStateFlow<Resource<VideoInfo>?> = MutableStateFlow(Resource.Loading())
    val thumbnail = mutableStateOf("")
    private val _liveTVUrl: MutableStateFlow<Resource<String>> = MutableStateFlow(Resource.Loading())
    /**
     * Holds a builder, not a loader, so each read of clientSideAdsLoader builds a fresh
     * ImaAdsLoader from it.
     */
    private val imaAdsLoader = ImaAdsLoader.Builder(application)
    /**
     * These per-video parameters are vars because the setters below swap in whole flow objects.
     * setPropertiesAndStartVideo overwrites all of them together.
     */
    private var videoID: MutableStateFlow<String?> = MutableStateFlow("")
    private var publisher: MutableStateFlow<Int?> = MutableStateFlow(11)
    private var isLive: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    private var contentID: MutableStateFlow<String?> = MutableStateFlow("")
    private var contentType: MutableStateFlow<String?> = MutableStateFlow("")
    private var category: MutableStateFlow<String?> = MutableStateFlow("")
    private var tags: MutableStateFlow<String?> = MutableStateFlow("")
    private var liveTVSlug: MutableStateFlow<String?> = MutableStateFlow("")
    /**
     * isLive is still false when this runs, so the initial UiState is never live.
     * setPropertiesAndStartVideo sets the real value.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState(isLive = isLive.value == true))
    private val uiState: StateFlow<UiState> = _uiState
    /**
     * _showControls and _isAdActive mirror UiState fields. Each change to them is followed by a
     * copy into _uiState so that collectors see it.
     */
    private val _showControls = mutableStateOf(true)
    private val _isAdActive = mutableStateOf(false)
    /**
     * Holds the last content position sampled outside buffering and ads. seekBack, seekForward and
     * the analytics calls read it.
     */
    private val currentTime = mutableStateOf(0L)
    /**
     * A key set to true means its watch milestone event has already been sent, so each milestone
     * fires at most once for the life of this view model. setCurrentTime adds the keys 5, 25, 50,
     * 75, 95 and 100.
     */
    private val watchedPercentage: MutableMap<String, Boolean> = mutableMapOf(
        "0" to false,
    )
    /**
     * 0.0 means start paused from the beginning. Any other value makes preparePlayer auto-play and
     * pass it, truncated to Long, to seekTo, which treats it as milliseconds.
     */
    private val startPos = mutableStateOf(0.0)

    private val gemiusPlayer: Player = GemiusHelper.createPlayer(application)

    /**
     * Built on first use. The prefer mode picks extension renderers over platform decoders when
     * both can play a track.
     */
    private val exoplayer: ExoPlayer by lazy {
        ExoPlayer.Builder(context)
            .setRenderersFactory(
                DefaultRenderersFactory(context.applicationContext)
                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            )
            .build().apply {
                addListener(
                    PlayerEventListener(
                        onPlayerError = {
                            // Retry loading the video at most twice after a playback error
                            errorCount++
                            if (errorCount < 3) {
                                // errorCount is never reset, so only the first two playback errors
                                // trigger a refetch. fetchVideo re-requests the video info and
                                // prepares a new source, and it does nothing when videoID is
                                // empty.
                                fetchVideo()
                            }
                        },
                        onVideoEvent = { onFirebaseEvent(it) }
                    )
                )

                addListener(PlaybackStateListener(this@PlayerViewModel, this))
                // Nothing plays until preparePlayer, togglePlayPause or setPlayWhenReady sets this
                // to true.
                playWhenReady = false
            }
    }
    private var fenbenixClient: FenbenixClient? = null
    private var errorCount = 0

    /**
     * Each read builds a new loader bound to exoplayer. The media source factories take this
     * getter as a provider lambda and call it when an item carries an ads configuration.
     */
    private val clientSideAdsLoader: ImaAdsLoader
        get() {
            imaAdsLoader.setAdEventListener(this)
            return imaAdsLoader.build().also {
                it.setPlayer(exoplayer)
            }
        }

    /**
     * The same data source factory serves both media loading and DRM license requests.
     * playerView.value is passed as the view that IMA draws its ad overlay into.
     */
    private fun createMediaSourceFactory(): MediaSource.Factory {
        val drmSessionManagerProvider = DefaultDrmSessionManagerProvider().apply {
            setDrmHttpDataSourceFactory(PlayerUtil.getDataSourceFactory(context))
        }
        return DefaultMediaSourceFactory(
            PlayerUtil.getDataSourceFactory(context),
            DefaultExtractorsFactory()
        ).apply {
            setDrmSessionManagerProvider(drmSessionManagerProvider)
            setLocalAdInsertionComponents(
                { clientSideAdsLoader },
                playerView.value
            )
        }
    }

    /**
     * Builds the VMAP request that preparePlayer and setupLiveTVFallback attach as each item's ads
     * configuration. For example, a live call with an advertising ID and no tags yields the live
     * category and section, isLive=1, rdid and is_lat, appVersion, description_url, the encoded
     * page url, and the fixed live target.
     */
    private suspend fun fetchAdTagUrl(): String {
        val isLiveValue = isLive.value == true
        val categoryValue = category.value
        val tagsValue = tags.value

        // getAdInfo returns null when the advertising ID can't be read. In that case the rdid and
        // is_lat parameters are omitted.
        val adInfo = getAdInfo()

        val categoryParam: String
        val sectionParam: String?
        val isLiveParam: String
        val currentUrl: String

        // Live playback uses fixed category, section and page values. On-demand playback puts the
        // caller's category into the section parameter.
        if (isLiveValue) {
            categoryParam = "Ntv-Canli-Yayin"
            sectionParam = "Genel"
            isLiveParam = "1"
            currentUrl = "https://www.newschannel.example/canli-yayin/live"
        } else {
                categoryParam = "Video-Galeri"
                sectionParam = categoryValue
                isLiveParam = "0"
                currentUrl = "https://www.newschannel.example/video-galeri"
        }

        var adsUrl = "https://ads.adserver.example/services/vmap" +
            "?platform=android_app" +     
            "&site=Ntv" +
            "&category=$categoryParam" +
            "&section=$sectionParam" + 
            "&idtype=adid" +          
            "&isLive=$isLiveParam"      

        if (adInfo != null) {
            val adIdValue = adInfo.id
            val isLatValue = adInfo.isLimitAdTrackingEnabled
            // Limit-ad-tracking is sent as 1 when the user has it enabled and as 0 otherwise.
            val isLatFlag = if (isLatValue) "1" else "0"
            adsUrl += "&rdid=$adIdValue" + "&is_lat=$isLatFlag"
        }

        adsUrl += "&appVersion=" + "7005" + "&description_url="
        adsUrl += "https://www.newschannel.example/"

        try {
            if (currentUrl.isNotEmpty()) {
                // The page URL is percent-encoded and then lowercased, which also lowercases the
                // hex escapes, for example %3A becomes %3a.
                val encodedUrl = URLEncoder.encode(currentUrl, "UTF-8").lowercase(Locale.getDefault())
                adsUrl += "&url=$encodedUrl"
            }
        } catch (e: Exception) {
            // URL encoding hatası durumunda boş bırak
        }

        // Caller tags take precedence. Live playback without tags gets a fixed target, and
        // on-demand playback without tags gets no target parameter.
        if (tagsValue.isNullOrEmpty()) {
            if (isLiveValue) {
                adsUrl += "&target=Ntv-canli-yayin"
            }
        } else {
            adsUrl += "&target=" + tagsValue
        }

        Log.e("VMAPURL", adsUrl)
        return adsUrl
    }

    private fun fetchVideo() {
        viewModelScope.launch {
            // A null or empty videoID ends the coroutine before any request, so a repeat call from
            // the error listener does nothing in that case.
            if (videoID.value.isNullOrEmpty()) return@launch
            _videoInfo.value = videoID.value?.let { videoRepo.getVideoInfo(videoId = it, videoProviderId = publisher.value ?: 11) }
            // A Loading or null result leaves the UI untouched. An Error is published so the UI
            // can show it, and no player is prepared.
            if (_videoInfo.value !is Resource.Success) {
                if (_videoInfo.value is Resource.Error) {
                    _uiState.value = _uiState.value.copy(resource = _videoInfo.value)
                }
                return@launch
            }
            try {
                val path = Uri.parse(_videoInfo.value?.data?.data?.webUrl).pathSegments.last()
            } catch (e: Exception) {
            }
            // The thumbnail is the first screenshot's image URL, or an empty string when there are
            // no screenshots.
            thumbnail.value = _videoInfo.value?.data?.data?.screenshots?.firstOrNull()?.imageUrl ?: ""
            _uiState.value = _uiState.value.copy(resource = _videoInfo.value)
            // The ad URL is built before preparing because preparePlayer puts it into the media
            // item's ads configuration.
            val adsUrl = fetchAdTagUrl()

            // Only the HLS flavor is played. Without one, the UI already shows Success but no
            // source is prepared.
            if (!_videoInfo.value?.data?.data?.flavors?.hls.isNullOrEmpty()) {
                _videoInfo.value?.data?.data?.flavors?.hls?.let {
                    preparePlayer(it, adsUrl ?: "")
                }
            }
        }
    }

    private suspend fun getAdInfo(): AdvertisingIdClient.Info? {
        // getAdvertisingIdInfo blocks and is not allowed on the main thread, so it runs on
        // Dispatchers.Default. Any exception, such as missing Play services, becomes null.
        return withContext(Dispatchers.Default) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(getApplication<Application>())
            } catch (e: Exception) {
                null
            }
        }
    }

    fun pauseVideo() {
        exoplayer.playWhenReady = false
    }

    fun seekBack() {
        // Moves back 10 seconds from the sampled position, clamped at zero. For example, 4000 ms
        // becomes 0. The UI gets the new time immediately instead of waiting for the next
        // setCurrentTime.
        var returnTime = currentTime.value - 10000L
        if (returnTime < 0L)
            returnTime = 0L
        exoplayer.seekTo(returnTime)
        _uiState.value = _uiState.value.copy(currentTime = returnTime)
    }

    fun seekForward() {
        // Moves forward 10 seconds, clamped to the player's content duration. For example, 55000
        // ms in a 60000 ms video becomes 60000.
        var forwardTime = currentTime.value + 10000L
        if (forwardTime > exoplayer.contentDuration)
            forwardTime = exoplayer.contentDuration
        exoplayer.seekTo(forwardTime)
        _uiState.value = _uiState.value.copy(currentTime = forwardTime)
    }

    fun seekTo(pos: Long){
        // The SEEK event is reported before the seek, so the analytics receive the old
        // currentTime.
        onFirebaseEvent(VideoEvent.SEEK)
        exoplayer.seekTo(pos)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        // Any ad event, whatever its type, hides the controls.
        _showControls.value = false
        _uiState.value = _uiState.value.copy(showControls = _showControls.value)
        // On an ad start, Gemius loads the ad before receiving PLAY, and setCurrentTime stops
        // sampling while _isAdActive is true.
        if (adEvent.type == AdEvent.AdEventType.STARTED) {
            _isAdActive.value = true
            _uiState.value = _uiState.value.copy(isAdActive = _isAdActive.value)
            firebaseManager.sendVideoEvent(contentID.value, _videoInfo.value?.data, VideoEvent.AD_START)
            GemiusHelper.loadAd(gemiusPlayer, adEvent.ad)
            GemiusHelper.onAdEvent(gemiusPlayer, _videoInfo.value?.data?.data, adEvent.ad, currentTime.value.toInt(), Player.EventType.PLAY)
        }
        if (adEvent.type == AdEvent.AdEventType.COMPLETED) {
            _isAdActive.value = false
            _uiState.value = _uiState.value.copy(isAdActive = _isAdActive.value)
            firebaseManager.sendVideoEvent(contentID.value, _videoInfo.value?.data, VideoEvent.AD_END)
            GemiusHelper.onAdEvent(gemiusPlayer, _videoInfo.value?.data?.data, adEvent.ad, currentTime.value.toInt(), Player.EventType.COMPLETE)
        }
        // A skipped ad clears the ad flag and sends AD_SKIP to Firebase, but unlike a completion
        // it sends no Gemius event.
        if (adEvent.type == AdEvent.AdEventType.SKIPPED) {
            _isAdActive.value = false
            _uiState.value = _uiState.value.copy(isAdActive = _isAdActive.value)
            firebaseManager.sendVideoEvent(contentID.value, _videoInfo.value?.data, VideoEvent.AD_SKIP)
        }
    }
    /**
     * Holds the single pending auto-hide. Every new schedule cancels the previous one first, so
     * only the latest 7 second timer can hide the controls.
     */
    private var hideControlsJob: Job? = null

    fun toggleControls(value: Boolean){
        // false does not hide the controls right away. It schedules a hide in 7 seconds. true
        // shows them at once and cancels any pending hide, so they stay visible until the next
        // call.
        if(!value)
         {
            hideControlsJob?.cancel()
            hideControlsJob = viewModelScope.launch {
                delay(7000)
                _showControls.value = false
                _uiState.value = _uiState.value.copy(showControls = _showControls.value)
            }
        }
        else
        {
           _showControls.value = value
            _uiState.value = _uiState.value.copy(showControls = _showControls.value)
            hideControlsJob?.cancel()
        }
    }

    fun toggleControls(){
        _showControls.value = _showControls.value.not()
        _uiState.value = _uiState.value.copy(showControls = _showControls.value)
        // Showing the controls schedules an auto-hide after 7 seconds. Hiding them leaves any
        // pending job running, but that job only sets false again.
        if (_showControls.value){
            hideControlsJob?.cancel()
            hideControlsJob = viewModelScope.launch {
                delay(7000)
                _showControls.value = false
                _uiState.value = _uiState.value.copy(showControls = _showControls.value)
            }
        }
    }
    /**
     * The getters hand out the live mutable flows, so callers can change the values that
     * fetchAdTagUrl and the analytics read.
     */
    fun getCategory(): MutableStateFlow<String?> {
        return category
    }

    fun getContentID(): MutableStateFlow<String?> {
        return contentID
    }

    fun getContentType(): MutableStateFlow<String?> {
        return contentType
    }

    /**
     * A setter replaces the flow object itself, so later writes from setPropertiesAndStartVideo
     * land in the caller's flow.
     */
    fun setCategory(category: MutableStateFlow<String?>) {
        this.category = category
    }

    fun setContentID(contentID: MutableStateFlow<String?>) {
        this.contentID = contentID
    }

    fun setContentType(contentType: MutableStateFlow<String?>) {
        this.contentType = contentType
    }

    fun getPlayer(): ExoPlayer {
        return exoplayer
    }

    fun getPlayerView(): MutableState<PlayerView> {
        return playerView
    }

    fun getTags(): MutableStateFlow<String?> {
        return tags
    }

    fun getUiState(): StateFlow<UiState> {
        return uiState
    }

    fun toggleFullscreen() {
        _uiState.value = _uiState.value.copy(isFullscreen = !_uiState.value.isFullscreen)
    }

    fun togglePlayPause() {
        // isPlaying is false while buffering even with playWhenReady set, so a tap during
        // buffering sends PLAY and keeps playback requested.
        if (exoplayer.isPlaying) {
            onFirebaseEvent(VideoEvent.PAUSE)
            exoplayer.playWhenReady = false
            return
        }
        onFirebaseEvent(VideoEvent.PLAY)
        exoplayer.playWhenReady = true
    }

    fun setCurrentTime() {
        // Sampling is skipped while an ad plays, so the ad position never overwrites the content
        // time or triggers milestones.
        if (_isAdActive.value)
            return

        // While buffering, the last position is kept, but the duration below is still refreshed.
        if (exoplayer.playbackState != androidx.media3.common.Player.STATE_BUFFERING)
        {
            currentTime.value = exoplayer.currentPosition
            _uiState.value = _uiState.value.copy(currentTime = currentTime.value)
            Timber.d("currentTime: " + currentTime.value.toString())
        }
        _uiState.value = _uiState.value.copy(duration = exoplayer.contentDuration)
        // The percentage divides by the duration from the video info, not the player's, and by 1.0
        // when that is missing. For example, a result of 30 falls in 25..49 and sends WATCH_25
        // once. A value such as 24.5 matches no range on that tick, and seeking past a range skips
        // its milestone.
        val percentage = currentTime.value.toDouble() / (_videoInfo.value?.data?.data?.duration?.toDouble() ?: 1.0) * 100
        if (percentage in 5.0..24.0) {
            if (watchedPercentage["5"] != true) {
                watchedPercentage["5"] = true
                firebaseManager.sendVideoEvent(contentID.value, _videoInfo.value?.data, VideoEvent.WATCH_05)
            }
        } else if (percentage in 25.0..49.0) {
            if (watchedPercentage["25"] != true) {
                watchedPercentage["25"] = true
                firebaseManager.sendVideoEvent(contentID.value, _videoInfo.value?.data, VideoEvent.WATCH_25)
            }
        } else if (percentage in 50.0..74.0) {
            if (watchedPercentage["50"] != true) {
                watchedPercentage["50"] = true
                firebaseManager.sendVideoEvent(contentID.value, _videoInfo.value?.data, VideoEvent.WATCH_50)
            }
        } else if (percentage in 75.0..94.0) {
            if (watchedPercentage["75"] != true) {
                watchedPercentage["75"] = true
                firebaseManager.sendVideoEvent(contentID.value, _videoInfo.value?.data, VideoEvent.WATCH_75)
            }
        } else if (percentage in 95.0..97.0) {
            if (watchedPercentage["95"] != true) {
                watchedPercentage["95"] = true
                firebaseManager.sendVideoEvent(contentID.value, _videoInfo.value?.data, VideoEvent.WATCH_95)
            }
        } else if (percentage > 97.0) {
            if (watchedPercentage["100"] != true) {
                watchedPercentage["100"] = true
                firebaseManager.sendVideoEvent(contentID.value, _videoInfo.value?.data, VideoEvent.WATCH_100)
            }
        }
    }

    fun setPropertiesAndStartVideo(
        _videoID: String?,
        _publisher: Int? = 11,
        _isLive: Boolean?,
        _contentID: String?,
        _contentType: String?,
        _startPos: Double?,
        _liveTVSlug: String?,
        _category: String? = "",
        _tags: String? = ""
    ) {
        // A null _startPos becomes 0.0, so the video starts paused. A null _isLive is treated as
        // on-demand.
        videoID.value = _videoID
        publisher.value = _publisher
        isLive.value = _isLive
        contentID.value = _contentID
        contentType.value = _contentType
        category.value = _category
        tags.value = _tags
        liveTVSlug.value = _liveTVSlug
        startPos.value = _startPos ?: 0.0
        _uiState.value = _uiState.value.copy(isLive = _isLive == true)
        if (isLive.value != true) {
            fetchVideo()
        } else {
            fetchLiveTV()
        }
    }

    fun setTags(tags: MutableStateFlow<String?>) {
        this.tags = tags
    }

    fun startNormalVideo(url: String) {
        // Passes no ad URL, so no ads configuration is attached, while startPos still controls
        // auto-play and seeking.
        preparePlayer(url, null)
    }

    /**
     * Error results are also used when they carry data. Fenbenix is preferred when the matching entry
     * lists any Fenbenix config, passing the entry for the "android" platform. Otherwise its plain
     * stream URL is used. With no matching entry, nothing is prepared.
     */
    fun fetchLiveTV()
    {
        viewModelScope.launch {
            val response = forceUpdateRepo.getLiveStreamInfo()
            if ((response is Resource.Success || response is Resource.Error) && response.data != null) {
                // Only the list entry whose slug equals the fixed value is used. Other entries are
                // ignored.
                val liveStream = response.data?.find { it.slug == "ntv" }
                if (!liveStream?.fenbenix.isNullOrEmpty()) {
                    setupFenbenix("", liveStream?.fenbenix?.firstOrNull { it?.platform == "android" })
                } else if (liveStream != null) {
                    liveStream.streamurl?.let { setupLiveTVFallback(it) }
                }
            }
        }
    }

    private fun setupLiveTVFallback(urltv: String?) {
        viewModelScope.launch {
            // Cross-protocol redirects let the stream move between http and https. The bandwidth
            // meter receives transfer events from this source.
            val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
                setTransferListener(DefaultBandwidthMeter.Builder(context).build())
                setAllowCrossProtocolRedirects(true)
                setUserAgent("ExoPlayer")
            }
            // The ad URL is built before the null check on urltv. The MIME type below is forced to
            // HLS, so URLs without an m3u8 extension are still parsed as HLS.
            val adsUrl = fetchAdTagUrl()
            if (urltv == null) return@launch
            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(urltv))
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .apply {
                    if (!adsUrl.isNullOrEmpty()) {
                        setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(adsUrl)).build())
                    }
                }
                .build()
            // This factory attaches the same IMA loader provider as createMediaSourceFactory but
            // uses no DRM provider.
            val mediaSource = DefaultMediaSourceFactory(dataSourceFactory)
                .setLocalAdInsertionComponents({ clientSideAdsLoader }, playerView.value)
                .createMediaSource(mediaItem)
            exoplayer.setMediaSource(mediaSource)
            exoplayer.prepare()
        }
    }

    private fun onFirebaseEvent(event: VideoEvent) {
        // Events are reported only for a successfully loaded on-demand video, so live streams and
        // loading or failed states send nothing.
        if (_videoInfo.value is Resource.Success) {
            GemiusHelper.loadProgram(gemiusPlayer, _videoInfo.value?.data?.data)
            firebaseManager.sendVideoEvent(contentID.value, _videoInfo.value?.data, event)
            // PLAY, PAUSE and SEEK map to matching Gemius types. Any other event is reported to
            // Gemius as COMPLETE.
            val programEvent = when (event) {
                VideoEvent.PLAY -> Player.EventType.PLAY
                VideoEvent.PAUSE -> Player.EventType.PAUSE
                VideoEvent.SEEK -> Player.EventType.SEEK
                else -> Player.EventType.COMPLETE
            }
            GemiusHelper.onProgramEvent(gemiusPlayer, _videoInfo.value?.data?.data, currentTime.value.toInt(), programEvent)
        }
    }

    private fun preparePlayer(url: String?, adsUrl: String?) {
        val mediaSource: MediaSource
        // With an ad URL, the media item carries an AdsConfiguration, and the factory's local ad
        // insertion then asks clientSideAdsLoader for a loader.
        if (adsUrl.isNullOrEmpty()) {
            mediaSource =
                createMediaSourceFactory().createMediaSource(MediaItem.Builder().setUri(url?.let { Uri.parse(it) })
                    .build())
        }
        else
            mediaSource = createMediaSourceFactory().createMediaSource(
                MediaItem.Builder().setUri(
                    url?.let {
                        Uri.parse(
                            it
                        )
                    }).setAdsConfiguration(
                    MediaItem.AdsConfiguration.Builder(
                        Uri.parse(adsUrl)
                    ).build()
                ).build()
            )
        exoplayer.setMediaSource(mediaSource)
        exoplayer.prepare()
        // A zero start position prepares the player paused. Any other value auto-plays and seeks
        // there, and that seek also sends a SEEK event.
        if (startPos.value == 0.0)
            exoplayer.playWhenReady = false
        else
        {
            exoplayer.playWhenReady = true
            seekTo(startPos.value.toLong())
        }
    }

    fun setPlayWhenReady(value: Boolean) {
        // Unlike togglePlayPause, this sends no Firebase or Gemius event.
        exoplayer.playWhenReady = value
    }

    /**
     * The player is released first because fenbenixClient is null until live Fenbenix playback is set
     * up. The !! then throws, and the catch swallows it after the player is already freed.
     */
    override fun onCleared() {
        super.onCleared()
        try {
            exoplayer.release()
            fenbenixClient!!.release()
        }
        catch (_: Exception) {  }
    }

    fun stopVideo() {
        // stop leaves the player usable, so a later prepare or a new source can play again.
        // release in onCleared ends it for good.
        exoplayer.stop()
    }

    private fun setMaxVideoSize(value: VideoSize) {
        // buildUpon keeps every other track selection setting and changes only the maximum video
        // width and height.
        exoplayer.setTrackSelectionParameters(
            exoplayer.trackSelectionParameters.buildUpon()
                .setMaxVideoSize(value.width, value.height)
                .build()
        )
    }

    /**
     * The Fenbenix client drives the player attached to playerView. The cast throws if the view has
     * no player yet. The stream URL is taken from dtc first, then fenbenixUrl, then an empty string.
     * The client is stored so onCleared can release it.
     */
    private fun setupFenbenix(fenbenixUrl: String?, dtc: LiveStreamInfoModel.FenbenixModel?) {
        // Gemius is switched to TV measurement before the live client starts.
        GemiusHelper.loadTV(gemiusPlayer)
        val client = FenbenixClient(FenbenixConfig().apply {
            videoPlayerInterface = playerView.value.player as androidx.media3.common.Player
            uiContainer = playerView.value
            appVersion = dtc?.id ?: ""
            url = dtc?.fenbenixUrl ?: fenbenixUrl ?: ""
            options = DaionOptions(5)
            listener = FenbenixListener()
        })
        // The client is stored before its source arrives, so onCleared can release it even if no
        // source was delivered.
        fenbenixClient = client
        // Plays the HLS source resolved by the Fenbenix client
        client.getFenbenixSource { source ->
            val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
                setTransferListener(DefaultBandwidthMeter.Builder(context).build())
                setUserAgent(source.userAgent)
            }
            val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(source.getUri()))
            exoplayer.setMediaSource(mediaSource)
            exoplayer.prepare()
        }
    }
}
