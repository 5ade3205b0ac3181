/*
 * Shows a list of strings as header rows, one row per title, each upper-cased under Turkish casing
 * rules. CategoryListAdapter creates one of these per category with a one-element list.
 */
package app.news.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import java.util.Locale

class CategoryHeaderAdapter(
    var titles: List<String>?
): RecyclerView.Adapter<BaseViewHolder>(){

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_nlife_header, parent, false)
        return HeaderViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null titles list yields zero rows instead of failing.
        return titles?.size ?: 0
    }

    /**
     * Every row reports the header layout id as its view type, so all rows share one view type and
     * one holder kind.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_nlife_header

    inner class HeaderViewHolder(itemView: View): BaseViewHolder(itemView){

        override fun onBind() {

        }

        override fun bind(position: Int) {
            super.bind(position)

            if (NumberFormatter.isCollectionNotEmpty(titles)){
                val title = titles?.get(position) ?: return
                // With the Turkish locale, a lowercase i becomes the dotted capital İ rather than
                // a plain I.
                itemView.findViewById<TextView>(ViewIds.category_title).text =
                    title.uppercase(Locale("tr", "TR"))
            }
        }
    }
}
