/*
 * Fills each row of a three-column currency list with a name, a formatted price, an up or down
 * arrow, a change percentage and an update time. Row backgrounds alternate by position. The mode
 * value picks which model field serves as the name: 0 takes the tag and any other value takes the
 * title. The inner view holder reads the adapter's list at its own position on every bind.
 */
package app.finance.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ViewUtils
import app.mvp.BaseViewHolder
import app.util.format.formatPrice
import app.util.format.formatTime
import app.util.format.setBackgroundColorHex
import app.util.format.setTintColor
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.CurrencyModel

class CurrencyListAdapter(private val mode: Int, private val currencies: List<CurrencyModel>?) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_finance_three_element_list, parent, false)
        return CurrencyViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    /**
     * A null list yields zero rows, so bind never runs against it.
     */
    override fun getItemCount(): Int = currencies?.size
        ?: 0

    override fun getItemViewType(position: Int): Int = 0

    inner class CurrencyViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)
            if (currencies != null && currencies.isNotEmpty()) {
                // Even positions get the gray background and odd ones white, so row 0 is gray, row
                // 1 white and row 2 gray again. Both branches set a color, so a recycled row never
                // keeps the background of its previous position.
                if (position % 2 == 1) {
                    itemView.findViewById<LinearLayout>(R.id.widget_item_bg).setBackgroundColorHex("#ffffff")
                } else {
                    itemView.findViewById<LinearLayout>(R.id.widget_item_bg).setBackgroundColorHex("#e9e9e9")
                }
                val currencyItem = currencies?.get(position)
                val name: String? =
                    if (mode == 0) {
                        currencyItem?.tag
                    } else {
                        currencyItem?.title
                    }
                itemView.findViewById<TextView>(R.id.currency_name).text = name

                itemView.findViewById<TextView>(R.id.widget_value).text = formatPrice(currencyItem?.price)

                // A status of 1 shows a green up arrow and -1 shows a red down arrow. Any other
                // value clears the arrow.
                if (currencyItem?.upDownStatus == 1) {
                        // The tint is passed to setTintColor as a color resource id, not as a
                        // resolved color value.
                        ViewUtils.loadResourceImage(R.drawable.icon_arrow_up, itemView.findViewById<ImageView>(R.id.updown_status_image))
                    itemView.findViewById<ImageView>(R.id.updown_status_image).setTintColor(R.color.finance_widget_high_dark_green)
                } else if (currencyItem?.upDownStatus == -1) {
                        ViewUtils.loadResourceImage(R.drawable.icon_arrow_down, itemView.findViewById<ImageView>(R.id.updown_status_image))
                    itemView.findViewById<ImageView>(R.id.updown_status_image).setTintColor(R.color.finance_widget_low_dark_red)
                } else {
                    // Clearing the drawable stops a recycled row from showing an arrow left over
                    // from an earlier item.
                    itemView.findViewById<ImageView>(R.id.updown_status_image).setImageDrawable(null)
                }
                // Unlike the two-column rows, this text has no parentheses or leading spaces, so a
                // formatted value of 1,2 shows as "%1,2".
                itemView.findViewById<TextView>(R.id.change_percent).text = "%" + formatPrice(currencyItem?.changePercent)
                itemView.findViewById<TextView>(R.id.time).text =
                    formatTime(currencyItem?.updateTime)
            }
        }

        override fun onBind() {
        }
    }
}
