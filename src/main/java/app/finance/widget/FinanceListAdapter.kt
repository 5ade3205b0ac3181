/*
 * Shows finance entries one per row, with a title, the daily percentage change and the current
 * value. setItems reports row-level changes by comparing the old and new sizes. layoutType picks
 * the title format for each row at bind time.
 */
package app.finance.widget

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel

class FinanceListAdapter(val context: Context, private var items: List<FinanceWidgetModel>?) : RecyclerView.Adapter<BaseViewHolder>(){

    private var layoutType: Int = 0

    /**
     * The rows both lists have are reported as changed, and the rest as inserted or removed. For
     * example, going from 4 entries to 6 changes rows 0 to 3 and inserts rows 4 and 5.
     */
    fun setItems(list: List<FinanceWidgetModel>){
        // A null list counts as size 0, so the first non-empty list is reported only as an insert.
        val oldSize = items?.size ?: 0
        items = list
        // When either list is empty the range is 0 rows long, so no rows are reported as changed.
        notifyItemRangeChanged(0, minOf(oldSize, list.size))
        if (list.size > oldSize) {
            notifyItemRangeInserted(oldSize, list.size - oldSize)
        } else if (list.size < oldSize) {
            notifyItemRangeRemoved(list.size, oldSize - list.size)
        }
    }

    /**
     * Nothing is notified here, so rows already on screen keep their title format until they are
     * bound again.
     */
    fun setLayoutType(layoutType: Int){
        this.layoutType = layoutType
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_finance_one_list_widget, viewGroup, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class ListViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind() {

        }

        override fun bind(position: Int) {
            super.bind(position)
            // When the list is null or empty there is nothing to show, so the row's views are left
            // as they were.
            if(items.isNullOrEmpty()) return

            val model = items?.get(position)
            if(layoutType == 1) {
                // In layout type 1 the title joins the tag and the title, so tag "USD" and title
                // "Dolar" give "USD(Dolar)". Any other type shows the title alone.
                itemView.findViewById<TextView>(ViewIds.widget_title).text = "${model?.tag}(${model?.title})"
            } else {
                itemView.findViewById<TextView>(ViewIds.widget_title).text = model?.title.toString()
            }
            itemView.findViewById<TextView>(ViewIds.widget_subtitle).text = "%" + NumberFormatter.formatPrice( model?.dailyChangePercentageShort)
            // Unlike the grid cells, the colour goes on the value text rather than on the change.
            // Only statuses 1 and -1 set a colour, and it needs API 23 because of
            // Context.getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                when {
                    model?.upDownStatus == 1 -> {
                        itemView.findViewById<TextView>(ViewIds.widget_value).setTextColor(context.getColor(R.color.finance_widget_high_dark_green))
                    }
                    model?.upDownStatus == -1 -> {
                        itemView.findViewById<TextView>(ViewIds.widget_value).setTextColor(context.getColor(R.color.finance_widget_low_dark_red))
                    }
                }
            }
            itemView.findViewById<TextView>(ViewIds.widget_value).text = NumberFormatter.formatPrice(model?.currentValue)
        }
    }

}
