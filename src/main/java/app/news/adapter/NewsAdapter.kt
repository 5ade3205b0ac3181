/*
 * Lays out a news category screen as one RecyclerView list, mixing news cards with ad cells, a
 * horizontal strip section and a nested vertical home list at fixed positions. Each position is
 * its own view type, so onCreateViewHolder picks the layout from the position and onBindViewHolder
 * sends it to the matching holder. News cells turn their adapter position back into an index in
 * newsList, skipping the non-news cells. setNewsList, setEditorList and setHomeList replace the
 * three data lists and redraw everything, while appendNews adds a page of news at the end. Ad
 * holders load the AdItem views from the shared ads list and mark each one as loaded.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdItem
import app.ads.AdManager
import app.common.ScreenUtils
import app.common.ViewUtils
import app.config.AppConfig
import app.gallery.NewsClickListener
import app.ids.ViewIds
import app.model.ImageSize
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import butterknife.ButterKnife
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.util.view.HorizontalSpacingItemDecoration
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Adapter for a news category list. Every position is its own view type: ad cells at position 2
 * and at positions 4, 8 and 12, the horizontal strip at position 5, the home list at position 6,
 * and news cells everywhere else.
 */
class NewsAdapter(
    private val context: Context,
    private val category: String?,
    private val clickListener: NewsClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        // Ad cells sit where (viewType - 1) % AD_CELL == 3, below view type 16.
        private const val AD_CELL = 4
        /**
         * Upper bound on the ad index in AdViewHolder; the ad cells at 2, 4, 8 and 12 give indexes
         * 0 to 3, so this cap never cuts them off.
         */
        private const val MAX_ADS_ORIGINAL = 6

        // Cell position of the home list section.
        private const val HOME_LIST_POSITION = 6

        // Cell position of the horizontal strip section.
        private const val HORIZONTAL_STRIP_POSITION = 5

        // The cells that hold no news: the ad cells and the two sections.
        private val NON_NEWS_CELLS = intArrayOf(2, 4, HORIZONTAL_STRIP_POSITION, HOME_LIST_POSITION, 8, 12)
    }

    /**
     * Shared with AdViewHolder, which sets the loaded flag on these items so an ad is requested
     * only once.
     */
    private var ads: List<AdItem> = ArrayList()

    override fun getItemCount(): Int {
        // The cells without news are added to the news cells, each one that comes before the last
        // news cell. For example, 8 news items take 14 cells.
        var count = newsList.size
        // Cells are checked in rising order, so a cell pushed below the count by an earlier bump
        // is counted too. With 0 news the list is empty and neither section shows; with 3 news
        // only ad cell 2 is added, for 4 cells.
        for (cell in NON_NEWS_CELLS) {
            if (cell < count) count++
        }
        return count
    }

    /**
     * Made once in init and handed to the nested recyclers, so rebinding reuses the same
     * decoration objects.
     */
    private val horizontalSpaceDecoration: HorizontalSpacingItemDecoration
    private val gridSpaceDecoration: VerticalSpacingItemDecoration

    /**
     * News cards in order; NewsViewHolder indexes into this list through its position mapping, so
     * the list must hold a news item for every news cell that getItemCount counts.
     */
    private var newsList: MutableList<NewsListModel> = ArrayList()
    /**
     * Feeds the horizontal strip at HORIZONTAL_STRIP_POSITION.
     */
    private var editorList: List<NewsListModel> = ArrayList()
    /**
     * Feeds the nested vertical list at HOME_LIST_POSITION.
     */
    private var homeList: List<NewsListModel> = ArrayList()

    /**
     * Read once at construction, so rotation or a resize later does not change the card height.
     */
    private val screenWidth: Int = ScreenUtils.getScreenWidth(context)
    private val screenHeight: Int = ScreenUtils.getScreenHeight(context)

    /**
     * Picks which AppConfig ratio sets the news card height in onCreateViewHolder.
     */
    private val isTablet = ScreenUtils.isTablet(context)
    private val requestBuilder = AdManagerAdRequest.Builder()
    private var adRequest: AdManagerAdRequest? = null

    /**
     * The context must be a BaseActivity, or the casts here throw ClassCastException when the
     * adapter is built.
     */
    init {
        val spaceBetweenHorizontalItems =
            (context as BaseActivity).resources.getDimension(R.dimen.home_horizontal_item_space)
        horizontalSpaceDecoration = HorizontalSpacingItemDecoration(spaceBetweenHorizontalItems.toInt())

        val spaceBetweenGridItems = (context as BaseActivity).resources.getDimension(R.dimen.home_item_space)
        gridSpaceDecoration = VerticalSpacingItemDecoration(spaceBetweenGridItems.toInt())
    }

    /** Append-and-insert new items from pagination. */
    fun appendNews(list: List<NewsListModel>, ads: List<AdItem>) {
        // For example, 10 news items take 16 cells, so the range starts at 16.
        val start = itemCount
        // itemCount is read before the add, so start is the first cell that did not exist yet.
        newsList.addAll(list)
        // Because non-news cells fold into the count, the inserted range can be larger than
        // list.size; with 4 news plus 1 more, the count goes from 8 to 9.
        notifyItemRangeInserted(start, itemCount - start)
    }

    fun getHorizontalDecoration(): HorizontalSpacingItemDecoration {
        return horizontalSpaceDecoration
    }

    fun getGridDecoration(): VerticalSpacingItemDecoration {
        return gridSpaceDecoration
    }

    /**
     * The view type is the position, so the recycled-view pool never moves a holder from one
     * position to another.
     */
    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type; the type decides the cell's layout.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder
        // Views of type 16 or more are left out, so position 16 is a news cell even though (16 -
        // 1) % 4 == 3.
        if (((viewType - 1) % AD_CELL == 3 || viewType == 2) && viewType < 16) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_advertisement, parent, false)
            holder = AdViewHolder(view)
        } else if (viewType == HORIZONTAL_STRIP_POSITION) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_editor_recycler, parent, false)
            holder = HorizontalSectionViewHolder(view)
        } else if (viewType == HOME_LIST_POSITION) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_recycler, parent, false)
            holder = NewsListViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_category_list, parent, false)

            // The card height is a fraction of screen height, and NewsViewHolder later sizes the
            // image width from it.
            val itemLayoutParams = view.layoutParams

            if (isTablet) {
                itemLayoutParams.height =
                    (screenHeight * AppConfig.SmallCardTabletScreenWidthRatio.toDouble()).toInt()
            } else {
                itemLayoutParams.height =
                    (screenHeight * AppConfig.SmallCardScreenWidthRatio.toDouble()).toInt()
            }
            view.layoutParams = itemLayoutParams
            holder = NewsViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The ad test uses the view type, and the section tests use the position; they give the
        // same result because the two are equal here.
        if (((holder.itemViewType - 1) % AD_CELL == 3 || holder.itemViewType == 2) && holder.itemViewType < 16) {
            (holder as AdViewHolder).bindAds(ads)
        } else if (position == HORIZONTAL_STRIP_POSITION) {
            (holder as HorizontalSectionViewHolder).bindNews(editorList)
        } else if (position == HOME_LIST_POSITION) {
            (holder as NewsListViewHolder).bindNewsList(homeList)
        } else {
            // Every other cell is a news card, bound through NewsViewHolder.bind.
            holder.bind(position)
        }
    }

    /**
     * A new SmallVerticalNewsAdapter is built each time this is bound, so the strip always shows
     * the latest editorList.
     */
    inner class HorizontalSectionViewHolder internal constructor(itemView: View) : BaseViewHolder(itemView) {
        override fun onBind() {}
        fun bindNews(news: List<NewsListModel>) {
            val listLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            val mAdapter = SmallVerticalNewsAdapter(itemView.context, news, clickListener, true)
            if (NumberFormatter.isCollectionNotEmpty(news)) {
                itemView.visibility = View.VISIBLE
                // The section title comes from gridTitle on the first item in the list.
                itemView.findViewById<TextView>(ViewIds.horizontal_section_title).text = news.first().gridTitle
            } else {
                // No data for this section, hide the whole item.
                itemView.visibility = View.GONE
            }

            itemView.findViewById<RecyclerView>(ViewIds.horizontal_custom_recycler).layoutManager = listLayoutManager
            itemView.findViewById<RecyclerView>(ViewIds.horizontal_custom_recycler).adapter = mAdapter
            // The decoration is added only once, because adding it on every rebind would stack the
            // spacing.
            if (itemView.findViewById<RecyclerView>(ViewIds.horizontal_custom_recycler).itemDecorationCount == 0) {
                itemView.findViewById<RecyclerView>(ViewIds.horizontal_custom_recycler)
                    .addItemDecoration(getHorizontalDecoration())
            }
        }
    }

    /**
     * Builds a nested vertical recycler with a LargeNewsAdapter over homeList each time it is
     * bound.
     */
    inner class NewsListViewHolder internal constructor(itemView: View) : BaseViewHolder(itemView) {
        override fun onBind() {}
        fun bindNewsList(news: List<NewsListModel>) {
            val listLayoutManager = LinearLayoutManager(itemView.context)
            val mAdapter = LargeNewsAdapter(itemView.context, news, clickListener)
            itemView.findViewById<RecyclerView>(ViewIds.list_recycler).layoutManager = listLayoutManager
            itemView.findViewById<RecyclerView>(ViewIds.list_recycler).adapter = mAdapter
            itemView.visibility = if (news.isEmpty()) View.GONE else View.VISIBLE
            // Spacing goes in only when there are at least two items to separate, and only once,
            // for the same reason as in the strip.
            if (news.size > 1 && itemView.findViewById<RecyclerView>(ViewIds.list_recycler).itemDecorationCount == 0) {
                itemView.findViewById<RecyclerView>(ViewIds.list_recycler).addItemDecoration(getGridDecoration())
            }
        }
    }

    /**
     * Stores the list itself, not a copy, so appendNews later grows this same list.
     */
    fun setNewsList(list: MutableList<NewsListModel>, ads: List<AdItem>) {
        newsList = list
        this.ads = ads

        val pathSegments = ArrayList<String>(5)
        // The first item's category, when there is one, gives the segment.
        val categorySegment = AdManager.formatPathSegment(list.firstOrNull()?.category)
        if (categorySegment != null && categorySegment.isNotEmpty()) {
            pathSegments.add(categorySegment)
        }

        if (AppConfig.isStaging) {
            pathSegments.add("stg-test")
        }

        // Uses the builder field, so every call to setNewsList adds targeting to the same builder.
        requestBuilder.addCustomTargeting("ntv_cat", pathSegments)

        adRequest = requestBuilder.build()

        // A full refresh rebinds every visible cell, including the ad holders, which skip ads
        // already marked as loaded.
        notifyDataSetChanged()
    }

    fun setEditorList(list: List<NewsListModel>) {
        this.editorList = list
        // Redraws the whole list even though only the strip cell uses editorList.
        notifyDataSetChanged()
    }

    fun setHomeList(list: List<NewsListModel>) {
        this.homeList = list
        notifyDataSetChanged()
    }

    /**
     * Puts one shared AdItem view into this cell's container and loads it with targeting for the
     * slot and the category.
     */
    inner class AdViewHolder internal constructor(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind() {}
        fun bindAds(ads: List<AdItem>) {
            // With no ads the cell stays empty.
            if (ads.isEmpty()) {
                return
            }

            val position = adapterPosition
            // Position 2 is slot 0 and also hides mpu_view; the other ad cells divide by 4, so 4,
            // 8 and 12 give 1, 2 and 3.
            val index = when (position) {
                2 -> {
                    itemView.findViewById<ImageView>(ViewIds.mpu_view).visibility = View.GONE
                    0
                }
                else -> position / 4
            }

            // Both bounds are checked so a short ads list does not throw, and the loaded flag
            // stops the same ad from being requested again when the cell is rebound.
            if (index < MAX_ADS_ORIGINAL && ads.size > index && !ads[index].loaded) {
                val pathSegments = ArrayList<String?>(5)
                val stories = AdManager.formatPathSegment("anasayfa")
                if (stories != null && stories.isNotEmpty()) {
                    pathSegments.add(stories)
                }

                if (AppConfig.isStaging) {
                    pathSegments.add("stg-test")
                }

                // Slot 0 is targeted as "ntv1", and slot n as "mpu" followed by n, for example
                // mpu2 at position 8.
                when (index) {
                    0 -> pathSegments.add("ntv1")
                    else -> pathSegments.add("mpu$index")
                }

                pathSegments.add(AdManager.formatPathSegment(category))

                val requestBuilder = AdManagerAdRequest.Builder().addCustomTargeting("ntv_cat", pathSegments)
                val adRequest = requestBuilder.build()
                try {
                    // ViewGroup.addView throws if the ad view already has a parent; the catch
                    // swallows it, and an ad whose flag was not set yet gets another try on the
                    // next bind.
                    itemView.findViewById<RelativeLayout>(ViewIds.ad_container).addView(ads[index].adView)
                    ads[index].adView?.loadAd(adRequest)
                    // Marks the item in the adapter's list, which is the same list that
                    // onBindViewHolder passed in.
                    this@NewsAdapter.ads[index].loaded = true
                    // Centers the ad inside its RelativeLayout container; the cast expects the
                    // layout params that addView set up.
                    val param = ads[index].adView?.layoutParams as RelativeLayout.LayoutParams
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

                    ads[index].adView?.layoutParams = param
                } catch (e: Exception) {

                }
            }

        }
    }

    inner class NewsViewHolder internal constructor(view: View) : BaseViewHolder(view) {

        /**
         * Starts at the time the holder is made, so a tap within 500 ms of creating it is ignored
         * as well.
         */
        private var lastClickTime = System.currentTimeMillis()

        private val clickIntervalMs = 500L

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun bind(position: Int) {
            super.bind(position)
            // Map the adapter position to the news index, skipping ad and section cells.
            var dataPosition = position
            // Worked mapping: positions 0 and 1 stay the same, 3 gives 2, 7 gives 3, 9 to 11 give
            // 4 to 6, and 13 gives 7, which matches the non-news cells at 2, 4, 5, 6, 8 and 12.
            if (position == 3) {
                dataPosition = 2
            } else if (position == 7) {
                dataPosition = 3
            } else if (9 <= position && position < 12) {
                dataPosition = position - 5
            } else if (position > 12) {
                dataPosition = position - 6
            }

            val layoutParams = itemView.findViewById<RelativeLayout>(ViewIds.image_container).layoutParams
            // The image width comes from the card height divided by ImageRatio, so the image keeps
            // that ratio at every screen height.
            layoutParams.width = (itemView.layoutParams.height / AppConfig.ImageRatio.toDouble()).toInt()
            itemView.findViewById<RelativeLayout>(ViewIds.image_container).layoutParams = layoutParams

            itemView.findViewById<TextView>(ViewIds.news_title).text = newsList[dataPosition].contentTitle

            ViewUtils.loadSizedImage(
                context,
                newsList[dataPosition].smallPictureURL,
                itemView.findViewById<ImageView>(ViewIds.news_image),
                ImageSize.SMALL.getSize()
            )

            // When this flag is off, the content-type views are not touched and keep whatever the
            // layout sets.
            if (AppConfig.EnableNewsIcon) {
                val content: NewsListModel? = newsList[dataPosition]
                val contentType = content?.contentType

                // Video cards show the video icon, and show the duration only when it is
                // non-empty.
                if (contentType == "video") {
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image)
                        .setImageDrawable(context.resources.getDrawable(R.drawable.icon_video))
                    if (!newsList[dataPosition].videoDuration.isNullOrEmpty()) {
                        itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(ViewIds.video_duration)
                            .text = newsList[dataPosition].videoDuration
                    } else {
                        itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.GONE
                    }
                } else if (contentType == "photo") {
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.content_type_image)
                        .setImageDrawable(context.resources.getDrawable(R.drawable.icon_photo_gallery))
                    itemView.findViewById<TextView>(ViewIds.video_duration).visibility = View.GONE
                } else {
                    // Any other content type hides the whole badge row.
                    itemView.findViewById<LinearLayout>(ViewIds.content_type_view).visibility = View.GONE
                }
            }

            // The listener captures this bind's dataPosition, so it opens the item the cell shows
            // now.
            itemView.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Taps less than 500 ms after the last accepted tap on this holder are dropped,
                // which stops a double tap from opening the item twice.
                if (currentTime - lastClickTime < clickIntervalMs) {
                    return@setOnClickListener
                }
                lastClickTime = currentTime
                clickListener.onNewsClick(newsList[dataPosition])
            }
        }

        override fun onBind() {

        }

    }

}
