// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.ads;

/** A player of ad media, and what it tells its listeners. */
public interface AdPlayer<T> {

    interface Listener<T> {
        void onAdStarted(T ad);

        void onAdPaused(T ad);

        void onAdResumed(T ad);

        void onAdProgress(long playheadPosition, T ad);

        void onAdCompleted(T ad);

        void onAdSkipped(T ad);

        void onDurationChanged(long durationMs);

        void onError(T ad, Exception exception);

        default void onError(Exception exception) {
        }
    }

    /** Whether the player handles the ad events itself and shows its own play/pause button. */
    final class AdPlayerSettings {
        final boolean handleAdEvents;
        final boolean showPlayPauseButton;

        AdPlayerSettings(boolean handleAdEvents, boolean showPlayPauseButton) {
            this.handleAdEvents = handleAdEvents;
            this.showPlayPauseButton = showPlayPauseButton;
        }

        public static final class Builder {
            private boolean handleAdEvents = true;
            private boolean showPlayPauseButton = true;

            public Builder handleAdEvents(boolean handleAdEvents) {
                this.handleAdEvents = handleAdEvents;
                return this;
            }

            public Builder showPlayPauseButton(boolean showPlayPauseButton) {
                this.showPlayPauseButton = showPlayPauseButton;
                return this;
            }

            public AdPlayerSettings build() {
                return new AdPlayerSettings(handleAdEvents, showPlayPauseButton);
            }
        }
    }
}
