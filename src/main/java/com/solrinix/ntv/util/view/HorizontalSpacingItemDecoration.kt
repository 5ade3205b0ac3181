/*
 * Gives each RecyclerView item the same left and right inset and no bottom inset.
 */
package com.solrinix.ntv.util.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only adapter position 0 has top set to 0. Other items keep whatever top the rect already
        // holds.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0
        }
        outRect.left = spacing
        outRect.right = spacing
        outRect.bottom = 0
    }
}
