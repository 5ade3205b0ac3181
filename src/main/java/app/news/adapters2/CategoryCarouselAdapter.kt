/*
 * Builds each page of an image carousel from a list of news items. A page shows the image, the
 * title in Turkish upper case, the category label and color, and an optional positioned second
 * title. The item list is copied in at construction. The pager base class calls createItem for
 * each page. createItem inflates a fresh layout, sizes the image box from the screen height, fills
 * it and sets a debounced click that hands the item to the NewsClickListener. destroyItem and
 * isViewFromObject treat the inflated view itself as the page object.
 */
package app.news.adapters2

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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

class CategoryCarouselAdapter(
    private val mContext: Context,
    private val clickListener: NewsClickListener,
    itemList: List<NewsListModel>,
    autoScrollEnabled: Boolean
) : ListPagerAdapter<NewsListModel>(mContext, itemList, autoScrollEnabled) {

    /**
     * Copy of the constructor list, filled by the init block. While it is null, createItem returns
     * a page with only its image box sized.
     */
    private var mItems: MutableList<NewsListModel>? = null

    /**
     * Starts at construction time, so a tap within 800 ms of creating the adapter is also ignored.
     */
    private var mLastClickTimeMillis = System.currentTimeMillis()
    private val mClickDelayTimeMillis: Long = 800

    override fun onItemSelected(view: View, selectedPosition: Int, mediaItemPosition: Int) {
    }

    override fun createItem(pagerPosition: Int, container: ViewGroup?, mediaItemPosition: Int): View {

        // Inflated without attaching, then added by hand, and only when a container is given.
        val view: ViewGroup = LayoutInflater.from(mContext).inflate(R.layout.item_main_carousel, container, false) as ViewGroup

        container?.addView(view)

        val newsImageView: ImageView = view.findViewById(R.id.news_image)

        val newsTitleTextView: TextView = view.findViewById(R.id.news_title)

        val newsCategoryTextView: TextView = view.findViewById(R.id.news_category)

        val newsCategoryViewBox: View = view.findViewById(R.id.news_category_view)


        val imageHolder: RelativeLayout = view.findViewById(R.id.image_holder)

        val secondTitle: TextView = view.findViewById(R.id.secondTitle)


        //Get the current layout parameters of the image holder.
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
        // Only the height is set; the width stays as the layout gives it. Example: a 2000 px
        // screen height, a 20 dp margin of 60 px and a ratio of 0.3 give (1940 * 0.3).toInt() =
        // 582 px, truncated.
        params.height = ((mScreenHeight - margin) * ratio).toInt()
        imageHolder.layoutParams = params
        // A null entry or a null list stops here and returns the page with only its image box
        // sized. The !! below relies on this check.
        val newsModel = if (mItems?.get(mediaItemPosition) != null) mItems?.get(mediaItemPosition) else return view

        //Set image to news ImageView.
        ViewUtils.loadImage(mContext, newsModel!!.bigPictureURL, newsImageView)

        //Set news title to the news title.
        newsTitleTextView.text = newsModel.contentTitle.uppercase(Locale("tr", "TR"))

        //Set category name to the news category view.
        newsCategoryTextView.text = newsModel.category

        // The second title appears only when secondRichData exists and hidden is explicitly false.
        // A null hidden flag keeps it out.
        if (newsModel.secondRichData != null && newsModel.secondRichData?.hidden != null && !newsModel.secondRichData?.hidden!!) {
            if (newsModel.secondRichData?.title != null && newsModel.secondRichData?.title!!.isNotEmpty()) {
                secondTitle.visibility = View.VISIBLE
                // fromHtml parses markup in the title, and toString drops the spans, so only plain
                // text is upper-cased.
                val titleText = Html.fromHtml(newsModel.secondRichData?.title)
                secondTitle.text = (titleText).toString().uppercase(Locale("tr", "TR"))
                val positionInformation = newsModel.titlePosition
                val layoutParams = secondTitle.layoutParams as RelativeLayout.LayoutParams
                // Rules are added onto the params of a freshly inflated view, so they never pile
                // up from earlier items. A null rule from ViewUtils adds nothing.
                if (ViewUtils.getHorizontalRule(positionInformation) != null) ViewUtils.getHorizontalRule(positionInformation)?.let { layoutParams.addRule(it) }
                if (ViewUtils.getVerticalRule(positionInformation) != null) ViewUtils.getVerticalRule(positionInformation)?.let {
                    layoutParams.addRule(
                        it
                    )
                }
                // Reassigning the params makes the view pick up the added rules.
                secondTitle.layoutParams = layoutParams


                ViewUtils.getGravity(positionInformation)?.let { secondTitle.gravity = it }
            }
            // Only the text color is set, so the background comes from the layout. A missing value,
            // or one Color.parseColor cannot read, is skipped.
            newsModel.secondRichData?.textColor?.let { c -> runCatching { Color.parseColor(c) }.getOrNull()?.let { secondTitle.setTextColor(it) } }

        }

        // Items without a category color keep the layout's background on the category box.
        newsModel.categoryColorHex?.let { ViewExtensions.setBackgroundColorHex(newsCategoryViewBox, it) }
        // The listener captures this page's item, so each page reports its own news.
        view.setOnClickListener { onNewsClick(newsModel, it) }


        return view
    }

    private fun onNewsClick(newsModel: NewsListModel, view: View) {


        // Example: after a handled tap at 1000 ms, a tap at 1500 ms (500 < 800) is dropped without
        // moving the timestamp, and one at 1900 ms (900) goes through.
        if (System.currentTimeMillis() - mLastClickTimeMillis < mClickDelayTimeMillis) {
            return
        }
        mLastClickTimeMillis = System.currentTimeMillis()
        clickListener.onNewsClick(newsModel)
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Removes the page view that createItem added to the container.
        container.removeView(any as View?)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Identity check, since the page object is the inflated view itself.
        return view === any
    }

    override fun getPageTitle(position: Int): CharSequence {
        // If the list is null, the nullable chain becomes the string "null".
        return mItems?.get(position)?.contentTitle.toString()
    }

    private val mScreenWidth: Int = ScreenUtils.getScreenWidth(mContext)
    private val mScreenHeight: Int = ScreenUtils.getScreenHeight(mContext)

    init {
        // Runs after the screen-size properties above, since Kotlin runs initializers in
        // declaration order. Copying keeps later changes to the caller's list from reaching the
        // pages.
        mItems = itemList.toMutableList()
    }
}
