/*
 * Shows news items as compact horizontal cards in a RecyclerView. It picks one of three layouts
 * from the nLife and dark flags and sets each card's height from the screen width, which is read
 * once at construction. The list can be replaced with setItems or extended with addItems, and both
 * then redraw every row. Each SmallNewsViewHolder sizes its image area from the card height and
 * fills in the title, image, an optional category title and a video or photo badge. On click it
 * looks up the item at its current adapter position and passes it to the listener after a
 * debounce.
 */
package app.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import app.common.ScreenUtils
import app.common.ViewUtils
import app.config.AppConfig
import app.gallery.NewsClickListener
import app.ids.ViewIds.category_title
import app.ids.ViewIds.content_type_image
import app.ids.ViewIds.content_type_view
import app.ids.ViewIds.image_container
import app.ids.ViewIds.news_image
import app.ids.ViewIds.news_title
import app.ids.ViewIds.video_duration
import app.model.ImageSize
import app.mvp.BaseViewHolder

import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

class SmallNewsAdapter(
    private val context: Context,
    private var items: MutableList<NewsListModel>,
    private val clickListener: NewsClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Selects the dark layout in onCreateViewHolder; set only through the secondary constructor.
     */
    private var dark = false
    /**
     * When true, it wins over dark when choosing the layout and makes bind fill category_title.
     */
    private var nLife = false
    /**
     * These screen values are read once in the init block, so cards made later by this adapter
     * keep sizes based on the screen at construction.
     */
    private val screenHeight: Int
    private val screenWidth: Int
    private val tablet: Boolean
    private val debounceMillis = 500L

    constructor(
        context: Context,
        items: MutableList<NewsListModel>,
        clickListener: NewsClickListener,
        dark: Boolean
    ) : this(context, items, clickListener) {

        this.dark = dark
    }

    /**
     * Keeps the given list itself, not a copy, so a later addItems appends into the caller's list
     * too.
     */
    fun setItems(items: MutableList<NewsListModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Appends in place; for example 10 held items plus 5 new ones give 15 rows, all rebound by
     * notifyDataSetChanged.
     */
    fun addItems(items: MutableList<NewsListModel>) {
        if (this.items == null) {
            this.items = items
        } else {
            this.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var view: View? = null
        // nLife is checked before dark, so with both set the nLife layout is used.
        if (nLife) {
            view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_news_small_nlife_list, parent, false)
        } else if (this.dark) {
            view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_news_small_horizontal_list_dark, parent, false)
        } else {
            view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_news_small_horizontal_list, parent, false)
        }
        val layoutParams = view.layoutParams
        // Card height is a fraction of the screen width: with a 1080 px screen and a ratio of 0.3
        // the card is 324 px tall.
        if (tablet) {
            layoutParams.height =
                (screenWidth * AppConfig.SmallCardTabletScreenWidthRatio).toInt()
        } else {
            layoutParams.height =
                (screenWidth * AppConfig.SmallSquareCardScreenWidthRatio).toInt()
        }
        view.layoutParams = layoutParams
        return SmallNewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }


    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }

    /**
     * Runs with the property initializers during the primary constructor, before the secondary
     * constructor body sets dark.
     */
    init {
        screenHeight = ScreenUtils.getScreenHeight(context)
        screenWidth = ScreenUtils.getScreenWidth(context)
        tablet = ScreenUtils.isTablet(context)
    }

    inner class SmallNewsViewHolder(itemView: View?) : BaseViewHolder(itemView!!) {
        /**
         * Starts at holder creation, so clicks within debounceMillis of creation are ignored; each
         * holder tracks its own time.
         */
        private var lastClickTime: Long = System.currentTimeMillis()

        init {
            ButterKnife.bind(this, itemView!!)
        }

        override fun bind(position: Int) {
            super.bind(position)
            val layoutParams =
                itemView.findViewById<RelativeLayout>(image_container).layoutParams
            // Image width comes from the card height set in onCreateViewHolder divided by
            // ImageRatio; a 324 px card with a ratio of 0.5 gives a 648 px wide image area.
            layoutParams.width = (itemView.layoutParams.height / AppConfig.ImageRatio).toInt()
            itemView.findViewById<RelativeLayout>(image_container).layoutParams =
                layoutParams
            itemView.findViewById<TextView>(news_title).text =
                items[position].contentTitle
            ViewUtils.loadSizedImage(
                context,
                items[position].smallPictureURL,
                itemView.findViewById(news_image),
                ImageSize.SMALL.getSize()
            )

            // The category title is filled in only for the nLife layout, preferring the child
            // category when its text is non-empty.
            if (nLife) {
                if (items[position].childCategory.toString().isEmpty()) {
                    itemView.findViewById<TextView>(category_title).text = items[position].category.toString()
                } else {
                    itemView.findViewById<TextView>(category_title).text = items[position].childCategory.toString()
                }
            }

            // Both badge branches also force content_type_image visible, while any other content
            // type hides the whole badge row.
            if (AppConfig.EnableNewsIcon) {
                val item = items[position]
                if (item?.contentType == "video") {
                    itemView.findViewById<LinearLayout>(content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(content_type_image)
                        .setImageDrawable(context.resources.getDrawable(R.drawable.icon_video))


                    // The duration label shows only for a non-null, non-empty string.
                    if (items[position].videoDuration != null && !items[position].videoDuration!!.isEmpty()) {
                        itemView.findViewById<TextView>(video_duration).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(video_duration).text = items[position].videoDuration
                    } else {
                        itemView.findViewById<TextView>(video_duration).visibility = View.GONE
                    }

                } else if (item?.contentType == "photo") {
                    itemView.findViewById<LinearLayout>(content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(content_type_image)
                        .setImageDrawable(context.resources.getDrawable(R.drawable.icon_photo_gallery))
                    itemView.findViewById<TextView>(video_duration).visibility = View.GONE

                } else {
                    itemView.findViewById<LinearLayout>(content_type_view).visibility = View.GONE
                }
            }

            // Clicks arriving within debounceMillis of the previous one are ignored
            itemView.setOnClickListener{
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime < debounceMillis) {
                    return@setOnClickListener
                }
                lastClickTime = currentTime
                // The position is read at click time, so inserts or removals since binding are
                // taken into account; NO_POSITION means the holder has no current position, and
                // the click is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                clickListener.onNewsClick(items[adapterPosition])
            }

        }

        override fun onBind() {

        }
    }
}
