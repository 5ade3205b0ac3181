// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.mediacontroller;

import android.view.View;
import android.widget.SeekBar;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BaseVideoView;

/** The player's controls: a seek bar that follows the video's progress and seeks it when dragged. */
public class BrightcoveMediaController {
    private final BaseVideoView videoView;
    private final BrightcoveSeekBar seekBar;

    public BrightcoveMediaController(BaseVideoView videoView) {
        this.videoView = videoView;
        seekBar = new BrightcoveSeekBar(videoView.getContext());
        videoView.getEventEmitter().on("progress", event -> {
            seekBar.setMax(((Long) event.properties.get("durationLong")).intValue());
            seekBar.setProgress(((Long) event.properties.get("playheadPositionLong")).intValue());
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public int addListener(String type, EventListener listener) {
        return videoView.getEventEmitter().on(type, listener);
    }

    public BrightcoveSeekBar getBrightcoveSeekBar() {
        return seekBar;
    }

    /**
     * This stub's controller view is the seek bar alone; the SDK's controller view is a whole
     * control bar with play/pause, time and full-screen controls.
     */
    public View getView() {
        return seekBar;
    }
}
