/*
 * Generic over the item type; being a fun interface, it can be given as a lambda.
 */
package image.loader

/**
 * Loads one gallery item into the image view that shows it.
 */
fun interface ImageLoader<T> {
    fun loadImage(imageView: android.widget.ImageView, image: T)
}
