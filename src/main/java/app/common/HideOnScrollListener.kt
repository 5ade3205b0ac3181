/*
 * Watches vertical scrolling of a RecyclerView to switch a shown/hidden state and to ask for more
 * items near the end of the list. Each call first compares the accumulated distance with threshold
 * and, when it is exceeded, flips visible and calls onHide or onShow. It then adds dy only when
 * the scroll moves toward the opposite state. Scrolling down also drives the loading flag, so
 * onLoadMore fires once and then waits until the item count grows.
 */
package app.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HideOnScrollListener : RecyclerView.OnScrollListener() {
    
    private var scrollDistance = 0
    private var visible = true
    private var threshold = 10
    private var loading = true
    private var lastItemCount = 0
    var onLoadMore: (Int) -> Unit = {}
    
    private var onHide: () -> Unit = {}
    private var onShow: () -> Unit = {}
    
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        
        // Handle hide/show logic
        if (scrollDistance > threshold && visible) {
            onScrolledDown()
        } else if (scrollDistance < -threshold && !visible) {
            onScrollUp()
        }
        
        // The check above uses the distance from earlier events. With dy of 6 on each event, the
        // distance goes 0, then 6, then 12, and the hide fires on the third event because 12
        // exceeds 10.
        if ((visible && dy > 0) || (!visible && dy < 0)) {
            scrollDistance += dy
        }
        
        // Handle infinite scroll logic
        if (dy > 0) {
            // The cast requires a LinearLayoutManager, and any other layout manager makes it
            // throw.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            
            // Check if loading completed
            if (loading && totalItemCount > lastItemCount) {
                loading = false
                lastItemCount = totalItemCount
            }
            
            // Trigger load more if we're near the bottom
            if (!loading && lastVisibleItemPosition >= totalItemCount - 8) {
                loading = true
                onLoadMore(lastVisibleItemPosition)
            }
        }
    }
    
    private fun onScrolledDown() {
        visible = false
        scrollDistance = 0
        onHide()
    }
    
    private fun onScrollUp() {
        visible = true
        scrollDistance = 0
        onShow()
    }
}
