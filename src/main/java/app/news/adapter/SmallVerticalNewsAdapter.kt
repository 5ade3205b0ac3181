/*
 * Shows news items as fixed-size small vertical cards, using separate AppConfig ratios on tablets.
 * bind fills in the title, category and a small image and applies colors. When
 * AppConfig.EnableNewsIcon is on, bind also shows a video or photo badge according to contentType.
 * Taps pass through a 500 ms per-holder debounce before reaching the NewsClickListener. The list
 * is only ever set through the constructor.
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
import app.mvp.BaseViewHolder
import app.model.ImageSize
import app.config.AppConfig
import app.util.format.setBackgroundColorRes
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

class SmallVerticalNewsAdapter(private val context: Context, private var newsList: List<NewsListModel>?,
                               private val clickListener: NewsClickListener, private val darkTheme: Boolean) : RecyclerView.Adapter<BaseViewHolder>() {

    private val debounceMillis = 500L

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_small_vertical_list, parent, false)
        // Width and height are both scaled from the screen height, so a card's size does not
        // depend on the screen width.
        val layoutParams = view.layoutParams
        if (ScreenUtils.isTablet(context)) {
            layoutParams.height = (ScreenUtils.getScreenHeight(context).toDouble() * AppConfig.SmallVerticalCardTabletScreenHeightRatio.toDouble()).toInt()
            layoutParams.width = (ScreenUtils.getScreenHeight(context).toDouble() * AppConfig.SmallVerticalCardTabletScreenWidthRatio.toDouble()).toInt()
        } else {
            layoutParams.width = (ScreenUtils.getScreenHeight(context).toDouble() * AppConfig.SmallVerticalCardScreenWidthRatio.toDouble()).toInt()
            layoutParams.height = (ScreenUtils.getScreenHeight(context).toDouble() * AppConfig.SmallVerticalCardScreenHeightRatio.toDouble()).toInt()
        }
        view.layoutParams = layoutParams
        return SmallNewsHolder(view)
    }

    override fun getItemCount(): Int {
        return if (newsList == null) 0 else newsList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class SmallNewsHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Set at creation, so a tap within 500 ms of the holder being created is ignored, as well
         * as repeated taps.
         */
        private var lastClickTime = System.currentTimeMillis()

        override fun onBind() {

        }

        fun onItemClick(model: NewsListModel?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime < debounceMillis) {
                return
            }
            // Updated before the null check, so a tap on a row without a model still restarts the
            // 500 ms window.
            lastClickTime = currentTimeMillis
            if (model != null) {
                clickListener.onNewsClick(model)
            }
        }

        override fun bind(position: Int) {
            super.bind(position)
            // newsList?.get keeps model nullable, and every field below is read with ?., so a
            // missing model gives empty text and passes a null URL to loadSizedImage.
            val model = newsList?.get(position)
            itemView.findViewById<TextView>(ViewIds.news_title).text = model?.contentTitle
            itemView.findViewById<TextView>(ViewIds.news_category).text = model?.category
            ViewUtils.loadSizedImage(context, model?.smallPictureURL, itemView.findViewById<ImageView>(ViewIds.news_image), ImageSize.SMALL.getSize())

            if (!darkTheme) {
                itemView.findViewById<LinearLayout>(ViewIds.title_container).setBackgroundColorRes(R.color.dark_card_bg_gray)
                itemView.findViewById<TextView>(ViewIds.news_title).setTextColor(context.resources.getColor(R.color.navy_dark))
            }

            if (AppConfig.EnableNewsIcon) {

                val contentKey = model?.contentType
                if (contentKey == "video") {
                    // The container and the icon are both made visible here because the other
                    // branch may have hidden the container on a recycled holder.
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).setImageDrawable(context.resources.getDrawable(R.drawable.icon_video))
                    // A null or empty duration hides the text, so a recycled row does not keep an
                    // earlier duration.
                    if (!model?.videoDuration.isNullOrEmpty()) {
                        itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(ViewIds.video_duration).text = model?.videoDuration
                    } else {
                        itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.GONE
                    }
                } else if (contentKey == "photo") {
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).setImageDrawable(context.resources.getDrawable(R.drawable.icon_photo_gallery))
                    itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.GONE
                } else {
                    // Any other contentType, including null, hides the whole badge. With
                    // EnableNewsIcon off, none of these views are touched and they keep their
                    // state from the layout or an earlier bind.
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.GONE
                }

            }

            // A null hex leaves the category bar's current background in place, and a string that
            // Color.parseColor cannot read throws IllegalArgumentException from bind.
            model?.categoryColorHex?.let {
                itemView.findViewById<View>(ViewIds.news_category_view).setBackgroundColor(Color.parseColor(it))
            }
            // The listener captures this bind's model rather than a position, so a tap reports the
            // item that was shown when the row was bound.
            itemView.setOnClickListener { onItemClick(model) }

        }
    }
}
