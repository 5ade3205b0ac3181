/*
 * Fills each row of a two-column list with one crypto entry. Each row shows the symbol, the
 * formatted current value and the daily change percentage in parentheses, colored by price
 * direction. Because the view holder is an inner class, it reads the adapter's list directly at
 * its own position on each bind.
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
import com.solrinix.ntv.data.network.model.response.ntvpara.CryptoModel

class CryptoListAdapter(private val context: Context, private val mode: Int, private val cryptos: List<CryptoModel>?) : RecyclerView.Adapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_finance_two_element_list, parent, false)
        return CryptoViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    /**
     * A null list counts as zero rows, so bind is never reached for it.
     */
    override fun getItemCount(): Int = cryptos?.size
        ?: 0

    override fun getItemViewType(position: Int): Int = 0

    inner class CryptoViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)
            if (cryptos != null && cryptos.isNotEmpty()) {
                val cryptoItem = cryptos?.get(position)
                itemView.findViewById<TextView>(R.id.finance_title).text = cryptoItem?.symbol.toString()
                itemView.findViewById<TextView>(R.id.finance_value).text = formatPrice(cryptoItem?.currentValue)

                // Context.getColor(int) exists only from API 23, so on older devices the change
                // text is not recolored here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Status 1 turns the text green, -1 red and 0 yellow; any other value leaves
                    // the color as it was.
                    if (cryptoItem?.upDownStatus == 1) {
                        itemView.findViewById<TextView>(R.id.finance_change).setTextColor(context.getColor(R.color.finance_widget_high_dark_green))
                    } else if (cryptoItem?.upDownStatus == -1) {
                        itemView.findViewById<TextView>(R.id.finance_change).setTextColor(context.getColor(R.color.finance_widget_low_dark_red))
                    } else if (cryptoItem?.upDownStatus == 0) {
                        itemView.findViewById<TextView>(R.id.finance_change).setTextColor(context.getColor(R.color.finance_same_value_yellow))
                    }
                }
                // The percent sign comes before the number, so a formatted value of 2,5 shows as "
                // (%2,5)".
                itemView.findViewById<TextView>(R.id.finance_change).text = "  (%" + formatPrice(cryptoItem?.dailyChangePercentageShort) + ")"

            }
        }

        override fun onBind() {
        }
    }
}
