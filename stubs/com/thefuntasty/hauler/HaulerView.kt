// Stand-in for the Hauler library (com.thefuntasty.hauler, not served here): called members only.
package com.thefuntasty.hauler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A container that its content can be dragged down in, where nothing under the finger can scroll
 * up any more; let go past a quarter of its height, it is dismissed, else it slides back.
 */
class HaulerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var onDragDismissed: () -> Unit = {}

    fun setOnDragDismissedListener(listener: () -> Unit) {
        onDragDismissed = listener
    }

    /**
     * Catches downward drags only; the library can also dismiss on an upward drag when that is
     * enabled.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }
        val dy = event.y - downY
        return event.actionMasked == MotionEvent.ACTION_MOVE && dy > touchSlop && dy > abs(event.x - downX) &&
            !canScrollUp(this, event.x.toInt(), event.y.toInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val content = getChildAt(0) ?: return false
        val dy = (event.y - downY).coerceAtLeast(0f)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> content.translationY = dy
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (event.actionMasked == MotionEvent.ACTION_UP && dy > height / 4f) onDragDismissed()
                else content.animate().translationY(0f).start()
        }
        return true
    }

    private fun canScrollUp(view: View, x: Int, y: Int): Boolean {
        if (view !== this && view.canScrollVertically(-1)) return true
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                val child = view.getChildAt(i)
                val cx = x - child.left + view.scrollX
                val cy = y - child.top + view.scrollY
                if (child.visibility == View.VISIBLE && cx in 0 until child.width && cy in 0 until child.height) {
                    return canScrollUp(child, cx, cy)
                }
            }
        }
        return false
    }
}
