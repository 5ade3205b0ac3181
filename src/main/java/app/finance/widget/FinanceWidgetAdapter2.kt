/*
 * Fills a two-column list from one of two sources: general finance widget entries, or stock
 * entries when the first list is null or empty. getItemCount and bind apply the same emptiness
 * test to the widget list, so the row count and the row contents always come from the same list.
 * Each row shows a name, a formatted value and a daily change percentage colored by direction.
 */
package app.finance.widget

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mvp.BaseViewHolder
import app.util.format.formatPrice
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetBistModel
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel

class FinanceWidgetAdapter2(
    private val context: Context,
    private val widgets: List<FinanceWidgetModel>?,
    private val bistWidgets: List<FinanceWidgetBistModel>?,
    ) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_finance_two_element_list, parent, false)
        return FinanceViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    /**
     * With three widget items and five stock items the count is 3. With an empty widget list it is
     * 5. With both lists null it is 0.
     */
    override fun getItemCount(): Int {
        return if (!widgets.isNullOrEmpty()) {
            widgets?.size ?: 0
        } else {
            bistWidgets?.size ?: 0
        }
    }

    override fun getItemViewType(position: Int): Int = 0

    inner class FinanceViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)
            // Stock rows read name, lastPrice and diffDayPer. Here status 0 turns the change text
            // yellow, in addition to green for 1 and red for -1.
            if (widgets.isNullOrEmpty()) {
                val bistItem = bistWidgets?.get(position)
                itemView.findViewById<TextView>(R.id.finance_title).text = bistItem?.name
                itemView.findViewById<TextView>(R.id.finance_value).text = formatPrice(bistItem?.lastPrice)

                // Context.getColor(int) exists only from API 23, so older devices keep whatever
                // text color the view already has.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (bistItem?.upDownStatus == 1) {
                        itemView.findViewById<TextView>(R.id.finance_change).setTextColor(context.getColor(R.color.finance_widget_high_dark_green))
                    } else if (bistItem?.upDownStatus == -1) {
                        itemView.findViewById<TextView>(R.id.finance_change).setTextColor(context.getColor(R.color.finance_widget_low_dark_red))
                    } else if (bistItem?.upDownStatus == 0) {
                        itemView.findViewById<TextView>(R.id.finance_change).setTextColor(context.getColor(R.color.finance_same_value_yellow))
                    }
                }
                itemView.findViewById<TextView>(R.id.finance_change).text = "  (%" + formatPrice(bistItem?.diffDayPer) + ")"
            } else {
                // General rows read title, currentValue and dailyChangePercentageShort. Only
                // statuses 1 and -1 set a color in this branch.
                val financeItem = widgets?.get(position)
                // Calling toString on a null value in Kotlin yields the text "null", so a missing
                // title is shown as that word.
                itemView.findViewById<TextView>(R.id.finance_title).text = financeItem?.title.toString()
                itemView.findViewById<TextView>(R.id.finance_value).text = formatPrice(financeItem?.currentValue)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (financeItem?.upDownStatus == 1) {
                        itemView.findViewById<TextView>(R.id.finance_change).setTextColor(context.getColor(R.color.finance_widget_high_dark_green))
                    } else if (financeItem?.upDownStatus == -1) {
                        itemView.findViewById<TextView>(R.id.finance_change).setTextColor(context.getColor(R.color.finance_widget_low_dark_red))
                    }
                }
                // The result has two leading spaces and the percent sign before the number, so a
                // formatted value of 0,8 shows as "  (%0,8)".
                itemView.findViewById<TextView>(R.id.finance_change).text = "  (%" + formatPrice(financeItem?.dailyChangePercentageShort) + ")"
            }
        }

        override fun onBind() {
        }
    }
}
