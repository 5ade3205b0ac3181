/*
 * Builds a photo-viewer overlay by inflating its layout into itself. It forwards dismiss-button
 * clicks to a callback the host can replace, and shows a photo's description. Child views are
 * looked up through a per-instance map, so each found id is searched in the hierarchy only once.
 */
package com.solrinix.ntv.util.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.PhotoDetailModel

class ImageViewerOverlayView constructor(context: Context,
                           attrs: AttributeSet? = null,
                           defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * The default does nothing, so clicks before the host assigns a handler are ignored.
     */
    var onDismissClick: () -> Unit = {}

    init {
        // Inflation must run first so the dismiss button exists when its listener is attached.
        View.inflate(context, R.layout.view_image_viewer_overlay, this)
        // Transparent, so the image under the overlay stays visible.
        setBackgroundColor(Color.TRANSPARENT)
        (findCachedView(R.id.dismiss_button) as ImageView).setOnClickListener { view ->
            onDismissClick()
        }
    }

    fun bindPhotoDetail(item: PhotoDetailModel) {

        findCachedView(R.id.image_description).let {
            it as TextView
            it.text = item.photoDescription
        }
    }

    /**
     * Returns the cached view or searches the hierarchy. Only non-null results are stored, so a
     * missing id is searched again on every call.
     */
    fun findCachedView(resId: Int): View? {
        return viewCache[resId] ?: run {
            findViewById<View>(resId)?.also {
                viewCache[resId] = it
            }
        }
    }
}
