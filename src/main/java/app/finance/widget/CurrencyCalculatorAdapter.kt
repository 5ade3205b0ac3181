/*
 * Drives a one-item currency converter. loadCurrencies filters the incoming models, appends a lira
 * entry at rate 1 and asks for a rebind. The view holder then fills two spinners from that list
 * and wires a text watcher plus one listener per spinner. The adapter's fields hold the chosen
 * pair, their spinner positions and the last typed amount, and the listeners and the watcher write
 * into them, so a rebind restores the same state. Every conversion goes through convertAmount,
 * whose result is written into the second field.
 */
package app.finance.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter.isCollectionNotEmpty
import app.util.format.NumberFormatter.isNotEmpty
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.CurrencyModel
import java.util.ArrayList

/**
 * Shows nothing until currencies is non-null. A non-null but empty list gives one item with only
 * its title set.
 */
class CurrencyCalculatorAdapter(private val context: Context, title: String, list: List<CurrencyModel>?) :
    RecyclerView.Adapter<BaseViewHolder>() {
    private var title: String = title
    private var currencies: List<CurrencyModel>? = list
    /**
     * Null until the first bind with a non-empty list, which picks the first entry for it and the
     * lira entry for toCurrency.
     */
    private var fromCurrency: CurrencyModel? = null
    private var toCurrency: CurrencyModel? = null
    /**
     * Spinner positions restored on each bind. loadCurrencies sets them only on its first call,
     * and the spinner listeners update them afterwards.
     */
    private var fromIndex: Int = 0
    private var toIndex = 0
    // Local currency entry, appended to the list at a fixed rate of 1
    private val turkishLira: CurrencyModel = CurrencyModel()
    /**
     * Amount written back into the first field on each bind. It starts at "1" and becomes "0" when
     * the field is cleared.
     */
    private var inputValue = "1"
    private var firstLoad = true

    inner class CalculatorViewHolder(view: View) : BaseViewHolder(view) {
        override fun onBind() {
        }

        /**
         * With an empty list only the title is set. Otherwise the spinner entries are rebuilt from
         * each model's title, in list order, so a spinner position is also an index into
         * currencies, and both spinners share one adapter.
         */
        override fun bind(position: Int) {
            super.bind(position)
            itemView.findViewById<TextView>(ViewIds.widget_title).text = title
            val from: MutableList<String?> = ArrayList<String?>()
            if (isCollectionNotEmpty(currencies)) {
                if (fromCurrency == null) {
                    fromCurrency = if (currencies?.get(0) != null) currencies?.get(0) else CurrencyModel()
                }
                if (toCurrency == null) {
                    toCurrency = turkishLira
                }
                for (datum in currencies!!) {
                    from.add(datum.title.toString())
                }
                val spinnerAdapter = ArrayAdapter<String?>(context, R.layout.item_finance_spinner, from)
                itemView.findViewById<Spinner>(ViewIds.first_spinner).adapter = spinnerAdapter
                itemView.findViewById<Spinner>(ViewIds.second_spinner).adapter = spinnerAdapter
                itemView.findViewById<Spinner?>(ViewIds.first_spinner).onItemSelectedListener =
                    FirstSpinnerListener(this@CurrencyCalculatorAdapter, this)
                itemView.findViewById<Spinner?>(ViewIds.second_spinner).onItemSelectedListener =
                    SecondSpinnerListener(this@CurrencyCalculatorAdapter, this)
                itemView.findViewById<EditText>(ViewIds.first_edit)
                    .addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        // An empty field stores "0" and shows "0" as the result. Otherwise the
                        // result is recomputed for the current pair, unless the entry at the bound
                        // position, which is 0 for this single item, has an empty price.
                        override fun afterTextChanged(editable: Editable?) {
                            if (itemView.findViewById<EditText>(ViewIds.first_edit).text == null || itemView.findViewById<EditText>(
                                    ViewIds.first_edit
                                ).text.length == 0
                            ) {
                                inputValue = "0"
                                itemView.findViewById<EditText>(ViewIds.second_edit).setText("0")
                            } else if (!isCollectionNotEmpty(currencies) || !isNotEmpty(currencies!!.get(position).price)) {
                            } else {
                                itemView.findViewById<EditText>(ViewIds.second_edit).setText(
                                    convertAmount(
                                        itemView.findViewById<EditText>(ViewIds.first_edit).text.toString(),
                                        fromCurrency,
                                        toCurrency

                                    )
                                )
                                inputValue = itemView.findViewById<EditText>(ViewIds.first_edit).text.toString()
                            }
                        }

                    })

                // Restores the stored positions so a rebind keeps the pair chosen before it.
                itemView.findViewById<Spinner>(ViewIds.first_spinner).setSelection(fromIndex)
                itemView.findViewById<Spinner>(ViewIds.second_spinner).setSelection(toIndex)
                // Setting the text fires the watcher added above, so the result field is filled
                // for the restored amount without user input.
                itemView.findViewById<EditText>(ViewIds.first_edit).setText(inputValue)
                // Puts the cursor after the last character, so typing appends to the restored
                // amount.
                itemView.findViewById<EditText>(ViewIds.first_edit)
                    .setSelection(itemView.findViewById<EditText>(ViewIds.first_edit).length())
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return CalculatorViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_finance_currency_calculator_widget, viewGroup, false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        baseViewHolder.bind(position)
    }

    // The whole calculator is a single item
    override fun getItemCount(): Int {
        return if (currencies == null) 0 else 1
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * Keeps only models whose calculate flag is set, then appends the lira entry, so lira is
     * always the last spinner item. Example: five models with three flagged give a list of four,
     * with lira at index 3.
     */
    fun loadCurrencies(list: List<CurrencyModel>) {
        turkishLira.code = "TRY"
        turkishLira.price = "1"
        turkishLira.title = "Türk Lirası"

        val currencyList: MutableList<CurrencyModel> = ArrayList<CurrencyModel>()
        for (CurrencyModel in list) {
            if (CurrencyModel.calculate) {
                currencyList.add(CurrencyModel)
            }

        }

        val mutableList = currencyList.toMutableList()
        mutableList.add(turkishLira)
        currencies = mutableList
        // Only the first load sets the default pair, first entry to lira. Later loads keep the
        // positions the user has chosen.
        if (firstLoad) {
            fromIndex = 0
            toIndex = mutableList.size - 1
            firstLoad = false
        }

        // Position 0 is the single calculator item, and rebinding it rebuilds the spinners from
        // the new list.
        notifyItemChanged(0)
    }

    // Prices are lira rates, so any other pair is converted through lira
    fun convertAmount(fromValue: String, fromCurrency: CurrencyModel?, toCurrency: CurrencyModel?): String {
        // Example with amount "10": from a model priced "30" to lira gives 10 × 30 = 300.00. From
        // lira to that model gives 10 / 30 = 0.33. From it to a model priced "35" gives 10 × 30 /
        // 35 = 8.57. An amount that does not parse counts as 0.0, as does a null price.
        val from = if (toCurrency == this.turkishLira) {
            (fromValue.toDoubleOrNull() ?: 0.0) * (fromCurrency?.price?.toDouble() ?: 0.0)
        } else if (fromCurrency == this.turkishLira) {
            (fromValue.toDoubleOrNull() ?: 0.0) / (toCurrency?.price?.toDouble() ?: 0.0)
        } else {
            ((fromValue.toDoubleOrNull() ?: 0.0) * (fromCurrency?.price?.toDouble() ?: 0.0)) / (toCurrency?.price?.toDouble() ?: 0.0)
        }
        // Rounds to two decimals using the default locale, so the decimal separator may be a comma
        // rather than a dot.
        return String.format("%.2f", from)
    }

    /**
     * Records the source currency. Selecting an entry whose price is empty leaves the previous
     * choice and index in place. With an empty first field, the result field keeps its old text.
     */
    class FirstSpinnerListener(
        private val adapter: CurrencyCalculatorAdapter,
        private val holder: CalculatorViewHolder
    ) : AdapterView.OnItemSelectedListener {


        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isCollectionNotEmpty(adapter.currencies) && isNotEmpty(adapter.currencies!!.get(position).price)) {
                adapter.fromCurrency = adapter.currencies!!.get(position)
                adapter.fromIndex = position
                if (holder.itemView.findViewById<EditText>(ViewIds.first_edit).text == null || holder.itemView.findViewById<EditText>(
                        ViewIds.first_edit
                    ).text.length == 0
                ) {
                } else {
                    val converted = adapter.convertAmount(
                        holder.itemView.findViewById<EditText>(ViewIds.first_edit).text.toString(),
                        adapter.fromCurrency,
                        adapter.toCurrency

                    )
                    holder.itemView.findViewById<EditText>(ViewIds.second_edit).setText(converted)
                }
            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }

    }

    /**
     * Mirrors FirstSpinnerListener for the target side. It writes toCurrency and toIndex and
     * converts using the source currency already chosen.
     */
    class SecondSpinnerListener(
        private val adapter: CurrencyCalculatorAdapter,
        private val holder: CalculatorViewHolder
    ) : AdapterView.OnItemSelectedListener {


        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isCollectionNotEmpty(adapter.currencies) && isNotEmpty(adapter.currencies!!.get(position).price)) {
                adapter.toCurrency = adapter.currencies!!.get(position)
                adapter.toIndex = position
                if (holder.itemView.findViewById<EditText>(ViewIds.first_edit).text == null || holder.itemView.findViewById<EditText>(
                        ViewIds.first_edit
                    ).text.length == 0
                ) {
                } else {
                    val converted = adapter.convertAmount(
                        holder.itemView.findViewById<EditText>(ViewIds.first_edit).text.toString(),
                        adapter.fromCurrency,
                        adapter.toCurrency
                    )
                    holder.itemView.findViewById<EditText>(ViewIds.second_edit).setText(converted)
                }

            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }


    }

}
