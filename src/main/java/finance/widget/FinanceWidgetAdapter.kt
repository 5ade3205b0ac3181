/*
 * Shows FinanceWidgetModel items in a RecyclerView, with every row using the same header-widget
 * layout. onBindViewHolder passes the position to the holder, which reads the item from the
 * adapter's nullable list and fills in the title, value and daily change, then colors the change
 * by upDownStatus. A null list gives zero rows.
 */
package finance.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel

class FinanceWidgetAdapter(
    private val context: Context,
    private var items: List<FinanceWidgetModel>?
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when has only an else branch, so every viewType inflates item_finance_header_widget.
        return when (viewType) {
            else -> {
                val view = inflater.inflate(R.layout.item_finance_header_widget, parent, false)
                FinanceViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = 0

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class FinanceViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind() {
        }

        override fun bind(position: Int) {
            super.bind(position)
            val item = items?.get(position)

            // A non-empty tag takes precedence over the title.
            if (NumberFormatter.isNotEmpty(item?.tag)) {
                itemView.findViewById<TextView>(R.id.finance_title).text = item?.tag
            } else {
                itemView.findViewById<TextView>(R.id.finance_title).text = item?.title
            }

            if (NumberFormatter.isNotEmpty(item?.currentValue)) {
                // Commas become dots before parsing, so "0,85" gives 0.85, which is not above 1,
                // and is shown as "0,85"; a value such as "1250,5" becomes 1250.5 and goes through
                // formatPrice.
                if (item?.currentValue?.replace(",", ".")!!.toDouble() > 1) {
                    itemView.findViewById<TextView>(R.id.finance_value).text =
                        NumberFormatter.formatPrice(item?.currentValue)
                } else {
                    itemView.findViewById<TextView>(R.id.finance_value).text =
                        item?.currentValue?.replace(".", ",")
                }
            }

            // The sign comes first, so a change of 1.2 shows as "%" followed by the formatted
            // value.
            itemView.findViewById<TextView>(R.id.finance_change).text =
                "%" + NumberFormatter.formatPrice(item?.dailyChangePercentageShort)

            // A status of 1 is green, -1 is red and 0 is yellow; any other value, or a null item,
            // leaves whatever color the recycled view already had.
            if (item?.upDownStatus == 1) {
                itemView.findViewById<TextView>(R.id.finance_change)
                    .setTextColor(context.resources.getColor(R.color.finance_widget_high_green))
            } else if (item?.upDownStatus == -1) {
                itemView.findViewById<TextView>(R.id.finance_change)
                    .setTextColor(context.resources.getColor(R.color.finance_widget_low_red))
            } else if (item?.upDownStatus == 0) {
                itemView.findViewById<TextView>(R.id.finance_change)
                    .setTextColor(context.resources.getColor(R.color.finance_same_value_yellow))

            }
        }
    }

}
