/*
 * Packs a whole category listing into one row: the adapter reports a single item when categories
 * exist. Binding that item builds a nested vertical RecyclerView whose ConcatAdapter pairs a
 * CategoryHeaderAdapter title with a LargeNewsAdapter of news for each category. setCategories
 * swaps the list and reports the one-row change to RecyclerView. News taps are forwarded to the
 * shared NewsClickListener.
 */
package app.news.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.NewsClickListener
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.CategorySubListReponseModel
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration

class CategoryListAdapter(
    private val context: Context,
    private val clickListener: NewsClickListener,
    categories: List<CategorySubListReponseModel>?
): RecyclerView.Adapter<BaseViewHolder>(){

    /**
     * A private mutable field, so setCategories can replace the list passed to the constructor.
     */
    private var categories: List<CategorySubListReponseModel>? = categories

    /**
     * Row 0 is reported as changed if the old list had entries, or as inserted if it had none.
     * An empty new list removes row 0 if the old list had entries.
     */
    fun setCategories(categories: List<CategorySubListReponseModel>){
        // The old list decides which notification matches the new row count. For example, going
        // from null to two categories takes getItemCount from 0 to 1, which the insertion of row 0
        // reports; an empty-to-empty swap sends nothing.
        val temp = this.categories
        this.categories = categories
        if(NumberFormatter.isCollectionNotEmpty(categories)){
            if(NumberFormatter.isCollectionNotEmpty(temp))
                notifyItemRangeChanged(0, 1)
            else
                notifyItemRangeInserted(0, 1)
        } else if(NumberFormatter.isCollectionNotEmpty(temp)) {
            notifyItemRangeRemoved(0, 1)
        }



    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_nlife_category_w_bg, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // There is at most one row, because all categories are drawn inside that single row rather
        // than as separate rows.
        return if (!categories.isNullOrEmpty()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int = 0

    inner class CategoryViewHolder(itemView: View): BaseViewHolder(itemView){

        override fun onBind() {
        }

        override fun bind(position: Int) {
            super.bind(position)
            // A fresh adapter list is built on every bind, so a rebind replaces the nested content
            // instead of appending to it.
            val adapters = ArrayList<RecyclerView.Adapter<*>>()
            if (NumberFormatter.isCollectionNotEmpty(categories)){
                categories!!.forEach {
                    // Each category adds two adapters in order: a header from its name, then its
                    // news with hideCategory set to true, so the per-card label is hidden under
                    // the header. Two categories give header, news, header, news.
                    adapters.add(CategoryHeaderAdapter(listOf(it.categoryName.toString())))
                    adapters.add(LargeNewsAdapter(context, it.items, clickListener, true))
                }
                // Decorations stay on a rebound view, so the spacing is added only while none is
                // present; adding it on every bind would stack the gaps.
                if (itemView.findViewById<RecyclerView>(ViewIds.category_main_news_recycler).itemDecorationCount == 0) {
                    itemView.findViewById<RecyclerView>(ViewIds.category_main_news_recycler).addItemDecoration(
                        VerticalSpacingItemDecoration(
                            context.resources.getDimension(R.dimen.home_item_space).toInt()
                        )
                    )
                }
                // A new layout manager and a new ConcatAdapter are assigned on each bind.
                val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                itemView.findViewById<RecyclerView>(ViewIds.category_main_news_recycler).layoutManager = mLayoutManager
                val merge = ConcatAdapter(adapters)
                itemView.findViewById<RecyclerView>(ViewIds.category_main_news_recycler).adapter = merge
            }

        }
    }
}
