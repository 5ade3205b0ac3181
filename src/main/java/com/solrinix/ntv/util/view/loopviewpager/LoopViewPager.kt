/*
 * Makes a ListPagerAdapter's repeated pages behave as an endless loop. The listener added in init
 * maps raw page positions to item indices with a modulo before passing them on. setAdapter jumps
 * to a middle repeat and starts the auto-scroll. The autoScroll runnable advances one page and
 * reposts itself, so it runs as a chain; every startAutoScroll call and onDetachedFromWindow break
 * that chain by removing the pending post.
 */
package com.solrinix.ntv.util.view.loopviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.pager.ListPagerAdapter

/**
 * A ViewPager whose pages loop: its ListPagerAdapter repeats the items, and it starts in the middle
 * of the repeats. Its IndicatorPageChangeListener hears of pages by item index, and with an
 * auto-scrolling adapter it moves on every AUTO_SCROLL_MS while it is attached.
 */
class LoopViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    interface IndicatorPageChangeListener {
        fun onPageScrolled(position: Int, positionOffset: Float)
        fun onPageSelected(position: Int)
    }

    /**
     * Only one indicator listener is kept; setting another replaces it.
     */
    private var indicatorPageChangeListener: IndicatorPageChangeListener? = null

    private val autoScroll = object : Runnable {
        override fun run() {
            // Always moves forward one page, with the usual smooth scroll; the loop relies on the
            // repeats so the end is never reached in practice.
            currentItem += 1
            postDelayed(this, AUTO_SCROLL_MS)
        }
    }

    /**
     * The real item count: a ListPagerAdapter's itemCount, else the adapter's page count, else 0
     * when there is no adapter.
     */
    private val itemCount: Int get() = (adapter as? ListPagerAdapter<*>)?.itemCount ?: adapter?.count ?: 0

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The zero guard avoids a division by zero. With 4 items, raw page 203 is reported
                // as index 3.
                if (itemCount > 0) indicatorPageChangeListener?.onPageScrolled(position % itemCount, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                if (itemCount > 0) indicatorPageChangeListener?.onPageSelected(position % itemCount)
            }
        })
    }

    fun setIndicatorPageChangeListener(listener: IndicatorPageChangeListener) {
        indicatorPageChangeListener = listener
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // The start page is a multiple of itemCount, so it shows item 0 of a middle repeat and
        // leaves room to swipe both ways. With one item or none, the pager stays at page 0.
        if (itemCount > 1) setCurrentItem(itemCount * (ListPagerAdapter.LOOPS / 2), false)
        startAutoScroll()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        // Removing the post first stops the self-reposting chain, so no page change runs after the
        // view leaves the window.
        removeCallbacks(autoScroll)
        super.onDetachedFromWindow()
    }

    private fun startAutoScroll() {
        // Clears any pending post, so a new adapter or a reattach never leaves two chains running.
        removeCallbacks(autoScroll)
        if ((adapter as? ListPagerAdapter<*>)?.autoScroll == true && itemCount > 1) postDelayed(autoScroll, AUTO_SCROLL_MS)
    }

    companion object {
        const val AUTO_SCROLL_MS = 5000L
    }
}
