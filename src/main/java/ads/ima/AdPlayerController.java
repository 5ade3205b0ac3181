/*
 * Connects a video view's content to IMA ads through the view's own event emitter. A didSetVideo
 * event, or a video already present when the controller is built, starts a request for that
 * video's ads requests. The reply is loaded through one AdsLoader and one ad player. These are
 * created on the first non-empty reply and kept for every later video, while adsManager is
 * replaced each time a response loads. The content's completed event is passed on to the loader
 * and the ad player so the SDK knows the content has ended.
 */
package ads.ima;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays IMA ads in a video view. For each video the view gets, it asks the app for the ads
 * requests ("adsRequestForVideo", answered through respond with "adsRequests"), loads them with
 * the IMA SDK into the view (ViewGroupAdContainer, VideoAdPlayerImpl), and reports on the view's
 * emitter: adsManagerLoaded, adStarted, adCompleted, willInterruptContent and willResumeContent
 * (pausing and restarting the content around each break) and didFailToPlayAd.
 */
public class AdPlayerController {
    private final BaseVideoView videoView;
    private final EventEmitter eventEmitter;
    private final boolean useAdRules;
    private VideoAdPlayerImpl adPlayer;
    private AdsLoader adsLoader;
    private AdsManager adsManager;

    /**
     * The listeners are registered here, so videos the view receives later are covered. A video
     * set before construction is picked up by the check below instead.
     */
    private AdPlayerController(Builder builder) {
        videoView = builder.videoView;
        eventEmitter = builder.eventEmitter;
        useAdRules = builder.useAdRules;
        eventEmitter.on("didSetVideo", event -> requestAdsForVideo());
        // Until a first non-empty reply has built the loader, adsLoader and adPlayer are both
        // null, and content completion is not reported.
        eventEmitter.on("completed", event -> {
            if (adsLoader != null) {
                adsLoader.contentComplete();
                adPlayer.notifyContentComplete();
            }
        });
        // A view that already holds its video is asked for ads now.
        if (videoView.getCurrentVideo() != null) {
            requestAdsForVideo();
        }
    }

    /**
     * The previous video's manager is destroyed and dropped before new requests are made, so only
     * a manager loaded for the new video is held. The loader and ad player are kept.
     */
    private void requestAdsForVideo() {
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", videoView.getCurrentVideo());
        eventEmitter.request("adsRequestForVideo", properties, this::loadAds);
    }

    @SuppressWarnings("unchecked")
    private void loadAds(Event event) {
        List<AdsRequest> adsRequests = (List<AdsRequest>) event.properties.get("adsRequests");
        if (adsRequests == null || adsRequests.isEmpty()) {
            return;
        }
        ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
        // Everything inside this block runs once per controller. The display container wraps the
        // view itself, so the ads are drawn over the content.
        if (adsLoader == null) {
            adPlayer = VideoAdPlayerImpl.create(videoView, videoView);
            adsLoader = sdkFactory.createAdsLoader(videoView.getContext(), sdkFactory.createImaSdkSettings(),
                    new ViewGroupAdContainer(videoView).createAdDisplayContainer(adPlayer));
            adsLoader.addAdErrorListener(this::onAdError);
            // Every loaded response replaces adsManager and wires its listeners. For example, with
            // two requests in the list, the field ends up holding whichever response arrived last.
            // init lets the manager proceed; for a non-schedule tag, start follows on LOADED.
            adsLoader.addAdsLoadedListener(loaded -> {
                adsManager = loaded.getAdsManager();
                adsManager.addAdEventListener(this::onAdEvent);
                adsManager.addAdErrorListener(this::onAdError);
                eventEmitter.emit("adsManagerLoaded", new HashMap<>(Collections.singletonMap("adsManager", adsManager)));
                adsManager.init();
            });
        }
        for (AdsRequest adsRequest : adsRequests) {
            // The SDK polls this provider for content progress so an ad schedule can place its
            // breaks against the playhead. It reports not ready while the view has no video;
            // otherwise it reads the position from the view and the duration from its ExoPlayer.
            adsRequest.setContentProgressProvider(() -> videoView.getCurrentVideo() == null
                    ? VideoProgressUpdate.VIDEO_TIME_NOT_READY
                    : new VideoProgressUpdate(videoView.getCurrentPosition(), videoView.getVideoDisplay().getExoPlayer().getDuration()));
            adsLoader.requestAds(adsRequest);
        }
    }

    /**
     * Every emitted event carries the SDK's AdEvent under "adEvent". Event types not listed here
     * are ignored.
     */
    private void onAdEvent(AdEvent adEvent) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("adEvent", adEvent);
        switch (adEvent.getType()) {
            case LOADED:
                // The ad player is told which ad is current on every LOADED. start is called only
                // when the tag is not an ad schedule.
                adPlayer.setCurrentAd(adEvent.getAd());
                if (!useAdRules) {
                    adsManager.start();
                }
                break;
            case CONTENT_PAUSE_REQUESTED:
                // Listeners hear willInterruptContent before the content pauses, and
                // willResumeContent before it restarts.
                eventEmitter.emit("willInterruptContent", properties);
                videoView.pause();
                break;
            case CONTENT_RESUME_REQUESTED:
                eventEmitter.emit("willResumeContent", properties);
                videoView.start();
                break;
            case STARTED:
                eventEmitter.emit("adStarted", properties);
                break;
            case COMPLETED:
                eventEmitter.emit("adCompleted", properties);
                break;
            case ALL_ADS_COMPLETED:
                adsManager.destroy();
                break;
            default:
                break;
        }
    }

    /**
     * Errors from both the loader and the manager end here. After reporting didFailToPlayAd, a
     * stopped view that has a video is restarted, so a failed ad does not leave the content
     * paused.
     */
    private void onAdError(AdErrorEvent adErrorEvent) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("error", adErrorEvent.getError());
        eventEmitter.emit("didFailToPlayAd", properties);
        if (!videoView.isPlaying() && videoView.getCurrentVideo() != null) {
            videoView.start();
        }
    }

    /**
     * Only the view and the emitter are required; useAdRules stays false unless it is set.
     */
    public static class Builder {
        private final BaseVideoView videoView;
        private final EventEmitter eventEmitter;
        private boolean useAdRules;

        public Builder(BaseVideoView videoView, EventEmitter eventEmitter) {
            this.videoView = videoView;
            this.eventEmitter = eventEmitter;
        }

        /**
         * True when the ad tag is an ad schedule (VMAP) that places the breaks itself; otherwise
         * its one ad plays as soon as it has loaded.
         */
        public Builder setUseAdRules(boolean useAdRules) {
            this.useAdRules = useAdRules;
            return this;
        }

        public AdPlayerController build() {
            return new AdPlayerController(this);
        }
    }
}
