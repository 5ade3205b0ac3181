// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Video;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.MimeTypes;
import java.util.HashMap;
import java.util.Map;

/**
 * A video view that plays its video through ExoPlayer and reports on its EventEmitter: didSetVideo,
 * play, pause, stop, progress (durationLong, playheadPositionLong), didSeekTo, completed, error;
 * enterFullScreen and exitFullScreen switch its full-screen state (didEnterFullScreen, didExitFullScreen).
 */
public class BaseVideoView extends FrameLayout implements Player.Listener {
    private final EventEmitter eventEmitter = new EventEmitter();
    private final ExoPlayerVideoDisplayComponent videoDisplay;
    private final SurfaceView surfaceView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = this::reportProgress;
    private Video currentVideo;
    private boolean fullScreen;

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoDisplay = new ExoPlayerVideoDisplayComponent(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        eventEmitter.on("enterFullScreen", event -> {
            fullScreen = true;
            eventEmitter.emit("didEnterFullScreen");
        });
        eventEmitter.on("exitFullScreen", event -> {
            fullScreen = false;
            eventEmitter.emit("didExitFullScreen");
        });
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public ExoPlayerVideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    public Video getCurrentVideo() {
        return currentVideo;
    }

    public void setMediaController(BrightcoveMediaController mediaController) {
        addView(mediaController.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
    }

    public void add(Video video) {
        currentVideo = video;
        MediaItem.Builder item = new MediaItem.Builder().setUri(video.getUrl());
        if (video.getDeliveryType() == DeliveryType.HLS) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        ExoPlayer player = player();
        player.setMediaItem(item.build());
        player.prepare();
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", video);
        eventEmitter.emit("didSetVideo", properties);
    }

    public void start() {
        if (currentVideo == null) {
            return;
        }
        ExoPlayer player = player();
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.play();
        // Only play is emitted here, and the player is started directly; in the SDK's view a
        // didPlay event follows once playback begins, which no listener gets in this stub.
        eventEmitter.emit("play");
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    public void pause() {
        if (videoDisplay.hasExoPlayer()) {
            videoDisplay.getExoPlayer().pause();
            eventEmitter.emit("pause");
        }
    }

    public void stopPlayback() {
        if (videoDisplay.hasExoPlayer()) {
            videoDisplay.getExoPlayer().stop();
            eventEmitter.emit("stop");
        }
        handler.removeCallbacks(progress);
    }

    public void seekTo(int positionMs) {
        // This stub seeks the player directly and emits only didSeekTo; the SDK's view goes
        // through a seekTo event first.
        player().seekTo(positionMs);
        Map<String, Object> properties = new HashMap<>();
        properties.put("seekPosition", positionMs);
        eventEmitter.emit("didSeekTo", properties);
    }

    public void clear() {
        if (videoDisplay.hasExoPlayer()) {
            videoDisplay.getExoPlayer().stop();
            videoDisplay.getExoPlayer().clearMediaItems();
        }
        currentVideo = null;
        handler.removeCallbacks(progress);
    }

    public boolean isPlaying() {
        return videoDisplay.hasExoPlayer() && videoDisplay.getExoPlayer().isPlaying();
    }

    public int getCurrentPosition() {
        return videoDisplay.hasExoPlayer() ? (int) videoDisplay.getExoPlayer().getCurrentPosition() : 0;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    private ExoPlayer player() {
        boolean made = videoDisplay.hasExoPlayer();
        ExoPlayer player = videoDisplay.getExoPlayer();
        if (!made) {
            player.setVideoSurfaceView(surfaceView);
            player.addListener(this);
        }
        return player;
    }

    private void reportProgress() {
        if (!videoDisplay.hasExoPlayer() || currentVideo == null) {
            return;
        }
        ExoPlayer player = videoDisplay.getExoPlayer();
        long duration = player.getDuration();
        if (player.isPlaying() && duration > 0) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("durationLong", duration);
            // Only the long properties are filled here; the SDK's progress events also carry the
            // int playheadPosition and duration, so a listener reading those gets null in this
            // stub.
            properties.put("playheadPositionLong", player.getCurrentPosition());
            eventEmitter.emit("progress", properties);
        }
        handler.postDelayed(progress, 500);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_ENDED) {
            eventEmitter.emit("completed");
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("error", error);
        eventEmitter.emit("error", properties);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(progress);
        videoDisplay.release();
    }
}
