/*
 * Fades an activity's status bar as content scrolls. The bar's alpha is read lazily, once, so
 * later fades scale from that first value and not from a faded one. clearBarColors makes the decor
 * background and navigation bar transparent.
 */
package ui.statusbar

import android.app.Activity
import android.graphics.Color

class StatusBarTinter(private val activity: Activity) {

    private val statusBarColor get() = activity.window.statusBarColor
    private val alphaLazy = lazy { Color.alpha(statusBarColor) }
    private val statusBarAlpha: Int get() = alphaLazy.value

    fun scaledAlpha(animValue: Float): Int {
        return ((1f - animValue) * statusBarAlpha).toInt()
    }

    fun clearBarColors() {
        activity.window.decorView.setBackgroundColor(Color.TRANSPARENT)
        activity.window.navigationBarColor = ColorUtil.withAlpha(activity.window.navigationBarColor, Color.TRANSPARENT)
    }

    fun updateStatusBar(totalScrolled: Float, animValue: Float) {
        when {
            // For a positive scroll the alpha is (1 − animValue) × the first alpha, so 0.25 with
            // 200 gives 150. A zero scroll restores the first alpha, and a negative scroll changes
            // nothing.
            totalScrolled > 0f -> activity.window.statusBarColor = ColorUtil.withAlpha(statusBarColor, scaledAlpha(animValue))
            totalScrolled == 0f -> activity.window.statusBarColor = ColorUtil.withAlpha(statusBarColor, statusBarAlpha)
        }
    }
}
