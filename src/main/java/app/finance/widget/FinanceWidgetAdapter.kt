/*
 * Shows at most one card for a finance section: the section title, a fixed subtitle, a two-column
 * grid of entries through FinanceGridAdapter, and a "see all" control. The control's label, and
 * the TabType it passes to FinanceClickListener, both come from substring tests on the title.
 * Every bind builds a fresh grid with the current list, so a rebind after setItems shows the new
 * entries.
 */
package app.finance.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.model.TabType
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel

class FinanceWidgetAdapter(val context: Context, private val title: String, private var items: List<FinanceWidgetModel>?, private val clickListener: FinanceClickListener) : RecyclerView.Adapter<BaseViewHolder>(){

    /**
     * When the new list has entries, it reports a change if the row already existed (old list had
     * entries), and an insert otherwise, since the count goes from 0 to 1. An empty new list
     * removes an existing row.
     */
    fun setItems(list:List<FinanceWidgetModel>){
        val oldList = items
        items = list
        if (NumberFormatter.isCollectionNotEmpty(items)) {
            if(NumberFormatter.isCollectionNotEmpty(oldList)) {
                notifyItemChanged(0)
            } else {
                notifyItemInserted(0)
            }
        } else if (NumberFormatter.isCollectionNotEmpty(oldList)) {
            notifyItemRemoved(0)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_finance_grid_widget, viewGroup, false)
        return WidgetViewHolder(view)
    }

    /**
     * All entries go into the card's inner grid, so the count is 1 for any non-empty list and 0
     * otherwise.
     */
    override fun getItemCount(): Int {
        return if(items.isNullOrEmpty()) 0
        else 1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class WidgetViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind() {

        }

        override fun bind(position: Int) {
            super.bind(position)

            itemView.findViewById<TextView>(ViewIds.widget_title).text = title
            itemView.findViewById<TextView>(ViewIds.widget_subtitle).text = "/Anlık"
            // A new manager and adapter are made on each bind, so the grid always reflects the
            // list that setItems last stored.
            val gridLayoutManager = GridLayoutManager(context, 2)
            val adapter = FinanceGridAdapter(context, items)
            itemView.findViewById<RecyclerView>(ViewIds.widget_recyclerview).layoutManager = gridLayoutManager
            itemView.findViewById<RecyclerView>(ViewIds.widget_recyclerview).adapter = adapter

            // The tests are case-sensitive and run in order, so a title containing both "ALTIN"
            // and "DÖVİZ" goes to TabType.ALTIN. A title matching neither goes to TabType.HOME.
            itemView.findViewById<RelativeLayout>(ViewIds.show_more).setOnClickListener {
                clickListener.onSectionSelected(when {
                    title.contains("ALTIN") -> TabType.ALTIN
                    title.contains("DÖVİZ") -> TabType.DOVIZ
                    else -> TabType.HOME
                })
            }
            // The label uses the same tests as the click target. A title matching neither gets the
            // same label as the "DÖVİZ" case, while its click still goes to TabType.HOME.
            itemView.findViewById<TextView>(ViewIds.see_all_button_title).text = when {
                title.contains("ALTIN") -> "Tüm Altınlar"
                title.contains("DÖVİZ") -> "Tüm Dövizler"
                else -> "Tüm Dövizler"
            }
        }
    }
}
