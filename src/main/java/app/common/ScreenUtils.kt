/*
 * Reads display metrics and configuration from the given context, or from the system resources
 * when the context is null, so these helpers work before any screen exists.
 */
package app.common

import android.content.Context
import android.content.res.Resources

/**
 * Size and density of the screen the older layouts are sized for. A null context reads the
 * system's display metrics.
 */
object ScreenUtils {
    private fun metrics(context: Context?) = (context?.resources ?: Resources.getSystem()).displayMetrics

    /**
     * Tablets are screens at least 600dp wide on their shorter side.
     */
    @JvmStatic
    fun isTablet(context: Context?): Boolean = (context?.resources ?: Resources.getSystem()).configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels

    /**
     * The result is truncated toward zero, so 10dp at density 2.625 gives 26 px, not 26.25
     * rounded.
     */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context?): Int = (dp * metrics(context).density).toInt()
}
