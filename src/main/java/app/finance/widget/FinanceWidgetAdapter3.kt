/*
 * Shows one finance widget as a single row: a title card holding a nested vertical list, whose
 * adapter is CryptoListAdapter when the crypto list has entries and FinanceWidgetAdapter2
 * otherwise. Substrings of the title pick the footer label and the TabType sent to the click
 * listener. The tab index picks which of the two "show more" buttons is visible. The row exists
 * while any of the three lists has entries, and setBistList and setCryptoList swap a list and then
 * report that row as changed, inserted or removed.
 */
package app.finance.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.TabType
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.CryptoModel
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetBistModel
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel

/**
 * _title is matched by substring, and "KRİPTO" is tested before "BIST". A title containing both
 * therefore gets the crypto label and TabType.CRYPTO. A title containing neither gets the currency
 * label and TabType.HOME.
 */
class FinanceWidgetAdapter3(
	private var _tabIndex: Int,
	private val _context: Context,
	private val _title: String,
	private val _subTitle: String,
	private var _cryptoList: List<CryptoModel>?,
	private val _financeList: List<FinanceWidgetModel>?,
	private var _bistList: List<FinanceWidgetBistModel>?,
	private val _clickListener: FinanceClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

	private inner class WidgetViewHolder(itemView: View) :
		BaseViewHolder(itemView) {

		override fun onBind() {

		}

		/**
		 * Every bind builds a new layout manager and a new nested adapter, so list swaps appear
		 * only after the row is rebound.
		 */
		override fun bind(position: Int) {
			super.bind(position)

			itemView.findViewById<TextView>(R.id.widget_title).text = _title
			itemView.findViewById<TextView>(R.id.widget_subtitle).text = _subTitle

			val linearLayoutManager = LinearLayoutManager(
				_context,
				LinearLayoutManager.VERTICAL,
				false
			)

			// Any subtitle that lacks the "Değerlenenler" substring gets the "Piyasa Değeri"
			// label.
			itemView.findViewById<TextView>(R.id.widget_sort_value).text =
				if (_subTitle.contains("Değerlenenler")) {
					"Fiyat (Değişim)"
				} else {
					"Piyasa Değeri"
				}

			/* the crypto list takes precedence over the finance and BIST lists */
			val adapter =
				if (NumberFormatter.isCollectionNotEmpty(_cryptoList)) {
					// A null or empty crypto list falls through to FinanceWidgetAdapter2, which is
					// handed both remaining lists even if they are null.
					CryptoListAdapter(_context, _tabIndex, _cryptoList)
				} else FinanceWidgetAdapter2(
					_context,
					_financeList,
					_bistList
				)

			// Nothing in bind sets this header visible again.
			if (_title.contains("BIST")) {
				itemView.findViewById<RelativeLayout>(R.id.widget_secondary_title)
					.visibility = View.GONE
			}
			itemView.findViewById<RecyclerView>(R.id.widget_recyclerview).layoutManager =
				linearLayoutManager
			itemView.findViewById<RecyclerView>(R.id.widget_recyclerview).adapter = adapter

			// Both footer buttons get the same label, and their click handlers below use the same
			// title test to choose the TabType.
			itemView.findViewById<TextView>(R.id.see_all_button_title).text =
				if (_title.contains("KRİPTO")) {
					"Tüm Kripto Paralar"
				} else {
					if (_title.contains("BIST")) "Tüm Hisse Senetleri" else "Tüm Dövizler"
				}

			itemView.findViewById<TextView>(R.id.see_all_button_title_alternate).text =
				if (_title.contains("KRİPTO")) {
					"Tüm Kripto Paralar"
				} else {
					if (_title.contains("BIST")) "Tüm Hisse Senetleri" else "Tüm Dövizler"
				}

			itemView.findViewById<RelativeLayout>(R.id.show_more)
				.setOnClickListener {
					_clickListener.onSectionSelected(
						if (_title.contains("KRİPTO")) {
							TabType.CRYPTO
						} else {
							if (_title.contains("BIST")) TabType.BIST else TabType.HOME
						}
					)
				}

			itemView.findViewById<RelativeLayout>(R.id.show_more_alternate).setOnClickListener {
				_clickListener.onSectionSelected(
					if (_title.contains("KRİPTO")) {
						TabType.CRYPTO
					} else {
						if (_title.contains("BIST")) TabType.BIST else TabType.HOME
					}
				)
			}

			// Index 1 hides only show_more, so the alternate button keeps its last visibility. If
			// the holder was last bound at index 0, both buttons end up GONE. Indexes other than 0
			// to 2 leave both buttons unchanged.
			if (_tabIndex == 0) {
				itemView.findViewById<RelativeLayout>(R.id.show_more_alternate)
					.visibility = View.GONE
				itemView.findViewById<RelativeLayout>(R.id.show_more)
					.visibility = View.VISIBLE
			} else if (_tabIndex == 1) {
				itemView.findViewById<RelativeLayout>(R.id.show_more)
					.visibility = View.GONE
			} else if (_tabIndex == 2) {
				itemView.findViewById<RelativeLayout>(R.id.show_more)
					.visibility = View.GONE
				itemView.findViewById<RelativeLayout>(R.id.show_more_alternate)
					.visibility = View.VISIBLE
			}

		}
	}

	/**
	 * Gives 1 if any list is non-null and non-empty, and otherwise 0. Example: finance is null,
	 * BIST is empty and crypto has 3 entries, which gives 1.
	 */
	override fun getItemCount(): Int {
		return if (_financeList != null && _financeList.isNotEmpty()) {
			1
		} else {
			if (_bistList != null && _bistList!!.isNotEmpty()) {
				1
			} else {
				if (_cryptoList != null && _cryptoList!!.isNotEmpty()) {
					1
				} else {
					0
				}
			}
		}
	}

	/**
	 * BIST DATA UPDATE GELDIĞİNDE LİSTEYİ GÜNCELLEYELİM.
	 *
	 * @param bistList
	 */
	fun setBistList(bistList: List<FinanceWidgetBistModel>) {
		// The single row is reported as changed, inserted or removed by whether it was there before
		// and is there now; the finance or crypto list may fill it too.
		val hadRow = itemCount > 0
		_bistList = bistList
		when {
			// Example: finance entries exist and BIST is set to an empty list, so itemCount stays
			// 1 and row 0 is rebound as changed.
			hadRow && itemCount > 0 -> notifyItemChanged(0)
			hadRow -> notifyItemRemoved(0)
			itemCount > 0 -> notifyItemInserted(0)
		}
	}

	/**
	 * CRYPTO DATA UPDATE GELDIĞİNDE LİSTEYİ GÜNCELLEYELİM.
	 *
	 * @param cryptoList
	 */
	fun setCryptoList(cryptoList: List<CryptoModel>) {
		// As for the BIST list: the row is there while any of the three lists has entries.
		val hadRow = itemCount > 0
		// A non-empty crypto list replaces the nested adapter with CryptoListAdapter when the row
		// is rebound.
		_cryptoList = cryptoList
		when {
			hadRow && itemCount > 0 -> notifyItemChanged(0)
			hadRow -> notifyItemRemoved(0)
			itemCount > 0 -> notifyItemInserted(0)
		}
	}

	override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
		holder.bind(position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val layout = layoutInflater.inflate(R.layout.item_finance_two_item_list_widget, parent, false)
		return WidgetViewHolder(layout)
	}

	/**
	 * Sends no change notification, so the new index applies only on the next bind.
	 */
	fun setTabIndex(_tabIndex: Int) {
		this._tabIndex = _tabIndex
	}

	override fun getItemViewType(position: Int): Int {
		return 0
	}


}
