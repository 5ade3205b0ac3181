/*
 * Wraps a news list in a single row that holds a horizontal NewsListAdapter list. updateItems
 * swaps the list and notifies row 0. bind rebuilds the inner layout manager and adapter from the
 * current items each time, so a changed row shows the new list. The compact flag is passed
 * straight through to NewsListAdapter. The spacing decoration built in init is shared and added
 * once per inner RecyclerView.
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
import app.util.format.NumberFormatter
import app.util.format.ViewExtensions
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.util.view.HorizontalSpacingItemDecoration

class HomeListAdapter(
        private var context: Context,
        private var clickListener: NewsClickListener,
        private var compact: Boolean,
        private var items: List<NewsListModel>?
) : RecyclerView.Adapter<BaseViewHolder>() {

    val spacingDecoration: HorizontalSpacingItemDecoration

    init {
        // The context must be a BaseActivity, or construction throws. The pixel size is truncated
        // to an Int.
        val recyclerSpace = (context as BaseActivity).resources.getDimension(R.dimen.home_horizontal_item_space).toInt()
        spacingDecoration = HorizontalSpacingItemDecoration(recyclerSpace)
    }

    /**
     * There is only ever row 0. Going from empty to non-empty inserts it, non-empty to non-empty
     * changes it, and non-empty to empty removes it.
     */
    fun updateItems(list: List<NewsListModel>) {
        val previousItems = this.items
        this.items = list
        // An empty-to-empty update sends no notification, because getItemCount stays 0 in both
        // states.
        if (NumberFormatter.isCollectionNotEmpty(list)) {
            if (!NumberFormatter.isCollectionNotEmpty(previousItems)) {
                this.notifyItemInserted(0)
            } else {
                this.notifyItemChanged(0)
            }
        } else if (NumberFormatter.isCollectionNotEmpty(previousItems)) {
            this.notifyItemRemoved(0)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // A null or empty list gives no row, matching the cases updateItems notifies for.
        return if (items.isNullOrEmpty()) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_recycler, parent, false)
        return HomeListViewHolder(rootView)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class HomeListViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter gets the item list as it stands at bind time, so later changes go
            // through updateItems and a rebind.
            val newsListAdapter = NewsListAdapter(
                    itemView.context,
                    items,
                    clickListener,
                    compact,
                    isHighlighted = false
            )

            // Margins and padding are set in code on every bind. The list ends up with zero
            // margins and only a 5dp start padding, converted to pixels, whatever the layout file
            // says.
            ViewExtensions.setMarginHorizontal(itemView.findViewById<RecyclerView>(ViewIds.list_recycler), R.dimen.zero)
            ViewExtensions.setMarginVertical(itemView.findViewById<RecyclerView>(ViewIds.list_recycler), R.dimen.zero)
            itemView.findViewById<RecyclerView>(ViewIds.list_recycler)
                    .setPadding(
                            NumberFormatter.dpToPx(5),
                            0,
                            0,
                            0
                    )
            itemView.findViewById<RecyclerView>(ViewIds.list_recycler).layoutManager = layoutManager
            itemView.findViewById<RecyclerView>(ViewIds.list_recycler).adapter = newsListAdapter
            // Recycled views keep their decorations, so the shared spacing is added only when the
            // list has none.
            if (itemView.findViewById<RecyclerView>(ViewIds.list_recycler).itemDecorationCount == 0) {
                itemView.findViewById<RecyclerView>(ViewIds.list_recycler).addItemDecoration(spacingDecoration)
            }
        }

        override fun onBind() {
        }
    }
}
