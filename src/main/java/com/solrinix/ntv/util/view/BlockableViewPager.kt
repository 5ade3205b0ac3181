/*
 * Makes swiping on a ViewPager switchable. While the flag is false, both touch callbacks return
 * false, so the pager neither takes over nor handles gestures.
 */
package com.solrinix.ntv.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class BlockableViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    private var pagingEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The && short-circuits, so when paging is disabled the base pager never sees the event
        // and no drag can begin.
        return this.pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return this.pagingEnabled && super.onTouchEvent(event)
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.pagingEnabled = enabled
    }

}
