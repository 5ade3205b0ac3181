/*
 * Builds carousel pages in the same way as the category carousel, with extra display modes: an
 * adapter-wide category color and a list type that changes title casing and color. The secondary
 * constructors delegate to the primary one, so the item copy and screen sizes exist before they
 * store colorHex and typeOfRichList. createItem reads both on each call. Each page is a freshly
 * inflated layout whose image box is sized from the screen height, then filled from one
 * NewsListModel. Its click passes the item on after an 800 ms debounce. Pages are keyed by their
 * own root view.
 */
package app.news.adapters2

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.ScreenUtils
import app.common.ViewUtils
import app.config.AppConfig
import app.gallery.NewsClickListener
import app.util.format.ViewExtensions
import app.pager.ListPagerAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import java.util.Locale

class MainCarouselAdapter(
    private val mContext: Context,
    private val clickListener: NewsClickListener,
    itemList: List<NewsListModel>,
    autoScrollEnabled: Boolean
) : ListPagerAdapter<NewsListModel>(mContext, itemList, autoScrollEnabled) {

    private var mItems: MutableList<NewsListModel>? = null
    /**
     * Zero, the primary constructor's default, upper-cases titles; any other value keeps their
     * case. TYPE_WITH_TITLE and TYPE_WITH_COLOR also turn the title black.
     */
    private var typeOfRichList = 0
    /**
     * Empty means there is no adapter-wide color, so each item's own categoryColorHex is used.
     */
    private var colorHex: String = ""

    /**
     * Set at construction, so taps in the first 800 ms after creating the adapter are ignored.
     */
    private var mLastClickTimeMillis = System.currentTimeMillis()
    private val mClickDelayTimeMillis: Long = 800

    /**
     * Color hex will be same for all the items of the adapter.
     *
     * @param colorHex hex of the category color code
     * @param mContext context
     * @param newsClickListener news click listener
     * @param sliderList list of news items
     * @param isAutoScroll is auto scroll
     */
    constructor(
        colorHex: String, mContext: Context,
        newsClickListener: NewsClickListener,
        sliderList: List<NewsListModel>,
        isAutoScroll: Boolean
    ) : this(mContext, newsClickListener, sliderList, isAutoScroll) {
        // Runs after the primary constructor and init block, so createItem sees this color for
        // every page.
        this.colorHex = colorHex
    }

    /**
     * @param typeOfRichList display type of the items
     * @param colorHex hex of the category color code
     * @param mContext context
     * @param newsClickListener news click listener
     * @param sliderList list of news items
     * @param isAutoScroll is auto scroll
     */
    constructor(
        typeOfRichList: Int, colorHex: String,
        mContext: Context,
        newsClickListener: NewsClickListener,
        sliderList: List<NewsListModel>,
        isAutoScroll: Boolean
    ) : this(mContext, newsClickListener, sliderList, isAutoScroll) {
        this.colorHex = colorHex
        // Only this constructor sets a list type; the others leave it at zero.
        this.typeOfRichList = typeOfRichList
    }



    private val mScreenWidth: Int = ScreenUtils.getScreenWidth(mContext)
    private val mScreenHeight: Int = ScreenUtils.getScreenHeight(mContext)

    override fun onItemSelected(view: View, selectedPosition: Int, mediaItemPosition: Int) {
    }

    override fun createItem(pagerPosition: Int, container: ViewGroup?, mediaItemPosition: Int): View {
        val view: ViewGroup

        // Inflated without attaching, then added to the container once, and only when a container
        // is given.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_main_carousel, container, false) as ViewGroup
        container?.addView(view)
        val newsImageView: ImageView = view.findViewById(R.id.news_image)
        val newsTitleTextView: TextView = view.findViewById(R.id.news_title)
        val newsCategoryTextView: LinearLayout = view.findViewById(R.id.card_bg)
        val imageHolder: RelativeLayout = view.findViewById(R.id.image_holder)
        val nLifeView: View = view.findViewById(R.id.nlife_view)
        val secondTitle: TextView = view.findViewById(R.id.secondTitle)
        val params: ViewGroup.LayoutParams = imageHolder.layoutParams
        //Calculate the ratio from different sizes of the device phone/tablet.
        val ratio: Float =
            if (ScreenUtils.isTablet(mContext)) {
                AppConfig.TabletImageRatio
            } else {
                AppConfig.ImageRatio
            }
        //Set layout parameter according the calculated ratio.
        val margin = ScreenUtils.dpToPx(20f, mContext)
        // Example: a 2000 px screen height minus a 60 px margin, times a ratio of 0.3, gives (1940
        // * 0.3).toInt() = 582 px.
        params.height = ((mScreenHeight - margin) * ratio).toInt()
        imageHolder.layoutParams = params
        // A null entry or a null list returns the page with only its image box sized. The !! below
        // depends on this check.
        val model = if (mItems?.get(mediaItemPosition) != null) mItems?.get(mediaItemPosition) else return view

        // hidden == false excludes both true and null, so the second title shows only when it is
        // explicitly not hidden.
        if (model!!.secondRichData != null && model.secondRichData?.hidden == false) {
            if (model.secondRichData?.title != null && model.secondRichData?.title?.isNotEmpty() == true) {
                secondTitle.visibility = View.VISIBLE
                // Markup in the title is parsed, then toString keeps only the text before it is
                // upper-cased with Turkish rules.
                val titleText = Html.fromHtml(model.secondRichData?.title)
                secondTitle.text = (titleText).toString().uppercase(Locale("tr", "TR"))
                val positionInformation = model.titlePosition
                val layoutParams = secondTitle.layoutParams as RelativeLayout.LayoutParams
                // Rules go onto the params of a newly inflated view, so rules from other items
                // never accumulate. A null rule adds none.
                if (ViewUtils.getHorizontalRule(positionInformation) != null) ViewUtils.getHorizontalRule(positionInformation)?.let { layoutParams.addRule(it) }
                if (ViewUtils.getVerticalRule(positionInformation) != null) ViewUtils.getVerticalRule(positionInformation)?.let {
                    layoutParams.addRule(
                        it
                    )
                }
                secondTitle.layoutParams = layoutParams


                ViewUtils.getGravity(positionInformation)?.let { secondTitle.gravity = it }
            }
            // Colors are applied even when the title is empty. A missing value, or one
            // Color.parseColor cannot read, is skipped.
            model.secondRichData?.textColor?.let { c -> runCatching { Color.parseColor(c) }.getOrNull()?.let { secondTitle.setTextColor(it) } }
            // Here the back color is applied too, over the background the layout gives the second
            // title.
            model.secondRichData?.backColor?.let { c -> runCatching { Color.parseColor(c) }.getOrNull()?.let { secondTitle.setBackgroundColor(it) } }
        }
        //Set image to news ImageView.
        ViewUtils.loadImage(mContext, model.bigPictureURL, newsImageView)

        //Set news title to the news title.
        if (typeOfRichList == 0) newsTitleTextView.text = model.contentTitle.uppercase(
            Locale("tr", "TR")
        ) else newsTitleTextView.text = model.contentTitle

        // The adapter-wide color, when given, wins over each item's own color. With neither, the
        // card_bg container keeps its layout background.
        if (colorHex != "") ViewExtensions.setBackgroundColorHex(newsCategoryTextView, colorHex) else model.categoryColorHex?.let { ViewExtensions.setBackgroundColorHex(newsCategoryTextView, it) }

        // TYPE_WITH_TITLE turns the title black and shows the nlife view. TYPE_WITH_COLOR only
        // turns it black. Other types leave both as the layout sets them.
        if (typeOfRichList == TYPE_WITH_TITLE) {
            newsTitleTextView.setTextColor(mContext.resources.getColor(R.color.black))
            nLifeView.visibility = View.VISIBLE

        } else if (typeOfRichList == TYPE_WITH_COLOR) {
            newsTitleTextView.setTextColor(mContext.resources.getColor(R.color.black))
        }


        // Captures this page's model, so each page reports its own item.
        view.setOnClickListener { onNewsClick(model, it) }


        return view
    }

    private fun onNewsClick(newsModel: NewsListModel, view: View) {


        // Example: after a handled tap at 1000 ms, a tap at 1500 ms is dropped (500 < 800) without
        // resetting the clock, and one at 1900 ms passes.
        if (System.currentTimeMillis() - mLastClickTimeMillis < mClickDelayTimeMillis) {
            return
        }
        mLastClickTimeMillis = System.currentTimeMillis()
        clickListener.onNewsClick(newsModel)
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Removes the view added in createItem.
        container.removeView(any as View?)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Identity match against the inflated page view.
        return view === any
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A null list turns the whole chain into the string "null".
        return mItems?.get(position)?.contentTitle.toString()
    }

    companion object {
        /**
         * Display types for typeOfRichList. Zero, the primary constructor's default, is not among
         * them.
         */
        const val TYPE_SINGLE = 1
        const val TYPE_WITH_TITLE = 2
        const val TYPE_WITH_COLOR = 3
    }

    init {
        // Runs before any secondary constructor body. Copying keeps later changes to the caller's
        // list from reaching the pages.
        mItems = itemList.toMutableList()
    }
}
