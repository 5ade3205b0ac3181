/*
 * Binds each finance entry to one grid cell, showing its name, daily percentage change and current
 * value, and colours the change by its direction. The list is fixed when the adapter is built and
 * there is no setter, so FinanceWidgetAdapter builds a new instance with the current list on each
 * bind. Every position from getItemCount falls inside the list, so a bound position always has an
 * entry.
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

class FinanceGridAdapter(var context: Context, var items:List<FinanceWidgetModel>?) : RecyclerView.Adapter<BaseViewHolder>(){

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_finance_grid, viewGroup, false)
        return GridViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class GridViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind() {

        }

        override fun bind(position: Int) {
            super.bind(position)

            val model = items?.get(position)
            // The tag is shown when NumberFormatter.isNotEmpty accepts it, and the title is shown
            // otherwise.
            if(NumberFormatter.isNotEmpty(model?.tag)){
                itemView.findViewById<TextView>(ViewIds.finance_title).text = model?.tag.toString()
            } else {
                itemView.findViewById<TextView>(ViewIds.finance_title).text = model?.title.toString()
            }

            // The change text is "%" followed by the output of NumberFormatter.formatPrice for the
            // short daily percentage.
            itemView.findViewById<TextView>(ViewIds.finance_change).text = "%" + NumberFormatter.formatPrice( model?.dailyChangePercentageShort)
            // Context.getColor needs API 23, so on older devices the change text keeps the colour
            // from the layout. A status of 1 gives green, -1 red and 0 yellow, and any other value
            // leaves the current colour as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                when {
                    model?.upDownStatus == 1 -> {
                        itemView.findViewById<TextView>(ViewIds.finance_change).setTextColor(context.getColor(R.color.finance_widget_high_green))
                    }
                    model?.upDownStatus == -1 -> {
                        itemView.findViewById<TextView>(ViewIds.finance_change).setTextColor(context.getColor(R.color.finance_widget_low_red))
                    } model?.upDownStatus == 0 -> {
                    itemView.findViewById<TextView>(ViewIds.finance_change).setTextColor(context.getColor(R.color.finance_same_value_yellow))
                }
                }
            }
            itemView.findViewById<TextView>(ViewIds.finance_value).text = NumberFormatter.formatPrice(model?.currentValue)
        }
    }

}
