/*
 * Each constant carries a fixed string, set once in its constructor and read through getKey.
 */
package com.solrinix.ntv.player.model;

/**
 * Player events reported to analytics; the key is the event's name there.
 */
public enum VideoEvent {
    AD_START("video_ad_start"),
    AD_END("video_ad_end"),
    AD_SKIP("video_ad_skip"),
    PLAY("video_play"),
    PAUSE("video_pause"),
    SEEK("video_seek"),
    WATCH_05("video_watch_5"),
    WATCH_25("video_watch_25"),
    WATCH_50("video_watch_50"),
    WATCH_75("video_watch_75"),
    WATCH_95("video_watch_95"),
    WATCH_100("video_watch_100");

    private final String key;

    VideoEvent(String key) {
        this.key = key;
    }

    /**
     * The key differs from name(). For example, PLAY gives video_play and WATCH_05 gives
     * video_watch_5, so reporting code must use this getter.
     */
    public final String getKey() {
        return this.key;
    }
}
