/*
 * Turns a short list into a long run of pager positions. getCount multiplies the item count by
 * LOOPS, and both instantiateItem and setPrimaryItem map a position back to its item by the
 * remainder. Subclasses build each page's view and react when it becomes the current page.
 */
package app.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The pages of a looping carousel (LoopViewPager). The items repeat LOOPS times, so the pager can
 * be swiped on either way; each page is built from the item at its pager position modulo the item
 * count. With autoScroll the pager moves on to the next page by itself.
 */
abstract class ListPagerAdapter<T>(context: Context, private val list: List<T>, val autoScroll: Boolean) : PagerAdapter() {

    /** The number of distinct items, which the pager's indicator counts. */
    val itemCount: Int get() = list.size

    /**
     * A single item is not repeated. Three items give 300 positions, and position 205 shows item
     * 205 % 3 = 1.
     */
    override fun getCount(): Int = if (list.size > 1) list.size * LOOPS else list.size

    abstract fun createItem(pagerPosition: Int, container: ViewGroup?, mediaItemPosition: Int): View

    abstract fun onItemSelected(view: View, selectedPosition: Int, mediaItemPosition: Int)

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        createItem(position, container, position % list.size)

    override fun setPrimaryItem(container: ViewGroup, position: Int, page: Any) {
        super.setPrimaryItem(container, position, page)
        onItemSelected(page as View, position, position % list.size)
    }

    companion object {
        const val LOOPS = 100
    }
}
