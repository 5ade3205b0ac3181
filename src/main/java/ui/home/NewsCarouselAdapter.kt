/*
 * Shows one row per category group. Each row has a looping pager with a page indicator and, below
 * it, a short list of further headlines. Each bind splits the group at that position: up to the
 * first ten items go to the pager, and the next three go to the list. The pager's page-change
 * listener keeps the indicator dot in step with the page. One spacing decoration instance, created
 * with the adapter, is shared by the lists in every row.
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
import app.news.adapters2.MainCarouselAdapter
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.news.newslisting.adapters.XLargeNewsListAdapter
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import com.solrinix.ntv.util.view.loopviewpager.LoopViewPager
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType

class NewsCarouselAdapter(
        private val context: Context,
        private val clickListener: NewsClickListener,
        private val categoryGroups: List<List<NewsListModel>>?
) :
        RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The context is cast to BaseActivity, so the adapter can only be created with a BaseActivity.
     * The same decoration instance is added to each row's list.
     */
    val itemSpacingDecoration =
            VerticalSpacingItemDecoration((context as BaseActivity).resources.getDimension(R.dimen.home_item_space).toInt())

    override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int
    ) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            else -> CarouselViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_category_carousel_w_list, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return if (categoryGroups.isNullOrEmpty()) 0 else categoryGroups.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class CarouselViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(position: Int) {
            super.bind(position)
            if (NumberFormatter.isCollectionNotEmpty(categoryGroups)) {
                // The first 10 items go to the carousel, the next 3 to the list below it
                val adapter = categoryGroups?.get(position)?.let {
                    // A group of 7 items gives a pager of 7 pages; a group of 25 items is cut to
                    // its first 10.
                    MainCarouselAdapter(
                            itemView.context, clickListener, it.take(10), true
                    )
                }
                itemView.findViewById<LoopViewPager>(ViewIds.carousel_pager).adapter = adapter
                itemView.findViewById<PageIndicatorView>(ViewIds.carousel_indicator).radius = 4
                // Ten pages are kept alive on each side, which covers every page the pager can
                // hold.
                itemView.findViewById<LoopViewPager>(ViewIds.carousel_pager).offscreenPageLimit = 10
                // The indicator always shows 10 dots, whatever number of pages the pager got.
                itemView.findViewById<PageIndicatorView>(ViewIds.carousel_indicator).count = 10
                // The indicator restarts at the first dot on every bind.
                itemView.findViewById<PageIndicatorView>(ViewIds.carousel_indicator).selection = 0
                itemView.findViewById<PageIndicatorView>(ViewIds.carousel_indicator).setAnimationType(AnimationType.SWAP)
                itemView.findViewById<LoopViewPager>(ViewIds.carousel_pager).setIndicatorPageChangeListener(object :
                        LoopViewPager.IndicatorPageChangeListener {
                    override fun onPageScrolled(
                            selectingPosition: Int,
                            progress: Float
                    ) {
                    }

                    override fun onPageSelected(newIndicatorPosition: Int) {
                        // Moves the dot to the position the pager reports.
                        itemView.findViewById<PageIndicatorView>(ViewIds.carousel_indicator).selection = newIndicatorPosition
                    }
                })

                val layoutManager = LinearLayoutManager(itemView.context)
                // For a group of 15 items, drop(10) leaves indices 10 to 14 and take(3) keeps 10
                // to 12. A group of 10 or fewer items gives an empty list.
                val newsAdapter = XLargeNewsListAdapter(
                        itemView.context,
                        categoryGroups?.get(position)?.drop(10)?.take(3),
                        clickListener,
                        false
                )
                itemView.findViewById<RecyclerView>(ViewIds.list_recycler).layoutManager = layoutManager
                itemView.findViewById<RecyclerView>(ViewIds.list_recycler).adapter = newsAdapter
                // The count check keeps a rebind of a recycled row from adding the shared
                // decoration a second time.
                if (NumberFormatter.isCollectionNotEmpty(categoryGroups) && itemView.findViewById<RecyclerView>(ViewIds.list_recycler).itemDecorationCount == 0) {
                    itemView.findViewById<RecyclerView>(ViewIds.list_recycler).addItemDecoration(itemSpacingDecoration)
                }
            }
        }

        /**
         * All binding work happens in bind(position); this hook is left empty.
         */
        override fun onBind() {
        }
    }
}
