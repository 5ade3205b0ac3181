/*
 * Feeds a RecyclerView of small news cards from a mutable list of NewsListModel items, with one
 * view type and one inflated layout for every row. onCreateViewHolder sizes each card's height
 * from the screen height and a tablet or phone ratio. NewsViewHolder.bind then sizes the image box
 * from that height, fills in the title, image, category and a content-type badge, and wires a
 * click handler. Clicks are throttled per holder and passed to the NewsClickListener with the item
 * at the holder's current adapter position. addItems appends to the shared list that both bind and
 * the click handler index.
 */
package app.news.adapters

import android.content.Context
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
import app.ids.ViewIds
import app.model.ImageSize
import app.mvp.BaseViewHolder
import app.util.format.setTintColor
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import java.util.Locale

class NewsListAdapter(
    private val context: Context,
    list: MutableList<NewsListModel>,
    private val clickListener: NewsClickListener,
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Shared by getItemCount, bind and the click handler; it starts as the constructor list
     * itself, which addItems then grows in place.
     */
    private var newsList: MutableList<NewsListModel>? = list

    private val screenWidth: Int = ScreenUtils.getScreenWidth(context)
    private val screenHeight: Int = ScreenUtils.getScreenHeight(context)
    private val isTablet = ScreenUtils.isTablet(context)
    /**
     * Minimum gap between two accepted clicks on the same holder, checked in onItemClicked.
     */
    private val clickIntervalMillis: Long = 500

    /**
     * Appends to the held list, or adopts the given list when none is held, then rebinds every row
     * because no changed range is reported.
     */
    fun addItems(list: MutableList<NewsListModel>) {
        if (newsList == null) {
            newsList = list
        } else {
            newsList?.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_news_small_nlife_list,
            parent,
            false
        )
        // The layout was inflated with its parent and attachToRoot false, so it already carries
        // parent-typed layout params whose height can be overridden before the holder is returned.
        val lp: ViewGroup.LayoutParams = view.layoutParams

        // Height is the screen height times the ratio for the device class, e.g. a 2000 px screen
        // at a ratio of 0.15 gives 300 px cards.
        if (isTablet) {
            lp.height = (screenHeight * AppConfig.SmallCardTabletScreenWidthRatio.toDouble()).toInt()
        } else {
            lp.height = (screenHeight * AppConfig.SmallSquareCardScreenWidthRatio.toDouble()).toInt()
        }
        view.layoutParams = lp
        return NewsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return newsList?.size ?: 0
    }

    /**
     * Every position reports the same layout id, so all rows share one holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_news_small_nlife_list
    }

    inner class NewsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Starts at holder creation, so a click within clickIntervalMillis of creation is also
         * ignored.
         */
        private var lastClickTime: Long = System.currentTimeMillis()

        // Ignores clicks that follow the previous one within clickIntervalMillis
        private fun onItemClicked(v: View?) {
            val currentTime: Long = System.currentTimeMillis()
            if (currentTime - lastClickTime < clickIntervalMillis) {
                return
            }
            lastClickTime = currentTime

            // adapterPosition reads the holder's current place, which can differ from the bound
            // position after inserts; NO_POSITION means the item is gone or awaiting layout, so
            // the click is dropped.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            clickListener.onNewsClick(newsList!![position])
        }

        override fun onBind() {
        }

        override fun bind(position: Int) {
            super.bind(position)
            // Relies on onCreateViewHolder having already set the item view height, which this
            // width is derived from.
            val lp: ViewGroup.LayoutParams =
                itemView.findViewById<RelativeLayout>(ViewIds.image_container).layoutParams
            // Image width follows the card height at the configured ratio
            lp.width =
                (itemView.layoutParams.height / AppConfig.ImageRatio.toDouble()).toInt()
            // For example, a 300 px card with an ImageRatio of 1.5 gives a 200 px wide image box.
            itemView.findViewById<RelativeLayout>(ViewIds.image_container).layoutParams = lp
            itemView.findViewById<TextView>(ViewIds.news_title).text =
                newsList!![position].contentTitle
            ViewUtils.loadSizedImage(
                context, newsList!![position]
                    .smallPictureURL, itemView.findViewById(ViewIds.news_image), (ImageSize.SMALL).getSize()
            )

            // True when childCategory is null or empty, in which case the parent category is shown
            // instead.
            val isChildCategory =
                newsList!![position].childCategory.isNullOrEmpty()

            if (isChildCategory) {
                // Uppercasing uses the Turkish locale, so a dotted i becomes İ rather than I.
                itemView.findViewById<TextView>(ViewIds.category_title).text =
                    ((newsList!![position].category)?.uppercase(Locale("tr", "TR")))
            } else {
                itemView.findViewById<TextView>(ViewIds.category_title).text =
                    ((newsList!![position].childCategory)?.uppercase(Locale("tr", "TR")))
            }

            // Holders are recycled, so every branch sets the badge visibility explicitly;
            // otherwise a badge from an earlier video or photo row would remain on a plain
            // article.
            when (newsList!![position].contentType) {
                "video" -> {
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image)
                        .setImageDrawable(context.resources.getDrawable(R.drawable.icon_video))
                    itemView.findViewById<ImageView>(ViewIds.content_type_image)
                        .setTintColor(R.color.white)
                    // The duration is shown only when present; the else branch hides any duration
                    // left over from a previous binding.
                    if (!newsList!![position].videoDuration.isNullOrEmpty()) {
                        itemView.findViewById<TextView>(ViewIds.video_duration).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(ViewIds.video_duration).text =
                            newsList!![position].videoDuration
                    } else {
                        itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.GONE
                    }
                }
                "photo" -> {
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).setImageDrawable(
                        context.resources.getDrawable(R.drawable.icon_photo_gallery)
                    )
                    itemView.findViewById<ImageView>(ViewIds.content_type_image)
                        .setTintColor(R.color.white)
                    itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.GONE
                }
                else -> {
                    // Only the badge container is hidden here; the icon and duration views keep
                    // whatever state they had.
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility =
                        View.GONE
                }
            }

            // Set on every bind, replacing the previous listener on this item view.
            itemView.setOnClickListener { v -> onItemClicked(v) }
        }
    }
}
