/*
 * Holds a gallery's images, the ImageLoader for them and display settings that default to a black
 * background, zero padding, position 0, and the indicator, auto-scroll and looping all on. Most
 * settings have private setters, so only this class can change them; position, overlayView and
 * listener can be written from outside.
 */
package image.gallery

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import image.indicator.ImageGalleryListener
import image.indicator.Indicator
import image.loader.ImageLoader

class ImageGallery<T>(val images: List<T>, val imageLoader: ImageLoader<T>) {

    var backgroundColor: Int = Color.BLACK
        private set
    var padding: IntArray = intArrayOf(0, 0, 0, 0)
        private set
    var position: Int = 0
    var offset: Int = 0
        private set
    var indicatorVisible: Boolean = true
        private set
    var autoScroll: Boolean = true
        private set
    var loopEnabled: Boolean = true
        private set

    var imageView: ImageView? = null
        private set
    var overlayView: View? = null
    var listener: ImageGalleryListener? = null
    var indicator: Indicator? = null
        private set

}
