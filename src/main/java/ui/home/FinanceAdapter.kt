/*
 * Shows the finance widget items as one horizontally scrolling row with dividers and a see-all
 * button that sends the current menu category to the click listener. updateData swaps in the new
 * list and menu, then sends the notification for row 0 that matches the change. The scroll offset
 * of the inner list is saved in scrollStates while it scrolls on API 23 and above, and again when
 * the row is recycled. bind restores that offset by layout position, or scrolls to the start when
 * nothing is saved.
 */
package ui.home

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.NewsClickListener
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel
import finance.widget.FinanceWidgetAdapter

class FinanceAdapter(private var context: Context, private var financeItems: List<FinanceWidgetModel>?, private var menu: NewCategoryModel,
                     private var clickListener: NewsClickListener) : RecyclerView.Adapter<BaseViewHolder>() {

    private var previousItems: List<FinanceWidgetModel>? = emptyList()
    // Horizontal scroll state of the finance list, keyed by layout position
    private val scrollStates: MutableMap<Int, Parcelable?> = mutableMapOf()

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_adapter_finance_section, parent, false)
        return FinanceViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return if (financeItems.isNullOrEmpty()) 0 else 1
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        val position = holder.layoutPosition
        // The cast holds because onCreateViewHolder creates only FinanceViewHolder. The state is
        // saved before super so the next bind at this position can restore the offset.
        scrollStates[position] = (holder as FinanceViewHolder).itemView.findViewById<RecyclerView>(ViewIds.finance_data).layoutManager?.onSaveInstanceState()
        super.onViewRecycled(holder)
    }

    /**
     * The menu is replaced too, so see-all opens the new category. A non-empty previous list means
     * row 0 changes, or is removed when the new list is empty; otherwise a non-empty list inserts it.
     */
    fun updateData(list: List<FinanceWidgetModel>, menu: NewCategoryModel) {
        val previousItems = this.financeItems

        this.previousItems = previousItems
        this.menu = menu
        this.financeItems = list

        // For example, old items [a, b] and a new empty list remove row 0, matching getItemCount
        // going from 1 to 0. Old empty and new empty send nothing.
        if (NumberFormatter.isCollectionNotEmpty(previousItems)) {
            if (list.isEmpty()) notifyItemRemoved(0) else notifyItemChanged(0)
        } else if (list.isNotEmpty()) {
            notifyItemInserted(0)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class FinanceViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)

            // Hides the row and returns before any listener, adapter or decoration is attached.
            if (financeItems.isNullOrEmpty()) {
                itemView.visibility = View.GONE
                return
            }

            itemView.findViewById<LinearLayoutCompat>(ViewIds.see_all_finance).setOnClickListener {
                onSeeAllClicked(it)
            }

            // A fresh layout manager and adapter are created on every bind, so without the restore
            // step below the list would start at offset zero.
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = FinanceWidgetAdapter(context, financeItems)
            val decoration = FinanceItemDecoration(context)
            // If the divider drawable cannot be loaded, the decoration keeps the default drawable
            // it was constructed with.
            ContextCompat.getDrawable(context, R.drawable.item_divider)?.run {
                decoration.setDrawable(this)
            }

            itemView.findViewById<RecyclerView>(ViewIds.finance_data).layoutManager = layoutManager
            // Decorations survive recycling, so the divider is added only once per inner
            // RecyclerView.
            if (itemView.findViewById<RecyclerView>(ViewIds.finance_data).itemDecorationCount == 0) {
                itemView.findViewById<RecyclerView>(ViewIds.finance_data).addItemDecoration(decoration)
            }
            itemView.findViewById<RecyclerView>(ViewIds.finance_data).adapter = adapter

            // View.setOnScrollChangeListener exists only from API 23 (M). Below that, state is
            // saved only in onViewRecycled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.findViewById<RecyclerView>(ViewIds.finance_data).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
                }
            }

            // The state is restored after the adapter is set, so the layout manager has items to
            // place at the saved offset.
            val savedState = scrollStates[layoutPosition]
            if (savedState != null) {
                (itemView.findViewById<RecyclerView>(ViewIds.finance_data).layoutManager as LinearLayoutManager).onRestoreInstanceState(savedState)
            } else {
                (itemView.findViewById<RecyclerView>(ViewIds.finance_data).layoutManager as LinearLayoutManager).scrollToPosition(0)
            }
        }

        /**
         * The menu is read when the click happens, so after updateData the newest category is the
         * one reported.
         */
        private fun onSeeAllClicked(it: View?) {
            clickListener.onCategoryClick(menu)
        }

        /**
         * The state is saved on every scroll step, keyed by the holder's current layout position,
         * so bind can restore the latest offset.
         */
        private fun onScrollChanged(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            scrollStates[layoutPosition] = itemView.findViewById<RecyclerView>(ViewIds.finance_data).layoutManager?.onSaveInstanceState()
        }

        override fun onBind() {
        }
    }

    // Divider that leaves no space after the last item
    class FinanceItemDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL) {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // With four items, position 3 equals 4 - 1, so it gets empty offsets and the other
            // three get the divider width.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

}
