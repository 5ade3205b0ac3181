/*
 * Renders rows of a price table from either currency models or BIST models, never both.
 * getItemCount and bind both prefer the currency list and fall back to the BIST list only when the
 * currency list is null or empty. Each row gets an alternating background, a name, a formatted
 * price, an update time, a change percentage and an up or down arrow chosen from the model's
 * status. Both lists are fixed at construction, so showing new data takes a new adapter instance.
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
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.util.format.formatPrice
import app.util.format.formatTime
import app.util.format.NumberFormatter.isCollectionNotEmpty
import app.util.format.setBackgroundColorHex
import app.util.format.setTintColor
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.BISTModel
import com.solrinix.ntv.data.network.model.response.ntvpara.CurrencyModel

/**
 * Either list may be null; getItemCount treats null the same as empty.
 */
class MarketListAdapter(private val currencies: List<CurrencyModel>?, private val bistItems: List<BISTModel>?) :
    RecyclerView.Adapter<BaseViewHolder>() {
    inner class MarketItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        // Currencies take precedence; BIST items are shown only when there are none
        override fun bind(position: Int) {
            super.bind(position)
            if (isCollectionNotEmpty(currencies)) {
                run {
                    // Even rows are white and odd rows gray, so rows 0, 2 and 4 share one
                    // background and rows 1 and 3 the other.
                    if (position % 2 == 0) {
                        itemView.findViewById<LinearLayout>(ViewIds.widget_item_bg).setBackgroundColorHex("#ffffff")
                    } else {
                        itemView.findViewById<LinearLayout>(ViewIds.widget_item_bg).setBackgroundColorHex("#e9e9e9")
                    }
                    val currencyModel = currencies?.get(position)
                    itemView.findViewById<TextView>(ViewIds.currency_name).text =
                        currencyModel?.title
                    itemView.findViewById<TextView>(ViewIds.widget_value).text =
                        formatPrice(currencyModel?.price)
                    itemView.findViewById<TextView>(ViewIds.time).text =
                        formatTime(currencyModel?.updateTime)
                    // The percent sign is placed before the formatted value rather than after it.
                    itemView.findViewById<TextView>(ViewIds.change_percent).text =
                        "%" + (formatPrice(currencyModel?.changePercent))
                    // Only 1 and -1 set an arrow; any other status clears the icon
                    // previously shown.
                    if (currencyModel != null && currencyModel.upDownStatus == 1) {
                        ViewUtils.loadResourceImage(
                            R.drawable.icon_arrow_up, itemView.findViewById(ViewIds.updown_status_image)
                        )
                        // The tint is passed as a color resource id: green for a rise, red for a
                        // fall below.
                        itemView.findViewById<ImageView>(ViewIds.updown_status_image)
                            .setTintColor(R.color.finance_widget_high_dark_green)
                    } else if (currencyModel != null && currencyModel.upDownStatus == -1) {
                        ViewUtils.loadResourceImage(
                            R.drawable.icon_arrow_down, itemView.findViewById(ViewIds.updown_status_image)
                        )
                        itemView.findViewById<ImageView>(ViewIds.updown_status_image)
                            .setTintColor(R.color.finance_widget_low_dark_red)

                    } else {
                        // Clearing is needed because a recycled row may still show the arrow from
                        // the item it held before.
                        itemView.findViewById<ImageView>(ViewIds.updown_status_image).setImageDrawable(null)
                    }
                }
            } else if (isCollectionNotEmpty(bistItems)) {
                run {
                    if (position % 2 == 0) {
                        itemView.findViewById<LinearLayout>(ViewIds.widget_item_bg).setBackgroundColorHex("#ffffff")
                    } else {
                        itemView.findViewById<LinearLayout>(ViewIds.widget_item_bg).setBackgroundColorHex("#e9e9e9")
                    }
                    val bisti = bistItems?.get(position)
                    itemView.findViewById<TextView>(ViewIds.currency_name).text =
                        bisti?.name
                    itemView.findViewById<TextView>(ViewIds.widget_value).text =
                        formatPrice(bisti?.lastPrice)
                    itemView.findViewById<TextView>(ViewIds.time).text =
                        formatTime(bisti?.updateTime)
                    itemView.findViewById<TextView>(ViewIds.change_percent).text =
                        "%" + (formatPrice(bisti?.diffDayPer))
                    // A null item compares unequal to both 1 and -1, so the arrow is cleared.
                    if (bisti?.upDownStatus == 1) {
                        ViewUtils.loadResourceImage(
                            R.drawable.icon_arrow_up, itemView.findViewById(ViewIds.updown_status_image)
                        )
                        itemView.findViewById<ImageView>(ViewIds.updown_status_image)
                            .setTintColor(R.color.finance_widget_high_dark_green)
                    } else if (bisti?.upDownStatus == -1) {
                        ViewUtils.loadResourceImage(
                            R.drawable.icon_arrow_down, itemView.findViewById(ViewIds.updown_status_image)
                        )
                        itemView.findViewById<ImageView>(ViewIds.updown_status_image)
                            .setTintColor(R.color.finance_widget_low_dark_red)

                    } else {
                        itemView.findViewById<ImageView>(ViewIds.updown_status_image).setImageDrawable(null)
                    }
                }
            }

        }

        /**
         * Empty; all binding work happens in bind(position).
         */
        override fun onBind() {}

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return MarketItemViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_finance_four_element_list, viewGroup, false
            )
        )
    }

    /**
     * One layout serves every row, so any recycled holder can show any item.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        baseViewHolder.bind(position)
    }

    /**
     * Example: three currencies and five BIST items give 3, no currencies and five BIST items give
     * 5, and both null or empty give 0.
     */
    override fun getItemCount(): Int {
        return when {
            currencies != null && !currencies.isEmpty() -> {
                currencies.size
            }

            bistItems == null || bistItems.isEmpty() -> {
                0
            }

            else -> {
                bistItems.size
            }
        }
    }

}
