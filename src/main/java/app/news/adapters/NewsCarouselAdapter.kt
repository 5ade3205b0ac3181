/*
 * Builds the pages of a news carousel on top of ListPagerAdapter, inflating one card per page with
 * an image, a title and a background color. createItem gets the item index through its extra
 * argument and the page container through groups. The secondary constructor sets a fixed color
 * that replaces each item's category color. Taps pass a time gate shared by all pages before
 * reaching NewsClickListener.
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
import app.pager.ListPagerAdapter
import app.common.ScreenUtils
import app.common.ViewUtils
import app.config.AppConfig
import app.gallery.NewsClickListener
import app.util.format.setBackgroundColorHex
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

class NewsCarouselAdapter(
        private val mContext: Context,
        private val clickListener: NewsClickListener,
        itemList: List<NewsListModel>,
        isUseList: Boolean
): ListPagerAdapter<NewsListModel>(mContext, itemList, isUseList) {
    /**
     * Empty means no fixed color was given, so each card falls back to its item's
     * categoryColorHex.
     */
    private var color:String = ""
    /**
     * Shared by all pages of this adapter, so a tap on any page blocks taps on every page for
     * clickDelay milliseconds.
     */
    var lastClickTime: Long = System.currentTimeMillis()
    private val clickDelay: Long = 800
    private val screenHeight = ScreenUtils.getScreenHeight(mContext)
    private val screenWidth = ScreenUtils.getScreenWidth(mContext)

    /**
     * A copy of the constructor list, so later changes to the caller's list are not seen here.
     */
    private val items: MutableList<NewsListModel>? = itemList.toMutableList()

    constructor(color: String, mContext: Context, clickListener: NewsClickListener, itemList: List<NewsListModel>, isUseList: Boolean): this(mContext, clickListener, itemList,isUseList){
        this.color = color
    }

    private fun onItemClick(newsModel: NewsListModel, v: View){
        // Ignore clicks that follow the previous one within clickDelay
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastClickTime) < clickDelay) return
        lastClickTime = currentTime
        clickListener.onNewsClick(newsModel)
    }

    override fun createItem(position: Int, groups: ViewGroup?, extra: Int): View {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_nlife_carousel, groups, false) as ViewGroup
        // The page is attached to the container here and removed again in destroyItem.
        groups?.addView(itemView)

        val news_image: ImageView = itemView.findViewById(R.id.news_image)
        val news_title: TextView = itemView.findViewById(R.id.news_title)
        val image_holder: RelativeLayout = itemView.findViewById(R.id.image_holder)
        val nlifeView: View = itemView.findViewById(R.id.nlife_view)
        val cardBg: LinearLayout = itemView.findViewById(R.id.card_bg)

        val params = image_holder.layoutParams
        val ratio = if (ScreenUtils.isTablet(mContext)) AppConfig.TabletImageRatio else AppConfig.ImageRatio
        // Image height is the screen width minus 20 dp, times the tablet or phone ratio. If dpToPx
        // turns 20 dp into 60 px, a 1080 px screen gives 1020 times the ratio.
        params.height = ((screenWidth - ScreenUtils.dpToPx(20F, mContext)) * ratio).toInt()
        image_holder.layoutParams = params

        // Items are indexed by extra, not position, and when the list is null the page is returned
        // without content.
        val item = items?.get(extra) ?: return itemView

        ViewUtils.loadImage(mContext, item.bigPictureURL, news_image)
        news_title.text = item.contentTitle.toString()

        if (this.color.isEmpty()) {
            item.categoryColorHex?.let {
                cardBg.setBackgroundColorHex(it)
            }
        } else {
            cardBg.setBackgroundColorHex(this.color)
            // Only a white fixed color turns the title black and shows nlifeView; any other fixed
            // color keeps the layout defaults.
            if (this.color == "#ffffff") {
                news_title.setTextColor(mContext.resources.getColor(R.color.black))
                nlifeView.visibility = View.VISIBLE
            }
        }

        itemView.setOnClickListener {
            onItemClick(item, it)
        }

        return itemView
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are looked up by position, unlike createItem, and a null title becomes the text
        // "null" through toString.
        val item = items?.get(position)
        return item?.contentTitle.toString()
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun onItemSelected(view: View, position: Int, extra: Int) {

    }

    /**
     * Each page object is its own view, so pages are matched by identity.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`
}
