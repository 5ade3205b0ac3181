/*
 * Keeps the current trend list and turns it into at most one outer row, whose horizontal list is
 * filled by a TrendTagAdapter built from the same trends and click listener. updateTrendList swaps
 * in a new list and sends the one notification that matches whether the row existed before and
 * after the swap.
 */
package ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.news.adapters2.TrendTagAdapter
import app.news.adapters2.TrendTagClickListener
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.trends.TrendTagListItemModel

/**
 * One row of trend tags scrolling sideways, or no row while there are none.
 */
class TrendsAdapter(
    private val context: Context,
    private var trends: List<TrendTagListItemModel>,
    private val clickListener: TrendTagClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    fun updateTrendList(list: List<TrendTagListItemModel>) {
        // Read before trends is replaced, because itemCount is derived from it. For example, going
        // from empty to non-empty sends an insert, and from non-empty to empty a removal; empty to
        // empty sends nothing.
        val hadRow = itemCount > 0
        trends = list
        when {
            hadRow && itemCount > 0 -> notifyItemChanged(0)
            hadRow -> notifyItemRemoved(0)
            itemCount > 0 -> notifyItemInserted(0)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_trends, parent, false)
        return TrendsViewHolder(rootView)
    }

    override fun getItemCount(): Int = if (trends.isEmpty()) 0 else 1

    inner class TrendsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)
            val recycler = itemView.findViewById<RecyclerView>(ViewIds.horizontal_trend_recycler)
            recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A fresh inner adapter is made on each bind, so the notifyItemChanged(0) from
            // updateTrendList is enough to show the new list.
            recycler.adapter = TrendTagAdapter(context, trends, clickListener)
        }

        override fun onBind() {
        }
    }
}
