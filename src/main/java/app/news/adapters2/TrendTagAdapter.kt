/*
 * Shows trend tags as a list of text rows, with one layout and one view type for all of them. A
 * tapped tag is reported to a TrendTagClickListener. setItems replaces the list and redraws
 * everything. On each bind, the holder reads its item by position from the adapter's current list.
 */
package app.news.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.trends.TrendTagListItemModel

class TrendTagAdapter(private val context: Context, private var items: List<TrendTagListItemModel>?, private val clickListener: TrendTagClickListener) :
    RecyclerView.Adapter<BaseViewHolder>() {

    fun setItems(items: List<TrendTagListItemModel>) {
        this.items = items
        // A full refresh, since no item-level changes are computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutId = R.layout.item_trendtag_list
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        return TrendTagViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class TrendTagViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind() {}

        /**
         * All binding happens here; onBind is left empty.
         */
        override fun bind(position: Int) {
            super.bind(position)

            val item = items?.get(position)
            val trendTagTextView = itemView.findViewById<TextView>(ViewIds.trend_tag_text)
            trendTagTextView.text = item?.title.toString()

            // Captures the item bound now, so a recycled row reports its newest item.
            itemView.setOnClickListener { onItemClicked(item, it) }

        }

        private fun onItemClicked(item: TrendTagListItemModel?, view: View) {
            // Clicks on a row with no item are dropped.
            item?.let { clickListener.onTrendTagClick(item) }
        }
    }
}
