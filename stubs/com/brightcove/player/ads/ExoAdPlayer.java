// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.DeliveryType;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.MimeTypes;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays ad media with its own ExoPlayer on a surface laid over the given view group, shown while an
 * ad plays, and tells its listeners when the ad starts, pauses, resumes, progresses and ends.
 */
public class ExoAdPlayer implements AdPlayer<AdAsset>, Player.Listener {
    private final ViewGroup mount;
    private final SurfaceView surfaceView;
    private final ExoPlayer player;
    private final List<AdPlayer.Listener<AdAsset>> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = this::reportProgress;
    private AdAsset ad;
    private boolean started;

    private ExoAdPlayer(ViewGroup mount) {
        this.mount = mount;
        surfaceView = new SurfaceView(mount.getContext());
        surfaceView.setVisibility(View.GONE);
        mount.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player = new ExoPlayer.Builder(mount.getContext()).build();
        player.setVideoSurfaceView(surfaceView);
        player.addListener(this);
    }

    /**
     * The event emitter and settings are ignored in this stub, so handleAdEvents and
     * showPlayPauseButton change nothing here, whereas the SDK's factory builds its ad player with
     * them.
     */
    public static ExoAdPlayer create(ViewGroup mount, EventEmitter eventEmitter, AdPlayer.AdPlayerSettings settings) {
        return new ExoAdPlayer(mount);
    }

    public void addListener(AdPlayer.Listener<AdAsset> listener) {
        listeners.add(listener);
    }

    public void loadAd(AdAsset ad) {
        this.ad = ad;
        started = false;
        MediaItem.Builder item = new MediaItem.Builder().setUri(ad.getUrl());
        if (ad.getDeliveryType() == DeliveryType.HLS) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        player.setMediaItem(item.build());
        player.prepare();
    }

    public void playAd() {
        surfaceView.setVisibility(View.VISIBLE);
        player.play();
    }

    public void pauseAd() {
        player.pause();
    }

    public void stop() {
        player.stop();
        surfaceView.setVisibility(View.GONE);
        handler.removeCallbacks(progress);
    }

    public void release() {
        stop();
        player.release();
        mount.removeView(surfaceView);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (ad == null) {
            return;
        }
        for (AdPlayer.Listener<AdAsset> listener : new ArrayList<>(listeners)) {
            if (isPlaying && !started) {
                listener.onAdStarted(ad);
            } else if (isPlaying) {
                listener.onAdResumed(ad);
            } else if (player.getPlaybackState() == Player.STATE_READY) {
                listener.onAdPaused(ad);
            }
        }
        started |= isPlaying;
        handler.removeCallbacks(progress);
        if (isPlaying) {
            handler.post(progress);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (ad == null) {
            return;
        }
        for (AdPlayer.Listener<AdAsset> listener : new ArrayList<>(listeners)) {
            if (state == Player.STATE_READY) {
                listener.onDurationChanged(player.getDuration());
            } else if (state == Player.STATE_ENDED) {
                listener.onAdCompleted(ad);
            }
        }
        if (state == Player.STATE_ENDED) {
            surfaceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        for (AdPlayer.Listener<AdAsset> listener : new ArrayList<>(listeners)) {
            listener.onError(ad, error);
        }
    }

    private void reportProgress() {
        for (AdPlayer.Listener<AdAsset> listener : new ArrayList<>(listeners)) {
            listener.onAdProgress(player.getCurrentPosition(), ad);
        }
        handler.postDelayed(progress, 250);
    }
}
