package app.finance.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.CurrencyModel

/**
 * Outer adapter with at most one row. That row hosts a CurrencyListAdapter covering the whole
 * list.
 */
class CurrencyWidgetAdapter2(
    private val context: Context,
    private var mode: Int,
    private var currencies: List<CurrencyModel>?
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_finance_three_element_list_widget, parent, false)
        return WidgetViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    // A single row hosts the whole nested currency list
    override fun getItemCount(): Int {
        return if (currencies.isNullOrEmpty()) 0 else 1
    }

    override fun getItemViewType(position: Int): Int = 0

    /**
     * This only stores the mode. Nothing is notified here, so the change shows up on the next
     * bind.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * Position 0 is reported as changed if the old list had items, or as inserted if it was null
     * or empty. An empty newList removes position 0 if the old list had items.
     */
    fun updateCurrencies(newList: List<CurrencyModel>) {
        val oldList = currencies
        currencies = newList
        if (NumberFormatter.isCollectionNotEmpty(newList)) {
            // Veri var, ya güncelleme ya da ekleme yap
            if (NumberFormatter.isCollectionNotEmpty(oldList)) {
                notifyItemChanged(0) // Mevcut item'ı güncelle
            } else {
                notifyItemInserted(0) // Yeni item ekle
            }
        } else if (NumberFormatter.isCollectionNotEmpty(oldList)) {
            notifyItemRemoved(0)
        }
    }

    inner class WidgetViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)

            // A new layout manager and nested adapter are built on every bind, so the inner list
            // picks up the current mode and currencies.
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = CurrencyListAdapter(mode, currencies)
            itemView.findViewById<RecyclerView>(R.id.widget_recyclerview).layoutManager = layoutManager
            itemView.findViewById<RecyclerView>(R.id.widget_recyclerview).adapter = adapter

            // Mode 1 hides the main and sub title blocks and shows the single title container.
            // Other modes keep the layout's defaults.
            if (mode == 1) {
                itemView.findViewById<LinearLayout>(R.id.main_title_container).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.sub_title_container).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.title_container).visibility = View.VISIBLE
            }

        }

        override fun onBind() {
        }
    }
}
