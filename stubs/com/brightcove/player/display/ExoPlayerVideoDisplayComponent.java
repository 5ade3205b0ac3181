// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.display;

import android.content.Context;
import com.google.android.exoplayer2.ExoPlayer;

/** The part of a video view that renders through ExoPlayer; made on first use, released with the view. */
public class ExoPlayerVideoDisplayComponent {
    private final Context context;
    private ExoPlayer exoPlayer;

    public ExoPlayerVideoDisplayComponent(Context context) {
        this.context = context;
    }

    public ExoPlayer getExoPlayer() {
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(context).build();
        }
        return exoPlayer;
    }

    public boolean hasExoPlayer() {
        return exoPlayer != null;
    }

    public void release() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }
}
