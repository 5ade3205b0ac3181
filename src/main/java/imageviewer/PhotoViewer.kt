/*
 * The Builder collects images, loader, start position, overlay and listener into one ImageGallery.
 * show() passes that gallery to the private constructor, whose init wires a ViewPager and the
 * overlay into a full-screen Dialog, and then displays it.
 */
package imageviewer

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import image.gallery.ImageGallery
import image.indicator.ImageGalleryListener
import image.loader.ImageLoader

/**
 * A full-screen viewer that swipes through a gallery's images, with the gallery's overlay view
 * drawn over them.
 */
class PhotoViewer<T> private constructor(context: Context, gallery: ImageGallery<T>) {

    /**
     * A themed full-screen Dialog with no title bar; dismiss() closes it.
     */
    private val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    init {
        val pager = ViewPager(context)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = gallery.images.size

            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            override fun isViewFromObject(view: View, item: Any) = view === item

            // A fresh ImageView is built for each page the pager creates, and the gallery's loader
            // fills it.
            override fun instantiateItem(container: ViewGroup, position: Int): Any = ImageView(context).also {
                gallery.imageLoader.loadImage(it, gallery.images[position])
                container.addView(it)
            }

            // The cast holds because every page key is the View that instantiateItem added.
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        // Set after the adapter so the count is known; ViewPager clamps an out-of-range position
        // to the first or last page.
        pager.currentItem = gallery.position
        // Added after the start position is set, so the listener hears of swipes but not of the
        // opening page.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                gallery.listener?.onPageChanged(position)
            }
        })
        val root = FrameLayout(context)
        root.setBackgroundColor(gallery.backgroundColor)
        root.addView(pager)
        // Added after the pager, so the FrameLayout draws the overlay on top of the images.
        gallery.overlayView?.let { root.addView(it) }
        dialog.setContentView(root)
    }

    fun dismiss() = dialog.dismiss()

    class Builder<T>(private val context: Context, images: List<T>, imageLoader: ImageLoader<T>) {
        private val gallery = ImageGallery(images, imageLoader)

        fun setStartPosition(position: Int) = apply { gallery.position = position }

        fun setOverlayView(view: View?) = apply { gallery.overlayView = view }

        fun setOnPageChanged(listener: ImageGalleryListener) = apply { gallery.listener = listener }

        // The constructor is private, so this is the only way to build a viewer. The dialog is
        // shown right away.
        fun show() = PhotoViewer(context, gallery).also { it.dialog.show() }
    }
}
