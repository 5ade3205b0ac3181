/*
 * Shows news items as cards whose height follows the screen width, each with a title, a category
 * label, a sized image and a badge for video or photo content. Binding reads the item at the row
 * position from the current list, and setItems replaces that list and redraws everything. A tap on
 * a card passes a per-holder time gate before the item at the holder's current position goes to
 * NewsClickListener. hideCategory lets a caller such as CategoryListAdapter suppress the category
 * label.
 */
package app.news.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import app.common.ViewUtils
import app.config.AppConfig
import app.gallery.NewsClickListener
import app.ids.ViewIds
import app.model.ImageSize
import app.mvp.BaseViewHolder
import app.util.format.setTintColor
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import java.util.Locale

class LargeNewsAdapter(
    private val context: Context,
    items: List<NewsListModel>?,
    private val clickListener: NewsClickListener,
    private val hideCategory: Boolean
): RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Minimum gap in milliseconds between two accepted taps on the same holder.
     */
    private val clickDelay: Long = 500
    private var items: List<NewsListModel>? = items

    fun setItems(items: List<NewsListModel>?) {
        this.items = items
        // A full data-set change is reported, so any swap, including to null, rebinds every
        // visible row.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_nlife_large_news_list, parent, false)
        // Card height is fixed at creation as the screen width times a ratio that differs for
        // tablets; a 1080 px wide screen gives 1080 times the configured ratio.
        val params = view.layoutParams
            if (ScreenUtils.isTablet(context)) {
                params.height = (ScreenUtils.getScreenWidth(context) * AppConfig.TabletImageRatio).toInt()
            } else {
                params.height = (ScreenUtils.getScreenWidth(context) * AppConfig.ImageRatio).toInt()
            }
            view.layoutParams = params
        return LargeNewsViewHolder(view)
    }

    /**
     * Each position is its own view type, so a holder is only recycled back into the position it
     * was created for.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class LargeNewsViewHolder(view: View): BaseViewHolder(view) {
        /**
         * Starts at holder creation, so a tap within clickDelay of the holder being created is
         * also ignored.
         */
        private var lastClickTime: Long = System.currentTimeMillis()

        private fun onCardClick(v: View) {
            // Ignore clicks that follow the previous one within clickDelay
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < clickDelay) return
            lastClickTime = currentTime

            // The position is read at tap time rather than at bind time. getOrNull returns null
            // for NO_POSITION (-1) or an index past the end of a replaced list, so such taps do
            // nothing.
            items?.getOrNull(adapterPosition)?.let {
                clickListener.onNewsClick(it)
            }
        }

        override fun onBind() {

        }

        override fun bind(position: Int) {
            super.bind(position)
            // A null list leaves the row without bound content.
            val model = items?.get(position) ?: return

                itemView.findViewById<TextView>(ViewIds.news_title).text = model.contentTitle
                // childCategory takes precedence over category for the label. The label is hidden
                // here only when both are null or empty.
                val children = model.childCategory
                if (children.isNullOrEmpty()){
                    if (model.category.isNullOrEmpty()){
                        itemView.findViewById<TextView>(ViewIds.category_name).visibility = View.GONE
                    }else{
                        itemView.findViewById<TextView>(ViewIds.category_name).text =
                            model.category.toString().uppercase(Locale("tr", "TR"))
                    }
                }else{
                    itemView.findViewById<TextView>(ViewIds.category_name).text =
                        children.toString().uppercase(Locale("tr", "TR"))
                }


                // This runs after the label text is set, so hideCategory wins whichever category
                // field was filled.
                if (hideCategory){
                    itemView.findViewById<TextView>(ViewIds.category_name).visibility = View.GONE
                }

            ViewUtils.loadSizedImage(context, model.smallPictureURL, itemView.findViewById<ImageView>(ViewIds.news_image),
                ImageSize.BIG.getSize())

            // contentType picks the badge. "video" shows the video icon and an optional duration,
            // "photo" shows the gallery icon without a duration, and any other value, null
            // included, hides the badge.
            when (model.contentType){
                "video" -> {
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).setImageDrawable(context.resources.getDrawable(R.drawable.icon_video))
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).setTintColor(R.color.white)

                    // Without a duration, the duration view is hidden.
                    if(!model.videoDuration.isNullOrEmpty()){
                        itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(ViewIds.video_duration).text = model.videoDuration
                    } else {
                        itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.GONE
                    }
                }
                "photo" -> {
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).setImageDrawable(context.resources.getDrawable(
                        R.drawable.icon_photo_gallery))
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).setTintColor(R.color.white)

                    itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.GONE
                }
                else -> {
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.GONE

                }
            }



            // The listener is set again on every bind, and it looks up the item at tap time
            // through onCardClick.
            itemView.setOnClickListener {
               onCardClick(it)
            }

        }

    }
}
