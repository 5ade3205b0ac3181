/*
 * Adapts the IMA VideoAdPlayer interface to a Brightcove ExoAdPlayer. IMA drives playback through
 * loadAd, playAd, pauseAd and stopAd, which forward to the ExoAdPlayer. The ExoAdPlayer reports
 * back through the AdPlayer.Listener methods, which update the playing flag, progress and duration
 * and relay each event to every registered VideoAdPlayerCallback as an AdMediaInfo. setCurrentAd
 * has to be called before loadAd, because the AdAsset handed to the ExoAdPlayer is built from that
 * Ad's metadata. release detaches the context and callbacks and releases the ExoAdPlayer.
 */
package ads.ima;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brightcove.player.ads.AdAsset;
import com.brightcove.player.ads.AdPlayer;
import com.brightcove.player.ads.ExoAdPlayer;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.util.Objects;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

public class VideoAdPlayerImpl implements VideoAdPlayer, AdPlayer.Listener<AdAsset> {
    /**
     * Sentinel for progress and duration before the ExoAdPlayer has reported any; getAdProgress
     * passes it through unchanged.
     */
    public static long UNSET_TIME = -1;
    /**
     * Application context, used only to read the volume; release clears it, after which getVolume
     * returns 0.
     */
    public @Nullable Context context;
    public boolean playing;
    public long progressMs = UNSET_TIME;
    public long durationMs = UNSET_TIME;
    public final @NonNull List<VideoAdPlayerCallback> callbacks;
    public @Nullable AdMediaInfo currentMediaInfo;
    public @Nullable Ad currentAd;
    /**
     * Performs the actual playback and calls back into this object as its listener.
     */
    public @NonNull ExoAdPlayer exoPlayer;

    public static @NonNull VideoAdPlayerImpl create(
            @NonNull final BaseVideoView videoView, @NonNull final ViewGroup adPlayerControlsMount) {
        Objects.requireNonNull(adPlayerControlsMount, "ViewGroup cannot be null");
        // The ExoAdPlayer is mounted in adPlayerControlsMount, shares the video view's event
        // emitter, and is built with handleAdEvents and showPlayPauseButton switched off.
        final AdPlayer.AdPlayerSettings adPlayerSettings =
                new AdPlayer.AdPlayerSettings.Builder()
                        .handleAdEvents(false)
                        .showPlayPauseButton(false)
                        .build();
        final ExoAdPlayer exoAdPlayer = ExoAdPlayer.create(
                adPlayerControlsMount,
                videoView.getEventEmitter(),
                adPlayerSettings);
        return new VideoAdPlayerImpl(videoView.getContext(), exoAdPlayer);
    }

    public VideoAdPlayerImpl(@NonNull final Context context, @NonNull final ExoAdPlayer exoPlayer) {
        // Keeps the application context rather than the given one; a null application context
        // throws here.
        this.context = Objects.requireNonNull(context.getApplicationContext(), "Context cannot be null");
        this.exoPlayer = Objects.requireNonNull(exoPlayer, "AdPlayer cannot be null");
        // Registering makes this object receive the onAd* events that feed the callbacks.
        this.exoPlayer.addListener(this);
        this.callbacks = new ArrayList<>();
    }

    public int getCurrentProgressMs() {
        // Truncating cast; returns -1 until the first progress event.
        return (int) progressMs;
    }

    @Override
    public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        this.callbacks.add(videoAdPlayerCallback);
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        // Both values are in milliseconds; before any events this is (-1, -1).
        return new VideoProgressUpdate(this.progressMs, this.durationMs);
    }

    /**
     * Returns the ad currently set on this player, or {@code null} if none is set.
     *
     * @return The current {@link Ad}, or {@code null}.
     */
    @Nullable
    public Ad getCurrentAd() {
        return this.currentAd;
    }

    // Time offset 0 marks a preroll, -1 a postroll, anything else a midroll
    public final AdAsset.AdType getAdType(@Nullable AdPodInfo adPodInfo) {
        AdAsset.AdType adType = AdAsset.AdType.UNKNOWN;
        // Without pod info the type stays UNKNOWN.
        if (adPodInfo != null) {
            if (adPodInfo.getTimeOffset() == 0.0) {
                adType = AdAsset.AdType.PREROLL;
            } else if (adPodInfo.getTimeOffset() == -1.0) {
                adType = AdAsset.AdType.POSTROLL;
            } else {
                adType = AdAsset.AdType.MIDROLL;
            }
        }
        return adType;
    }

    public @Nullable AdMediaInfo getCurrentMediaInfo() {
        return this.currentMediaInfo;
    }

    @Override
    public int getVolume() {
        Context appContext = this.context;
        if (appContext != null) {
            AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                double currentVolumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                double maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Guards the division when the stream reports no volume range.
                if (maxVolume <= 0) {
                    return 0;
                }
                // Gives a percent of the music stream's maximum, truncated: level 7 of 15 is 46.66
                // and returns 46.
                return (int) (currentVolumeLevel / maxVolume * 100);
            }
        }
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, @Nullable AdPodInfo adPodInfo) {
        // Stored even when no Ad is set, so later progress events still carry this media info.
        currentMediaInfo = adMediaInfo;

        final String adUrl = adMediaInfo.getUrl();
        // Without a current Ad, nothing is handed to the ExoAdPlayer.
        if (currentAd != null) {
            // The media URL comes from IMA's AdMediaInfo, and the delivery type is inferred from
            // it; everything else comes from the Ad, and the skip-offset cast drops any fraction,
            // so 5.5 becomes 5.
            AdAsset adAsset = new AdAsset(
                    currentAd.getAdId(),
                    currentAd.getTitle(),
                    adUrl,
                    inferDeliveryType(Uri.parse(adUrl)),
                    getAdType(currentAd.getAdPodInfo()),
                    currentAd.isSkippable(),
                    (long) currentAd.getSkipTimeOffset(),
                    currentAd.getAdPodInfo().getAdPosition(),
                    currentAd.getAdPodInfo().getTotalAds());
            exoPlayer.loadAd(adAsset);
        }
    }

    @Override
    public void onAdCompleted(@NonNull AdAsset ad) {
        playing = false;
        // Completion is reported as onEnded, with the media info matched by URL.
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onEnded(resolveMediaInfo(ad));
        }
    }

    @Override
    public void onAdPaused(@NonNull AdAsset ad) {
        playing = false;
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onPause(resolveMediaInfo(ad));
        }
    }

    @Override
    public void onAdProgress(long playheadPosition, @NonNull AdAsset ad) {
        // Progress is stored first so that getAdProgress includes it.
        progressMs = playheadPosition;
        for (VideoAdPlayerCallback videoAdPlayerCallback : callbacks) {
            // The callbacks get currentMediaInfo rather than a URL match, which is null if no ad
            // was loaded.
            videoAdPlayerCallback.onAdProgress(currentMediaInfo, getAdProgress());
        }
    }

    @Override
    public void onAdResumed(@NonNull AdAsset ad) {
        playing = true;
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onResume(resolveMediaInfo(ad));
        }
    }

    @Override
    public void onAdSkipped(@NonNull AdAsset ad) {
        playing = false;
        // A skip stops the ExoAdPlayer and is reported to the callbacks as an ordinary end.
        stopAd(resolveMediaInfo(ad));
        for (VideoAdPlayerCallback videoAdPlayerCallback : callbacks) {
            videoAdPlayerCallback.onEnded(resolveMediaInfo(ad));
        }
    }

    @Override
    public void onAdStarted(@NonNull AdAsset ad) {
        playing = true;
        for (VideoAdPlayerCallback videoAdPlayerCallback : callbacks) {
            videoAdPlayerCallback.onPlay(resolveMediaInfo(ad));
        }
    }

    /**
     * Called by the host when the main content ends; marks playback stopped and tells every
     * callback.
     */
    public void notifyContentComplete() {
        playing = false;
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onContentComplete();
        }
    }

    @Override
    public void onDurationChanged(long durationMs) {
        // Stored for getAdProgress only; no callback is notified.
        this.durationMs = durationMs;
    }

    @Override
    public void onError(@NonNull AdAsset ad, @NonNull Exception exception) {
        playing = false;
        for (VideoAdPlayerCallback callback : callbacks) {
            // The exception itself is not passed on; callbacks only learn which media failed.
            callback.onError(resolveMediaInfo(ad));
        }
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        // The AdMediaInfo argument is ignored; the ExoAdPlayer acts on whatever it has loaded, and
        // the same holds for playAd and stopAd.
        exoPlayer.pauseAd();
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        exoPlayer.playAd();
    }

    // Reuses the loaded media info when it refers to the same url
    public final @NonNull AdMediaInfo resolveMediaInfo(@NonNull AdAsset ad) {
        java.util.Objects.requireNonNull(ad);
        if (currentMediaInfo != null && currentMediaInfo.getUrl().equals(ad.getUrl())) {
            return currentMediaInfo;
        } else {
            // Otherwise a new AdMediaInfo wraps the asset's URL, a different object from any that
            // IMA passed to loadAd.
            return new AdMediaInfo(ad.getUrl());
        }
    }

    @Override
    public void onError(Exception exception) {
        // Errors without an asset go to the interface's default handling, not to the callbacks.
        AdPlayer.Listener.super.onError(exception);
    }

    /**
     * Sets the ad that is used when the next ad media is loaded.
     *
     * @param currentAd The {@link Ad}, or {@code null}.
     */
    public void setCurrentAd(@Nullable Ad currentAd) {
        this.currentAd = currentAd;
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        this.callbacks.remove(videoAdPlayerCallback);
    }

    @Override
    public void release() {
        // Clearing the context makes getVolume return 0, and clearing the list stops further
        // relaying; currentAd is kept.
        context = null;
        currentMediaInfo = null;
        callbacks.clear();
        exoPlayer.release();
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        exoPlayer.stop();
    }

    public final AdMediaInfo emptyMediaInfo = new AdMediaInfo("");

    // Maps the content type codes of Util.inferContentType to delivery types
    public final DeliveryType inferDeliveryType(Uri uri) {
        switch (Util.inferContentType(uri)) {
            case 0:
                return DeliveryType.DASH;
            case 2:
                return DeliveryType.HLS;
            case 4:
                return DeliveryType.MP4;
            // Any other content type code yields UNKNOWN.
            default:
                return DeliveryType.UNKNOWN;
        }
    }
}
