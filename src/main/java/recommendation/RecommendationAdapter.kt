package recommendation

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdItem
import com.cyratra.android.tblnative.TBLRecommendationItem

/**
 * The article's recommendations, one row each: the thumbnail and the title views that the
 * recommendation SDK makes for the item; a visible ad item's banner is one row more, after them.
 */
class RecommendationAdapter(private val items: List<TBLRecommendationItem>, private val adItem: AdItem? = null) :
    RecyclerView.Adapter<RecommendationAdapter.ViewHolder>() {

    class ViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.row.context
        holder.row.removeAllViews()
        if (position == items.size) {
            adItem?.adView?.let { (it.parent as? ViewGroup)?.removeView(it); holder.row.addView(it) }
            return
        }
        holder.row.addView(items[position].getThumbnailView(context))
        holder.row.addView(items[position].getTitleView(context))
    }

    override fun getItemCount() = items.size + if (adItem?.visible == true) 1 else 0
}
