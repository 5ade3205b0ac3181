package app.util.format

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Sets the background color of a view to a color retrieved from a color resource.
 *
 * @param colorRes The color resource to be used with the view
 */
fun View.setBackgroundColorRes(@ColorRes colorRes: Int?) {
    // A null or 0 resource leaves the current background unchanged.
    colorRes?.run {
        if (0 != this) {
            setBackgroundColor(context.getColorCompat(this))
        }
    }
}

/**
 * Sets the background color of a View to the given hex color String.
 *
 * @param colorHex a color Hex String
 * @see Color.parseColor
 */
fun View.setBackgroundColorHex(colorHex: String) {
    // An empty string leaves the background unchanged. Color.parseColor throws
    // IllegalArgumentException for a string it cannot parse.
    if ("" != colorHex)
        setBackgroundColor(Color.parseColor(colorHex))
}

/**
 * Returns a color associated with a particular resource ID and styled for the current theme.
 * @param colorRes The color resource to be styled and retrieved.
 * @see ContextCompat.getColor
 */
@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(this, colorRes)

/**
 * Returns a pixels value of a dimens resource.
 *
 * @param dimenRes The dimens resource to be used with the view
 */
fun Context.getDimenPixels(@DimenRes dimenRes: Int): Int =
    resources.getDimensionPixelSize(dimenRes)

/**
 * Sets the end margin of a view as a dimension resource.
 *
 * @param dimenRes The dimension resource to be set as a margin in pixels.
 */
fun View.setMarginEnd(@DimenRes dimenRes: Int): Boolean {
    // Returns false and changes nothing when the layout params are null or not MarginLayoutParams.
    // Assigning the params back requests a new layout, so the new margin takes effect.
    return layoutParams.also { layoutParams ->
        if (layoutParams !is ViewGroup.MarginLayoutParams) return false
    }.let { layoutParams ->
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = context.getDimenPixels(dimenRes)
        }
        this.layoutParams = layoutParams
    }.let { return true }
}

/**
 * Sets the start margin of a view as a dimension resource.
 *
 * @param dimenRes The dimension resource to be set as a margin in pixels.
 */
fun View.setMarginStart(@DimenRes dimenRes: Int): Boolean {
    // Same rules as setMarginEnd: false when there are no margin params, and the params are
    // reassigned so the change is laid out.
    return layoutParams.also { layoutParams ->
        if (layoutParams !is ViewGroup.MarginLayoutParams) return false
    }.let { layoutParams ->
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = context.getDimenPixels(dimenRes)
        }
        this.layoutParams = layoutParams
    }.let { return true }
}

/**
 * Sets image resource of a ImageView as a drawable resource.
 * Visibility hides if drawable resource is 0 or null otherwise image exists and shown.
 *
 * @param drawableRes The drawable resource to be shown
 * @param tintColorRes Tint color of the drawable resource to be shown as color resource
 */
fun ImageView.setImageOrHide(
    @DrawableRes drawableRes: Int?,
    @ColorRes tintColorRes: Int? = 0
) {
    // A null or 0 drawable hides the view with GONE, so it takes no space. The tint is applied
    // only when an image is shown.
    drawableRes?.run {
        if (0 != this) {
            setImageResource(this)
            visibility = View.VISIBLE
            // With the default tint of 0, any earlier color filter is cleared.
            setTintColor(tintColorRes)
        } else {
            visibility = View.GONE
        }
    } ?: run {
        visibility = View.GONE
    }
}

/**
 * Sets the color filter of an ImageView to a color resource, or clears it if the resource is 0 or null.
 */
fun ImageView.setTintColor(@ColorRes colorRes: Int?) {
    // A null or 0 resource removes any existing color filter instead of leaving the old tint.
    colorRes?.run {
        if (0 != this) {
            setColorFilter(context.getColorCompat(this))
        } else {
            setColorFilter(null)
        }
    } ?: setColorFilter(null)
}

/**
 * The extensions above, for the callers that reach them as ViewExtensions members.
 */
object ViewExtensions {
    fun setBackgroundColorHex(view: View, colorHex: String) = view.setBackgroundColorHex(colorHex)

    fun setMarginHorizontal(view: View, @DimenRes dimenRes: Int) = view.setMarginStart(dimenRes) && view.setMarginEnd(dimenRes)

    /**
     * Sets the top and bottom margins; false and no change when the view has no margin params.
     */
    fun setMarginVertical(view: View, @DimenRes dimenRes: Int): Boolean {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return false
        params.topMargin = view.context.getDimenPixels(dimenRes)
        params.bottomMargin = params.topMargin
        view.layoutParams = params
        return true
    }
}
