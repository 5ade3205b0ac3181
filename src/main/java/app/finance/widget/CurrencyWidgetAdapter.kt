/*
 * Wraps the currency list in a one-item outer list. setCurrencies swaps the list and issues the
 * matching insert, change or remove notification for position 0. Binding that item installs a
 * vertical nested list backed by MarketListAdapter. The nested adapter is created anew on every
 * bind, so a refresh through notifyItemChanged shows the latest list.
 */
package app.finance.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter.isCollectionNotEmpty
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.CurrencyModel

class CurrencyWidgetAdapter(private val context: Context, private var currencies: List<CurrencyModel>?) :
    RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * Inserts when the single item first appears, refreshes it when it already existed and removes
     * it when the new list is empty.
     */
    fun setCurrencies(list: List<CurrencyModel>) {
        // The old list is kept to tell whether the item existed before. Going from empty to empty
        // sends no notification.
        val oldCurrencies = currencies
        currencies = list
        if (isCollectionNotEmpty(list)) {
            if (isCollectionNotEmpty(oldCurrencies)) {
                notifyItemChanged(0)
            } else {
                notifyItemInserted(0)
            }
        } else if (isCollectionNotEmpty(oldCurrencies)) {
            notifyItemRemoved(0)
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return CurrencyWidgetViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_finance_four_element_list_widget, viewGroup, false))
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        baseViewHolder.bind(position)
    }

    // The whole list is hosted in a single nested item
    override fun getItemCount(): Int {
        return if (currencies.isNullOrEmpty()) 0 else 1
    }

    inner class CurrencyWidgetViewHolder(view: View) : BaseViewHolder(view) {

        override fun onBind() {}

        override fun bind(position: Int) {
            super.bind(position)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // An empty BIST list means the nested adapter shows currency rows only.
            val marketListAdapter = MarketListAdapter(currencies, emptyList())
            itemView.findViewById<RecyclerView>(ViewIds.widget_recyclerview).layoutManager = linearLayoutManager
            itemView.findViewById<RecyclerView>(ViewIds.widget_recyclerview).adapter = marketListAdapter
        }
    }
}
