/*
 * A single-method interface, so a Kotlin lambda can serve as the listener.
 */
package image.indicator

/**
 * Told the position of the image that a gallery shows after each swipe.
 */
fun interface ImageGalleryListener {
    fun onPageChanged(position: Int)
}
