/*
 * Sets the bottom gaps between vertically stacked RecyclerView items, with no side insets.
 */
package com.solrinix.ntv.util.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    var grouped: Boolean = false
    var sectioned: Boolean = false
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = 0
        outRect.right = 0
        // Both flags give the same result, and sectioned is checked first. With spacing 8,
        // positions 0, 1 and 2 get bottoms of 0, 8 and 8 when either flag is set, and 8, 8 and 8
        // when neither is set.
        if (sectioned) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.bottom = 0
            } else {
                outRect.bottom = spacing
            }
        } else if (grouped) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.bottom = 0
            } else {
                outRect.bottom = spacing
            }
        } else {
            outRect.bottom = spacing
        }
    }
}
