// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.util;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.brightcove.player.view.BaseVideoView;

/**
 * Passes the host's lifecycle on to a video view: playback pauses when the host pauses or stops,
 * and the view's video is cleared when the host is destroyed.
 */
public class LifecycleUtil {
    private final BaseVideoView videoView;

    public LifecycleUtil(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    public void onCreate(Bundle savedInstanceState, Activity activity) {
    }

    public void onCreateView(Bundle savedInstanceState, Fragment fragment) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void activityOnStart() {
    }

    public void activityOnResume() {
    }

    public void activityOnPause() {
        pause();
    }

    public void activityOnStop() {
        pause();
    }

    public void activityOnDestroy() {
        videoView.clear();
    }

    public void fragmentOnStart() {
    }

    public void fragmentOnResume() {
    }

    public void fragmentOnPause() {
        pause();
    }

    public void fragmentOnStop() {
        pause();
    }

    public void onDestroyView() {
        videoView.clear();
    }

    public void fragmentOnDestroy() {
        videoView.clear();
    }

    public void onDetach() {
    }

    private void pause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }
}
