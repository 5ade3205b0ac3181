/*
 * Shows a category's news as one row with two nested lists: the first item goes into a vertical
 * list built by LargeNewsWSliderListAdapter, and the rest go into a horizontal NewsListAdapter
 * list. The row exists only while newsList has items. onBindViewHolder hands off to the holder's
 * bind, which wires both inner RecyclerViews from the current newsList. One spacing decoration is
 * built in init and shared by every bind.
 */
package ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.NewsClickListener
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.news.adapter.NewsListAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.news.newslisting.adapters.LargeNewsWSliderListAdapter
import com.solrinix.ntv.util.view.HorizontalSpacingItemDecoration

class CategoryNewsAdapter(
        private var context: Context,
        private var clickListener: NewsClickListener,
        private var newsList: List<NewsListModel>?
) : RecyclerView.Adapter<BaseViewHolder>() {

    val spacingDecoration: HorizontalSpacingItemDecoration

    init {
        // The context must be a BaseActivity, or this cast throws at construction time. The
        // dimension in pixels is truncated to an Int, so 12.7px becomes 12.
        val recyclerSpace = (context as BaseActivity).resources.getDimension(R.dimen.home_horizontal_item_space).toInt()
        spacingDecoration = HorizontalSpacingItemDecoration(recyclerSpace)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_full_width_slider, parent, false)
        return CategoryNewsViewHolder(rootView)
    }

    /**
     * There is at most one row, which holds every item; a null or empty list gives zero rows, so
     * bind never runs without news.
     */
    override fun getItemCount(): Int = if (newsList.isNullOrEmpty()) 0 else 1

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class CategoryNewsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)

            // The first item is shown large, the rest in a horizontal list below it
            try {
                // Each block has its own catch, so a failure while building one list does not stop
                // the other list from being set up.
                val layoutManager = LinearLayoutManager(context)
                itemView.findViewById<RecyclerView>(ViewIds.category_main_news_recycler).layoutManager = layoutManager
                val largeNewsWSliderListAdapter = LargeNewsWSliderListAdapter(context, null, clickListener)
                itemView.findViewById<RecyclerView>(ViewIds.category_main_news_recycler).adapter = largeNewsWSliderListAdapter
                // subList(0, 1) passes just the first item. For a three-item list this is item 0.
                largeNewsWSliderListAdapter
                        .setNewsList(newsList?.subList(0, 1)
                        )
            } catch (_: Exception) {}

            try {
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // subList(1, size) takes everything after the first item. Five items give items 1
                // to 4, and one item gives an empty horizontal list.
                val newsListAdapter = NewsListAdapter(
                    context,
                    newsList?.subList(1, newsList?.size ?: 0),
                    clickListener,
                    false,
                    isHighlighted = true
                )
                itemView.findViewById<RecyclerView>(ViewIds.category_sub_news_recycler).layoutManager = layoutManager
                itemView.findViewById<RecyclerView>(ViewIds.category_sub_news_recycler).adapter = newsListAdapter
                // Recycled views keep their decorations, so adding only when none is present stops
                // the spacing from stacking on each rebind.
                if (itemView.findViewById<RecyclerView>(ViewIds.category_sub_news_recycler).itemDecorationCount == 0) {
                    itemView.findViewById<RecyclerView>(ViewIds.category_sub_news_recycler).addItemDecoration(spacingDecoration)
                }
            } catch (_: Exception) {}
        }

        override fun onBind() {
        }
    }
}
