/*
 * Pages through a list of news sections, one page per section. Each page shows the section's first
 * item in a vertical large-item list and the rest in a horizontal small-item list. setSections
 * swaps in the data and refreshes. instantiateItem builds a new page with two RecyclerViews whose
 * adapters get slices of that section. The page title is the first item's grid category name, and
 * pages are keyed by their root view.
 */
package app.news.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.common.ScreenUtils
import app.gallery.NewsClickListener
import app.news.adapter.SmallVerticalNewsAdapter
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.ui.news.newslisting.adapters.XLargeNewsListAdapter
import com.solrinix.ntv.util.view.HorizontalSpacingItemDecoration

class SectionPagerAdapter(private val mContext: Context, val clickListener: NewsClickListener) : PagerAdapter() {

    /**
     * Null until setSections is called; getCount then reports zero pages.
     */
    private var sections: MutableList<MutableList<NewsListModel>>? = null

    private val mScreenWidth: Int = ScreenUtils.getScreenWidth(mContext)
    private val mScreenHeight: Int = ScreenUtils.getScreenHeight(mContext)

    /**
     * One decoration instance, shared by every page's horizontal list.
     */
    private val spaceDecoration = HorizontalSpacingItemDecoration(
        mContext.resources.getDimension(R.dimen.home_horizontal_item_space).toInt()
    )

    fun setSections(sections: MutableList<MutableList<NewsListModel>>) {
        this.sections = sections
        // Tells the pager to rebuild its pages against the new list.
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return sections?.size ?: 0
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    override fun getPageTitle(position: Int): CharSequence {
        // An empty or null section gives an empty title.
        val title: CharSequence = if (NumberFormatter.isCollectionNotEmpty(sections?.get(position)))
            sections?.get(position)?.get(0)?.gridCategoryName.toString() else ""

        return title
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view = LayoutInflater.from(mContext).inflate(R.layout.item_gallery_section_tab, container, false) as ViewGroup
        container.addView(view)
        view.isFocusable = false

        var horizontalSmallRecycler = view.findViewById<RecyclerView?>(R.id.category_sub_news_recycler)

        var xlargeRecycler= view.findViewById<RecyclerView?>(R.id.category_main_news_recycler)



        xlargeRecycler?.let { mRecycler: RecyclerView ->
            try {
                mRecycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                // Example: a five-item section sends item 0 here and items 1 to 4 to the
                // horizontal list. An empty section makes subList throw, and the catch leaves this
                // list without an adapter.
                var xLargeNewsAdapter: XLargeNewsListAdapter? = XLargeNewsListAdapter(mContext, sections?.get(position)?.subList(0, 1), clickListener, true)
                mRecycler.adapter = xLargeNewsAdapter
            } catch (e: Exception) {
            }
        }

        horizontalSmallRecycler?.let { mRecycler: RecyclerView ->
            try {
                // For a one-item section, subList(1, 1) is empty, so the horizontal list has no
                // items.
                var horizontalSmallNewsAdapter : SmallVerticalNewsAdapter? = SmallVerticalNewsAdapter(mContext, sections?.get(position)?.subList(1, sections?.get(position)?.size!!)?.toMutableList(), clickListener,false)
                mRecycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

                mRecycler.adapter = horizontalSmallNewsAdapter
                // The check keeps the spacing from being added twice to the same list.
                if(mRecycler.itemDecorationCount == 0 ) mRecycler.addItemDecoration(spaceDecoration);
            } catch (e: Exception) {
            }
        }

        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Removes the page view added in instantiateItem.
        collection.removeView(view as View)
    }

}
