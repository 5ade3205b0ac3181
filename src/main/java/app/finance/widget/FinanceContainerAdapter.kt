/*
 * Shows at most one row that holds a horizontally scrolling inner list of finance entries, and
 * keeps that inner list's scroll position when the row is rebound or recycled. setItems swaps in a
 * new list and reports the single row as inserted, changed or removed. Each bind gives the inner
 * RecyclerView a new LinearLayoutManager and a new FinanceItemAdapter with the current list, then
 * restores the saved state from scrollStates. That map is filled in onViewRecycled and, on API 23
 * and up, on every scroll of the inner list, and it is read back at bind time.
 */
package app.finance.widget

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.finance.adapter.FinanceItemAdapter
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel
import android.graphics.Rect

class FinanceContainerAdapter(val context: Context, private var items: List<FinanceWidgetModel>?) : RecyclerView.Adapter<BaseViewHolder>(){

    /**
     * Only setItems assigns this, holding the list that was shown before, so the notify choice can
     * compare old and new.
     */
    private var oldItems: List<FinanceWidgetModel>? = emptyList()
    // Saved scroll state of the inner list, keyed by layout position
    private val scrollStates: MutableMap<Int, Parcelable?> = mutableMapOf()

    /**
     * A null or empty previous list means no row existed, so a non-empty list reports an insert.
     * Otherwise the single row is reported as changed, or as removed when the new list is empty.
     */
    fun setItems(list: List<FinanceWidgetModel>){
        // The previous list is saved before the new one replaces it, because the notify choice
        // below depends on both.
        oldItems = items
        items = list
        if(NumberFormatter.isCollectionNotEmpty(oldItems)) {
            if (list.isEmpty()) notifyItemRemoved(0) else notifyItemChanged(0)
        } else if (list.isNotEmpty()) {
            notifyItemInserted(0)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_finance_widget_container, viewGroup, false)
        return ContainerViewHolder(view)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // The state is saved under the layout position so that a later bind at the same position
        // can restore it. The cast is sound because onCreateViewHolder only creates
        // ContainerViewHolder.
        val position = holder.layoutPosition
        val layoutManager = (holder as ContainerViewHolder).itemView.findViewById<RecyclerView>(ViewIds.finance_data).layoutManager
        scrollStates[position] = layoutManager?.onSaveInstanceState()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        // Every entry goes into the one row's inner list, so any non-empty list gives a count of 1
        // and a null or empty list gives 0.
        return if(items.isNullOrEmpty()) 0
        else 1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class ContainerViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind() {

        }

        override fun bind(position: Int) {
            super.bind(position)

            // A new layout manager and adapter are made on every bind, so the inner list would
            // start at its first entry again without the restore at the end of this method.
            val llm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = FinanceItemAdapter(context, items)
            val divider = EmptyLastDividerDecoration(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ContextCompat.getDrawable(context, R.drawable.item_divider)?.let { divider.setDrawable(it) }
            }
            itemView.findViewById<RecyclerView>(ViewIds.finance_data).layoutManager = llm
            // The decoration stays on the reused RecyclerView across binds, so it is added only
            // when none is there yet; otherwise each rebind would stack another divider.
            if (itemView.findViewById<RecyclerView>(ViewIds.finance_data).itemDecorationCount == 0) {
                itemView.findViewById<RecyclerView>(ViewIds.finance_data).addItemDecoration(divider)
            }
            itemView.findViewById<RecyclerView>(ViewIds.finance_data).adapter = adapter
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Saving on each scroll change keeps the map current even when the row is rebound
                // without being recycled first.
                itemView.findViewById<RecyclerView>(ViewIds.finance_data).setOnScrollChangeListener { _, _, _, _, _ ->
                    val layoutManager = itemView.findViewById<RecyclerView>(ViewIds.finance_data).layoutManager
                    scrollStates[layoutPosition] = layoutManager?.onSaveInstanceState()
                }
            }
            // The restore has to come after the new layout manager is set, because the state is
            // applied to that manager. A position with no saved state starts at the first entry.
            val scrollState = scrollStates[layoutPosition]
            if (scrollState != null) {
                (itemView.findViewById<RecyclerView>(ViewIds.finance_data).layoutManager as LinearLayoutManager).onRestoreInstanceState(scrollState)
            } else {
                (itemView.findViewById<RecyclerView>(ViewIds.finance_data).layoutManager as LinearLayoutManager).scrollToPosition(0)
            }
        }
    }

    // Leaves no divider offset after the last item
    class EmptyLastDividerDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL) {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // With 5 entries, the view at adapter position 4 gets zero offsets, and positions 0 to
            // 3 get the divider offset from the superclass.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
