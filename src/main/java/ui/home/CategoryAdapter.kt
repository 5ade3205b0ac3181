/*
 * Shows one row per category group, with a coloured strip, a title, one large headline, up to five
 * text headlines and a see-all button. Each bind reads the group at that position and builds new
 * nested adapters for it. The group's first item supplies the title, the colour and the category
 * sent on a see-all tap. Row taps and see-all taps all go to the shared NewsClickListener.
 */
package ui.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.NewsClickListener
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.news.adapter.CategoryTextAdapter
import app.news.adapter.LargeNewsAdapter
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import java.util.Locale

class CategoryAdapter(
    private val context: Context,
    private val clickListener: NewsClickListener,
    private val categoryGroups: List<List<NewsListModel>>?
) :
    RecyclerView.Adapter<BaseViewHolder>() {
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            else -> CategoryViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_category_container,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // One row per group, and 0 rows when the list is null or empty.
        return if (categoryGroups.isNullOrEmpty()) 0 else categoryGroups.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class CategoryViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(position: Int) {
            super.bind(position)
            if (NumberFormatter.isCollectionNotEmpty(categoryGroups)) {
                // Position is always below categoryGroups.size, because getItemCount returns that
                // size.
                val catGroup = categoryGroups?.get(position)
                // An empty group clears the row.
                if (NumberFormatter.isCollectionNotEmpty(catGroup)) {
                    // The title is uppercased with the Turkish locale, so a dotted "i" becomes "İ"
                    // rather than "I".
                    catGroup?.get(0)?.gridCategoryName?.let {
                        itemView.findViewById<TextView>(ViewIds.category_title).text =
                            catGroup.get(0).gridCategoryName?.uppercase(Locale("tr", "TR"))
                    }
                    // categoryColorHex has to be in a form Color.parseColor accepts, such as
                    // #RRGGBB or #AARRGGBB.
                    catGroup?.get(0)?.categoryColorHex?.let { itemView.findViewById<View>(ViewIds.category_view).setBackgroundColor(Color.parseColor(it)) }
                    // Each nested RecyclerView gets its own LayoutManager, because one
                    // LayoutManager cannot be attached to two RecyclerViews.
                    val firstLayoutManager = LinearLayoutManager(context)
                    val secondLayoutManager = LinearLayoutManager(context)

                    itemView.findViewById<RecyclerView>(ViewIds.category_main_news_recycler).layoutManager = firstLayoutManager
                    itemView.findViewById<RecyclerView>(ViewIds.category_sub_news_recycler).layoutManager = secondLayoutManager

                    // New adapters on every bind mean a recycled row never keeps the items of the
                    // group it showed before.
                    val newsListAdapter: CategoryTextAdapter =
                        CategoryTextAdapter(context, mutableListOf(), clickListener)
                    val xHorizontalLargeAdapter: LargeNewsAdapter =
                        LargeNewsAdapter(context, null, clickListener)
                    itemView.findViewById<RecyclerView>(ViewIds.category_main_news_recycler).adapter = xHorizontalLargeAdapter
                    itemView.findViewById<RecyclerView>(ViewIds.category_sub_news_recycler).adapter = newsListAdapter
                    // The holder is reused across binds, so the divider is added only once instead
                    // of stacking up on each rebind.
                    if (itemView.findViewById<RecyclerView>(ViewIds.category_sub_news_recycler).itemDecorationCount == 0) {
                        itemView.findViewById<RecyclerView>(ViewIds.category_sub_news_recycler).addItemDecoration(
                            DividerItemDecoration(
                                context,
                                LinearLayoutManager.VERTICAL
                            )
                        )
                    }

                    // First item is the large headline, items 2 to 6 are listed as text
                    xHorizontalLargeAdapter.setItems(catGroup?.take(1))
                    // For a group of 8 items, take(6) keeps indices 0 to 5 and drop(1) leaves 1 to
                    // 5, which is five text items. A group of one item gives an empty list.
                    catGroup?.take(6)?.drop(1)?.toMutableList()?.let {
                        newsListAdapter.updateItems(it)
                    }

                    // A category model is built from the first item's fields and captured by the
                    // see-all click below.
                    val topMenu = NewCategoryModel()
                    topMenu.categoryColorHex = catGroup?.get(0)?.categoryColorHex
                    topMenu.categoryID = catGroup?.get(0)?.gridCategoryId
                    topMenu.categoryName = catGroup?.get(0)?.gridCategoryName

                    itemView.findViewById<TextView>(ViewIds.see_all_button).setOnClickListener { clickListener.onCategoryClick(topMenu) }
                } else {
                    // A recycled holder would otherwise still show the previous group's title,
                    // colour, lists and click handler.
                    itemView.findViewById<TextView>(ViewIds.category_title).text = ""
                    itemView.findViewById<View>(ViewIds.category_view).setBackgroundColor(Color.TRANSPARENT)
                    itemView.findViewById<RecyclerView>(ViewIds.category_main_news_recycler).adapter = null
                    itemView.findViewById<RecyclerView>(ViewIds.category_sub_news_recycler).adapter = null
                    itemView.findViewById<TextView>(ViewIds.see_all_button).setOnClickListener(null)
                }
            }
        }

        /**
         * All binding work happens in bind(position); this hook is left empty.
         */
        override fun onBind() {
        }
    }
}
