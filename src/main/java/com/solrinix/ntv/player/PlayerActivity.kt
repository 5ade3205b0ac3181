/*
 * Hosts full-screen video playback, taking its parameters from the launching intent and rendering
 * VideoPlayerScreen with a Hilt-provided PlayerViewModel. Leaving the app moves playback into a
 * picture-in-picture window. The stopped flag is set in onStop and cleared in onResume. When PiP
 * ends, this flag decides whether the activity returns to landscape or finishes. A new intent
 * finishes this instance and relaunches with that intent.
 */
package com.solrinix.ntv.player

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel

import com.solrinix.ntv.BaseActivity
import com.solrinix.ntv.player.ui.VideoPlayerScreen
import com.solrinix.ntv.ui.theme.NTVTheme

class PlayerActivity : BaseActivity(1) {

    /**
     * True between onStop and the next onResume; read when PiP mode ends.
     */
    @JvmField
    var stopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        window.apply {
            // Window features must be requested before content is set, so this runs ahead of
            // setContent.
            requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            enterTransition = Slide(Gravity.TOP)

            exitTransition = Slide(Gravity.TOP)

        }
        intent.getStringExtra("CONTENT_ID")
        // Missing extras fall back to an empty id, not live, start position 0.0 and an empty slug.
        val videoId = intent.getStringExtra("VIDEO_ID") ?: ""
        intent.getStringExtra("CONTENT_TYPE")
        val isLive = intent.getBooleanExtra("IS_LIVE", false)
        val startPos = intent.getDoubleExtra("START_POS", 0.0)
        val liveSlug = intent.getStringExtra("LIVE_SLUG") ?: ""

        setContent {
            NTVTheme {
                // Full-screen, immersive playback
                actionBar?.hide()
                WindowCompat.setDecorFitsSystemWindows(window, false)

                // Below Android 11, bars are hidden through the deprecated systemUiVisibility
                // flags; from Android 11 on, WindowInsetsController is used instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                } else {
                    window.insetsController?.apply {
                        hide(android.view.WindowInsets.Type.systemBars())
                        // An edge swipe shows the bars briefly, after which they hide again
                        // without leaving immersive mode.
                        systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }
                // Keeps the display awake for as long as this window is shown.
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                VideoPlayerScreen(
                    viewModel = hiltViewModel<PlayerViewModel>(),
                    videoId = videoId,
                    publisherId = 11,
                    isLive = isLive,
                    startPos = startPos,
                    null,
                    liveSlug = liveSlug
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The current player is closed and started again, so the new intent's extras are read
        // fresh in onCreate.
        finish()
        startActivity(intent)
    }
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (!isInPictureInPictureMode) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            // A stopped activity at this point means the PiP window closed without returning to
            // full screen.
            if (stopped) {
                finish()
            }
        }
    }
    /**
     * Leaving the app while the player shows (home, recents) moves playback into a PiP window.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Default params set no aspect ratio or source rect hint.
        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }
    override fun onResume() {
        super.onResume()
        stopped = false
    }
    override fun onStop() {
        super.onStop()
        stopped = true
    }
}
