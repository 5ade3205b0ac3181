/*
 * Shared view helpers. They map a position from 1 to 9 to RelativeLayout rules and Gravity values,
 * map font-size names to sizes, and store and read a latitude/longitude pair in SharedPreferences.
 * They also add photo captions to article HTML and load images with Glide or Picasso. saveLocation
 * and getSavedLocation use the same preference file and keys, so a read returns what the last save
 * wrote.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import app.util.format.isZero
import com.bumptech.glide.Glide
import com.solrinix.ntv.R
import com.squareup.picasso.Picasso
import java.util.regex.Pattern

object ViewUtils {

    private val relativeRules = mapOf(
        "top" to RelativeLayout.ALIGN_PARENT_TOP,
        "bottom" to RelativeLayout.ALIGN_PARENT_BOTTOM,
        "center_vertical" to RelativeLayout.CENTER_VERTICAL,
        "center_horizontal" to RelativeLayout.CENTER_HORIZONTAL,
        "left" to RelativeLayout.ALIGN_PARENT_START,
        "right" to RelativeLayout.ALIGN_PARENT_END
    )

    private val gravityByName = mapOf(
        "top" to Gravity.TOP,
        "bottom" to Gravity.BOTTOM,
        "center_vertical" to Gravity.CENTER,
        "center_horizontal" to Gravity.CENTER,
        "left" to Gravity.START,
        "right" to Gravity.END
    )

    /**
     * Positions form a 3x3 grid read row by row: 1 to 3 are top, 4 to 6 are vertical center and 7
     * to 9 are bottom. horizontalRules and gravityByPosition pick the column. For example, 6 gives
     * CENTER_VERTICAL, ALIGN_PARENT_END and Gravity.RIGHT.
     */
    private val verticalRules = mapOf(
        1 to RelativeLayout.ALIGN_PARENT_TOP,
        2 to RelativeLayout.ALIGN_PARENT_TOP,
        3 to RelativeLayout.ALIGN_PARENT_TOP,
        4 to RelativeLayout.CENTER_VERTICAL,
        5 to RelativeLayout.CENTER_VERTICAL,
        6 to RelativeLayout.CENTER_VERTICAL,
        7 to RelativeLayout.ALIGN_PARENT_BOTTOM,
        8 to RelativeLayout.ALIGN_PARENT_BOTTOM,
        9 to RelativeLayout.ALIGN_PARENT_BOTTOM
    )

    private val horizontalRules = mapOf(
        1 to RelativeLayout.ALIGN_PARENT_START,
        4 to RelativeLayout.ALIGN_PARENT_START,
        7 to RelativeLayout.ALIGN_PARENT_START,
        2 to RelativeLayout.CENTER_HORIZONTAL,
        5 to RelativeLayout.CENTER_HORIZONTAL,
        8 to RelativeLayout.CENTER_HORIZONTAL,
        3 to RelativeLayout.ALIGN_PARENT_END,
        6 to RelativeLayout.ALIGN_PARENT_END,
        9 to RelativeLayout.ALIGN_PARENT_END
    )

    private val gravityByPosition = mapOf(
        1 to Gravity.START,
        4 to Gravity.START,
        7 to Gravity.START,
        2 to Gravity.CENTER,
        5 to Gravity.CENTER,
        8 to Gravity.CENTER,
        3 to Gravity.RIGHT,
        6 to Gravity.RIGHT,
        9 to Gravity.RIGHT
    )

    var currentIndex: Int = 0

    /**
     * Text sizes keyed by font setting name. getFontSize("font-l") gives 44, and an unknown name
     * gives null.
     */
    private val fontSizes = mapOf("font-normal" to 35, "font-l" to 44, "font-xl" to 60)

    private val largeFontSizes = mapOf("font-normal" to 45, "font-l" to 55, "font-xl" to 70)

    fun getFontSize(size: String): Int? {
        return fontSizes[size]
    }

    /**
     * Positions outside 1 to 9 make all three position lookups return null, so callers must handle
     * it.
     */
    fun getHorizontalRule(next: Int): Int? {
        return horizontalRules[next]
    }

    fun getGravity(next: Int): Int? {
        return gravityByPosition[next]
    }

    fun getVerticalRule(next: Int): Int? {
        return verticalRules[next]
    }

    fun getSavedLocation(context: Context): ArrayList<Double> {
        val latLong = ArrayList<Double>()
        val prefs: SharedPreferences = context.getSharedPreferences("project_base_pref",
            Context.MODE_PRIVATE)
        val latitude = prefs.getString("PREF_KEY_LATITUDE", "0")!!.toDouble()
        val longitude = prefs.getString("PREF_KEY_LONGITUDE", "0")!!.toDouble()
        latLong.add(latitude)
        latLong.add(longitude)
        return latLong
    }

    /**
     * Adds a photoDesc paragraph after main-image anchors. Each regex match serves both as the
     * text just before the anchor's closing quote and as the caption text.
     */
    fun wrapMainImages(content: String, patternString: String): String {
        val pairs = mutableListOf<String>()
        val pattern = Pattern.compile(patternString)
        val matcher = pattern.matcher(content)
        while (matcher.find()) {
            pairs.add(matcher.group(0))
        }
        var updatedContent = content
        if (pairs.size > 0) {
            var photoDescApplied = false
            pairs.forEach {
                val anchorTag = """$it" class="mainImage"></a>"""
                val newAnchorTag = anchorTag + """<p class="photoDesc">$it</p>"""

                // Splits on the anchor to count its occurrences. Kotlin's split keeps trailing
                // empty pieces, so dropLastWhile removes them. For example, "A<tag>B<tag>" splits
                // into A, B and an empty piece, which leaves 2 elements, so it takes the
                // single-occurrence branch.
                val parts = anchorTag.toRegex().split(updatedContent)
                val nonBlankElements = parts.dropLastWhile { it.isEmpty() }

                // When the anchor splits the content into more than two pieces, only the first
                // such match in the loop gets captions, because photoDescApplied is shared across
                // all matches. replace still inserts a caption after every occurrence of that
                // anchor.
                if (nonBlankElements.size > 2) {
                    if (!photoDescApplied) {
                        updatedContent = updatedContent.replace(anchorTag, newAnchorTag)
                        photoDescApplied = true
                    }
                } else {
                    updatedContent = updatedContent.replace(anchorTag, newAnchorTag)
                }
            }
        }
        return updatedContent
    }

    /**
     * Returns early on a null id or when isZero() is true. Picasso shows dummy_image if the load
     * fails, and any exception thrown while starting the load is swallowed.
     */
    fun loadResourceImage(resId: Int?, imageView: ImageView) {
        if (resId == null) return
        if (resId.isZero()) return
        try {
            Picasso.get().load(resId).error(R.drawable.dummy_image).into(imageView)
        } catch (ex: Exception) {

        }
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (url?.isNotEmpty() == true) {
            var updatedUrl = url
            // On tablets, meta=square in the URL becomes meta=rectangle before loading. The image
            // is center-cropped, with dummy_image shown while it loads.
            if (ScreenUtils.isTablet(context)) {
                updatedUrl = updatedUrl.replace("meta=square", "meta=rectangle")
            }
            Glide.with(context).load(updatedUrl).centerCrop().placeholder(R.drawable.dummy_image)
                .into(imageView)
        } else {
            // For a null or empty URL the dummy image is loaded instead, so the view does not keep
            // a previous image.
            Glide.with(context).load(R.drawable.dummy_image).into(imageView)
        }
    }

    fun loadImageNoPlaceholder(context: Context, url: String?, imageView: ImageView) {
        // A null or empty URL leaves the ImageView unchanged, so it keeps whatever it showed
        // before.
        if (url?.isNotEmpty() == true) {
            Glide.with(context).load(url).centerInside().into(imageView)
        }
    }

    fun loadImageWithPlaceholder(context: Context, url: String?, imageView: ImageView) {
        if (url?.isNotEmpty() == true) {
            Glide.with(context).load(url).into(imageView)
        } else {
            Glide.with(context).load(R.drawable.dummy_image).into(imageView)
        }
    }

    /**
     * A null or empty URL does nothing. If the load fails, Picasso shows dummy_image.
     */
    fun loadPicassoImage(url: String?, imageView: ImageView) {
        if (url != null) {
            if (url.isNotEmpty() && url != "") {
                Picasso.get().load(url).error(R.drawable.dummy_image).into(imageView)
            }
        }
    }

    /**
     * Writes both values as strings under the keys getSavedLocation reads. apply commits them to
     * disk asynchronously.
     */
    fun saveLocation(context: Context, lat: Double, long: Double) {
        val editor = context.getSharedPreferences("project_base_pref", Context.MODE_PRIVATE).edit()
        editor.putString("PREF_KEY_LONGITUDE", long.toString())
        editor.putString("PREF_KEY_LATITUDE", lat.toString())
        editor.apply()
    }

    /**
     * The tablet swap runs before the empty check, and sizeQuery is appended verbatim, so it must
     * carry its own separator, as in "…?meta=square" plus "&w=400". A null or empty URL leaves the
     * view unchanged.
     */
    fun loadSizedImage(context: Context, url: String?, imageView: ImageView, sizeQuery: String) {
        var newUrl = url
        if (newUrl != null) {
            if (ScreenUtils.isTablet(context)) {
                newUrl = newUrl.replace("meta=square", "meta=rectangle")
            }
            if (newUrl.isNotEmpty()) {
                Glide.with(context).load(newUrl + sizeQuery).centerCrop()
                    .placeholder(R.drawable.dummy_image).into(imageView)
            }
        }
    }

    /**
     * fit() makes Picasso wait until the ImageView is measured and resize the image to its bounds,
     * and centerCrop then fills them. A null or empty URL does nothing.
     */
    fun loadCroppedImage(url: String?, imageView: ImageView) {
        if (url != null) {
            if (url.isNotEmpty() && url != "") {
                Picasso.get().load(url).centerCrop().fit().error(R.drawable.dummy_image)
                    .into(imageView)
            }
        }
    }
}
