/*
 * Binds a nullable list of news items into fixed-size vertical cards in a RecyclerView and
 * forwards taps to a NewsClickListener. Each card is sized once, when its view is inflated, from
 * the screen height and a ratio chosen by device class and the highlight flag. NewsViewHolder then
 * fills the title, image, background colour and content-type badge on every bind. The list is read
 * only through getItemCount and bind, so a null list shows no rows. The large-layout and highlight
 * flags are fixed for the adapter's lifetime.
 */
package app.news.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import app.common.ViewUtils
import app.gallery.NewsClickListener
import app.ids.ViewIds
import app.model.ImageSize
import app.mvp.BaseViewHolder
import app.config.AppConfig
import app.util.format.setBackgroundColorRes
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

class NewsListAdapter(private val context: Context, private var items: List<NewsListModel>?,
                      private val clickListener: NewsClickListener, private val isLargeLayout: Boolean,
                      private val isHighlighted: Boolean) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Screen metrics are read once when the adapter is built, and the card sizes computed in
     * onCreateViewHolder come from these stored values.
     */
    private val screenWidth: Int = ScreenUtils.getScreenWidth(context)
    private val screenHeight: Int = ScreenUtils.getScreenHeight(context)
    private val isTablet: Boolean = ScreenUtils.isTablet(context)

    /**
     * Minimum gap in milliseconds between two accepted taps on the same card, used by the click
     * listener set in bind.
     */
    private val clickDelay = 500L

    /**
     * Every row uses the same layout, so a single view type lets any holder be recycled for any
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created or bound while items is null.
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {

        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_news_small_new_vertical_list, viewGroup, false)

        val layoutParams = view.layoutParams

        // Both dimensions scale with screen height, widths included, so each branch keeps one
        // aspect ratio: highlighted tablet, regular tablet, or phone. For example, on a 2000 px
        // tall screen a ratio of 0.2 would give 400 px.
        if (isTablet) {
            if (isHighlighted) {
                layoutParams.height = (screenHeight * AppConfig.SmallVerticalCardTabletScreenHeightRatio.toDouble()).toInt()
                layoutParams.width = (screenHeight * AppConfig.SmallVerticalCardTabletScreenWidthRatio.toDouble()).toInt()
            } else {
                layoutParams.height = (screenHeight * AppConfig.SmallVertical3CardTabletScreenHeightRatio.toDouble()).toInt()
                layoutParams.width = (screenHeight * AppConfig.SmallVertical3CardTabletScreenWidthRatio.toDouble()).toInt()
            }
        } else {
            layoutParams.width = (screenHeight * AppConfig.SmallVerticalCardScreenWidthRatio.toDouble()).toInt()
            layoutParams.height = (screenHeight * AppConfig.SmallVerticalCardScreenHeightRatio.toDouble()).toInt()
        }

        return NewsViewHolder(view)

    }

    inner class NewsViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The timer starts when the holder is constructed, so a tap within clickDelay of the
         * holder being created is also ignored.
         */
        private var lastClickTime: Long = System.currentTimeMillis()
        override fun onBind() {
        }

        override fun bind(position: Int) {
            super.bind(position)

            // Small cards get a white title over a coloured strip: the turkiye colour when
            // highlighted or for positions 0 and 1, and navy_dark from position 2 on.
            if (!isLargeLayout) {
                itemView.findViewById<TextView>(ViewIds.news_title).setTextColor(Color.WHITE)
                if (isHighlighted) {
                    itemView.findViewById<LinearLayout>(ViewIds.news_text_container).setBackgroundColorRes(R.color.turkiye)
                } else {
                    if (position < 2) {
                        itemView.findViewById<LinearLayout>(ViewIds.news_text_container).setBackgroundColorRes(R.color.turkiye)
                    } else
                        itemView.findViewById<LinearLayout>(ViewIds.news_text_container).setBackgroundColorRes(R.color.navy_dark)
                }

            }
            // Safe calls mean a null item sets an empty title rather than throwing.
            val item = items?.get(position)

            itemView.findViewById<TextView>(ViewIds.news_title).text = item?.contentTitle
            ViewUtils.loadSizedImage(context, item?.smallPictureURL, itemView.findViewById<ImageView>(ViewIds.news_image), ImageSize.SMALL.getSize())

            if (AppConfig.EnableNewsIcon) {
                // A video shows the video icon, plus a duration label only when the duration is
                // non-empty. A photo shows the gallery icon and hides the duration. Any other
                // type, including null, hides the whole badge.
                when (item?.contentType) {
                    "video" -> {
                        itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(ViewIds.content_type_image).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(ViewIds.content_type_image).setImageDrawable(context.resources.getDrawable(R.drawable.icon_video))

                        if (!item.videoDuration.isNullOrEmpty()) {
                            itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(ViewIds.video_duration).text = item.videoDuration
                        } else {
                            itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.GONE
                        }

                    }
                    "photo" -> {
                        itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(ViewIds.content_type_image).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(ViewIds.content_type_image).setImageDrawable(context.resources.getDrawable(R.drawable.icon_photo_gallery))

                        itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.GONE
                    }
                    else -> {
                        itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.GONE

                    }
                }
            }

            // Taps are debounced: a tap less than clickDelay after the last accepted one is
            // dropped. For example, after a tap accepted at 1000 ms, a tap at 1300 ms is ignored
            // and one at 1600 ms is delivered. The item captured at this bind is the one reported.
            itemView.setOnClickListener {

                val now = System.currentTimeMillis()
                if(now-lastClickTime<clickDelay)
                    return@setOnClickListener
                lastClickTime = now
                if (item != null)
                    clickListener.onNewsClick(item)

            }
        }
    }

}
