/*
 * Shows each NewsListModel's contentTitle as a text-only row and passes taps on to the
 * NewsClickListener. updateItems replaces the whole list and triggers a full rebind. bind fills in
 * the title and attaches a click listener. onItemClick ignores taps that come within 500 ms of the
 * holder's last accepted one, then looks up the tapped item by the holder's current adapter
 * position.
 */
package app.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.NewsClickListener
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import butterknife.ButterKnife
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

class CategoryTextAdapter(private val context: Context, private var newsList: List<NewsListModel>?, private val clickListener: NewsClickListener) : RecyclerView.Adapter<BaseViewHolder>() {

    private val debounceMillis = 500L

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_category_only_text, parent, false)
        return CategoryTextHolder(view)
    }

    fun updateItems(list: List<NewsListModel>) {
        this.newsList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so the !! lookups in bind and onItemClick run only once a
        // list is present.
        return if (newsList == null) 0 else newsList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class CategoryTextHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Starts at the holder's creation time, so a tap within 500 ms of the row being created is
         * also ignored.
         */
        private var lastClickTime = System.currentTimeMillis()

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun onBind() {

        }

        fun onItemClick(itemView: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime < debounceMillis) {
                return
            }
            // A holder that is being removed, or is not yet laid out, reports NO_POSITION (-1),
            // which would otherwise be used as a list index.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            lastClickTime = currentTimeMillis
            clickListener.onNewsClick(newsList!![adapterPosition])
        }

        override fun bind(position: Int) {
            super.bind(position)
            itemView.findViewById<TextView>(ViewIds.news_title).text = newsList!![position].contentTitle
            this.itemView.setOnClickListener { onItemClick(it) }
        }
    }
}
