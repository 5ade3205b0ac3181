/*
 * Shows news items as full-width cards in a RecyclerView, all built from one layout whose height
 * is fixed from the screen width when each holder is created. The host passes the list, a click
 * listener and, if it wants, the spaced flag, and setItems swaps the list and redraws every row.
 * Each LargeNewsViewHolder fills in the title, category, image and a video or photo badge from the
 * item at its position. On click it hands that item to the listener after a short debounce.
 */
package app.news.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.common.ScreenUtils
import app.common.ViewUtils
import app.config.AppConfig
import app.gallery.NewsClickListener
import app.ids.ViewIds.content_type_image
import app.ids.ViewIds.content_type_view
import app.ids.ViewIds.news_category
import app.ids.ViewIds.news_category_container
import app.ids.ViewIds.news_category_view
import app.ids.ViewIds.news_container
import app.ids.ViewIds.news_image
import app.ids.ViewIds.news_title
import app.ids.ViewIds.video_duration
import app.model.ImageSize
import app.mvp.BaseViewHolder
import app.util.format.setMarginEnd
import app.util.format.setMarginStart

import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

class LargeNewsAdapter(
    private val context: Context,
    private var items: List<NewsListModel>?,
    private val clickListener: NewsClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Minimum gap in milliseconds between two accepted clicks on the same card.
     */
    private val debounceMillis = 500L
    /**
     * Set only by the secondary constructor; when true every bound card gets start and end margins
     * on news_container.
     */
    var spaced = false
        private set

    constructor(
        context: Context,
        items: List<NewsListModel>?,
        clickListener: NewsClickListener,
        spaced: Boolean
    ) : this(context, items, clickListener) {

        this.spaced = spaced
    }

    /**
     * Stores the given list reference as is and rebinds every row, since no per-item change
     * notifications are sent; a null list shows zero rows.
     */
    fun setItems(items: List<NewsListModel>?) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * One view type for every row, so any recycled holder can be bound to any position.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_large_list, parent, false)
        val layoutParams = view.layoutParams
        if (ScreenUtils.isTablet(this.context)) {
            // Height is the screen width minus 20 dp, times the tablet or phone ratio from
            // AppConfig; for example a 1080 px screen at density 3 loses 60 px, and with a ratio
            // of 0.5 the card is 510 px tall.
            layoutParams.height = ((ScreenUtils.getScreenWidth(this.context) - ScreenUtils.dpToPx(
                20f,
                this.context
            )) * AppConfig.TabletImageRatio).toInt()
        } else {
            layoutParams.height = ((ScreenUtils.getScreenWidth(this.context) - ScreenUtils.dpToPx(
                20f,
                this.context
            )) * AppConfig.ImageRatio).toInt()
        }
        view.layoutParams = layoutParams
        return LargeNewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class LargeNewsViewHolder(itemView: View?) : BaseViewHolder(itemView!!) {
        /**
         * Starts at creation time, so a click within debounceMillis of the holder being created is
         * also dropped; each holder keeps its own time.
         */
        private var lastClickTime: Long = System.currentTimeMillis()

        override fun bind(position: Int) {
            super.bind(position)

            // A null entry returns early and leaves the row's views as an earlier bind left them.
            if (items?.get(position) == null) return

            if (spaced) {
                val newsContainer = itemView.findViewById<RelativeLayout>(news_container)
                newsContainer.setMarginStart(R.dimen.home_item_space)
                newsContainer.setMarginEnd(R.dimen.home_item_space)
            }

            val item = items?.get(position)
            itemView.findViewById<TextView>(news_title).text = item?.contentTitle
            itemView.findViewById<TextView>(news_category).text = item?.category

            ViewUtils.loadSizedImage(
                context,
                item?.smallPictureURL,
                itemView.findViewById(news_image),
                ImageSize.BIG.getSize()
            )

            // Badge handling runs only when news icons are enabled in AppConfig; content types
            // other than video and photo hide the badge row.
            if (AppConfig.EnableNewsIcon) {
                if (item?.contentType == "video") {
                    itemView.findViewById<LinearLayout>(content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(content_type_image).setImageDrawable(context.resources.getDrawable(R.drawable.icon_video))


                    // The duration label shows only for a non-null, non-empty duration string.
                    if (item.videoDuration != null && !item.videoDuration!!.isEmpty()) {
                        itemView.findViewById<TextView>(video_duration).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(video_duration).text = item.videoDuration
                    } else {
                        itemView.findViewById<TextView>(video_duration).visibility = View.GONE
                    }

                } else if (item?.contentType == "photo") {
                    itemView.findViewById<LinearLayout>(content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(content_type_image).setImageDrawable(context.resources.getDrawable(R.drawable.icon_photo_gallery))
                    itemView.findViewById<TextView>(video_duration).visibility = View.GONE

                } else {
                    itemView.findViewById<LinearLayout>(content_type_view).visibility = View.GONE
                }
            }

            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so a
            // non-null categoryColorHex must be a color string such as #RRGGBB or #AARRGGBB.
            if (item?.categoryColorHex != null) {
                itemView.findViewById<View>(news_category_view).setBackgroundColor(
                    Color.parseColor(item.categoryColorHex))
            }

            // The category container is hidden on every bind, whatever category text was set
            // above.
            itemView.findViewById<LinearLayout>(news_category_container).visibility = View.GONE


            // Clicks arriving within debounceMillis of the previous one are ignored
            itemView.setOnClickListener{
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime < debounceMillis) {
                    return@setOnClickListener
                }
                lastClickTime = currentTime
                // Sends the item captured at bind time, not the item at the holder's current
                // adapter position.
                if (item != null) {
                    clickListener.onNewsClick(item)
                }
            }

        }

        override fun onBind() {

        }
    }
}
