/*
 * Shows at most one card with a title and a vertical list of news entries, which
 * CategoryTextAdapter draws inside the card. setItems rebinds the whole adapter. setTitle only
 * stores the text, which takes effect at the next bind.
 */
package app.finance.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.NewsClickListener
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.news.adapter.CategoryTextAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

class NewsWidgetAdapter(val context: Context, private var title:String, private val clickListener: NewsClickListener,private var items:List<NewsListModel>?) : RecyclerView.Adapter<BaseViewHolder>(){

    fun setItems(list:List<NewsListModel>){
        items = list
        // The row count can go from 0 to 1 or back, and notifyDataSetChanged covers either case.
        notifyDataSetChanged()
    }

    /**
     * Nothing is notified here, so a card already on screen keeps its old title until it is bound
     * again.
     */
    fun setTitle(title:String){
        this.title = title
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_only_text_news_widget_list, viewGroup, false)
        return NewsViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Only null hides the card. An empty list still gives a count of 1, which shows the title
        // over an empty inner list.
        return if(items == null) 0
        else 1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class NewsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind() {

        }

        override fun bind(position: Int) {
            super.bind(position)

            itemView.findViewById<TextView>(ViewIds.widget_title).text = title
            val llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The list is copied into a mutable list for CategoryTextAdapter. When items is null
            // the adapter stays null and the inner RecyclerView gets no adapter.
            var adapter: CategoryTextAdapter?
            adapter = items?.let { it.toMutableList() }?.let { CategoryTextAdapter(context, it, clickListener) }
            itemView.findViewById<RecyclerView>(ViewIds.widget_recyclerview).layoutManager = llm
            itemView.findViewById<RecyclerView>(ViewIds.widget_recyclerview).adapter = adapter
        }
    }
}
