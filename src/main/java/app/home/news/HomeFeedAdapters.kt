/*
 * Turns one flat list of news items into the ordered list of RecyclerView adapters that make up a
 * home feed. buildAdapters sorts the items by area and then by location into section lists. It
 * picks which dynamic sections and which slider layout to show, and builds one adapter per section
 * with ad adapters placed between them. It also records the items shown in visibleNews. The
 * adapters stay in fields, so the update methods can later push banner, trend, weather and finance
 * data into the same instances held in the returned list; before the first build every update does
 * nothing.
 */
package app.home.news

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import app.ads2.AdAdapter

import app.common.AdConfig

import app.gallery.NewsClickListener

import app.model.SectionType

import app.news.adapter.CarouselAdapter
import app.news.adapter.LargeNewsAdapter

import app.news.adapters2.TrendTagClickListener

import com.solrinix.ntv.data.network.model.response.checkversion.TopBannerWidget
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel
import com.solrinix.ntv.data.network.model.response.trends.TrendTagListItemModel
import com.solrinix.ntv.data.network.model.response.weather.WeatherCountryModel
import com.solrinix.ntv.ui.news.newslisting.adapters.DynamicHeadlineNewsListAdapter
import com.solrinix.ntv.ui.news.newslisting.adapters.XLargeNewsListAdapter

import ui.home.BroadageAdapter
import ui.home.CategoryAdapter
import ui.home.CategoryNewsAdapter
import ui.home.FinanceAdapter
import ui.home.HomeListAdapter
import ui.home.NewsCarouselAdapter
import ui.home.OnCategoryClickListener
import ui.home.OnItemClickListener
import ui.home.OnUrlClickListener
import ui.home.TabbedNewsAdapter
import ui.home.TopBannerAdapter
import ui.home.TrendsAdapter
import ui.home.WeatherAdapter

/**
 * Holds the listeners passed to every section adapter and the adapters from the latest build.
 * After a rebuild the fields point at the new adapters, so updates reach only the latest list.
 */
class HomeFeedAdapters(
    private val context: Context,
    private val newsClickListener: NewsClickListener,
    private val trendsClickListener: TrendTagClickListener,
    private val weatherSelectListener: OnCategoryClickListener,
    private val bannerClickListener: OnUrlClickListener,
    private val topBannerClickListener: OnItemClickListener
) {

    /**
     * Replaced on every build and returned from buildAdapters, so callers hold the same list
     * object as this field.
     */
    var adapters: MutableList<RecyclerView.Adapter<RecyclerView.ViewHolder>> = mutableListOf()

    /**
     * A copy of the list passed to the last buildAdapters call.
     */
    private var allNews: List<NewsListModel> = emptyList()
    /**
     * Items from every section that was filled, in the order the sections are read below rather
     * than input order, with programmes removed; replaced on each build.
     */
    var visibleNews: MutableList<NewsListModel> = mutableListOf()
        private set

    /**
     * These stay null until buildAdapters runs. The conditional ones are not cleared at the start
     * of a build, so when their condition fails they keep whatever an earlier build assigned, but
     * they are not added to the list.
     */
    var topBannerAdapter: TopBannerAdapter? = null
    var headerAdapter: AdAdapter? = null

    var primaryNewsAdapter: CarouselAdapter? = null
    var firstItemAdapter: AdAdapter? = null
    var trendsAdapter: TrendsAdapter? = null
    var cardListAdapter: HomeListAdapter? = null
    var financeAdapter: FinanceAdapter? = null
    var weatherAdapter: WeatherAdapter? = null
    var secondItemAdapter: AdAdapter? = null
    var largeCardListAdapter: XLargeNewsListAdapter? = null
    var thirdItemAdapter: AdAdapter? = null
    var videoSectionAdapter: TabbedNewsAdapter? = null
    var fourthItemAdapter: AdAdapter? = null
    var smallCardOneAdapter: LargeNewsAdapter? = null
    var mediumCardThreeAdapter: XLargeNewsListAdapter? = null
    var smallCardTwoAdapter: LargeNewsAdapter? = null
    var mediumCardTwoAdapter: XLargeNewsListAdapter? = null
    var photoSectionAdapter: TabbedNewsAdapter? = null
    var fifthItemAdapter: AdAdapter? = null
    var sixthItemAdapter: AdAdapter? = null
    var orderedNewsAdapter: CategoryAdapter? = null
    var overflowNewsAdapter: NewsCarouselAdapter? = null

    var largeGridAdapter: LargeNewsAdapter? = null
    var smallGridAdapter: HomeListAdapter? = null
    var headlineAdapter: DynamicHeadlineNewsListAdapter? = null
    var fullWidthAdapter: CategoryNewsAdapter? = null
    var xLargeOptionalAdapter: XLargeNewsListAdapter? = null
    var optionalThreeSmallAdapter: HomeListAdapter? = null
    var bannerAdapter: BroadageAdapter? = null

    /**
     * Builds every section list from newsList, then constructs the adapters, then appends them in
     * display order. The append step repeats each condition used during construction, so only
     * adapters built in this call are cast and added.
     */
    fun buildAdapters(newsList: List<NewsListModel>): List<RecyclerView.Adapter<RecyclerView.ViewHolder>> {

        // Starts fresh so a second call does not append to the previous feed.
        adapters = mutableListOf()
        allNews = newsList.toMutableList()
        visibleNews = mutableListOf()

        // 1. home_page sections
        val cardSlider10x = mutableListOf<NewsListModel>()
        val cardListMd3x1 = mutableListOf<NewsListModel>()
        val cardListMd6x = mutableListOf<NewsListModel>()
        val videoCards = mutableListOf<NewsListModel>()
        val cardListSm2x1 = mutableListOf<NewsListModel>()
        val cardListMd3x2 = mutableListOf<NewsListModel>()
        val cardListSm2x2 = mutableListOf<NewsListModel>()
        val cardListMd3x3 = mutableListOf<NewsListModel>()
        val photoCards = mutableListOf<NewsListModel>()
        // Never filled; only grouped below like the video and photo cards
        val extraCards = mutableListOf<NewsListModel>()
        val dynamicSmall = mutableListOf<NewsListModel>()
        val dynamicHeadline = mutableListOf<NewsListModel>()
        val dynamicLarge = mutableListOf<NewsListModel>()
        val dynamicFullWidth2 = mutableListOf<NewsListModel>()
        val optionalOneXs = mutableListOf<NewsListModel>()
        val optionalThreeXs = mutableListOf<NewsListModel>()
        val optionalSlider = mutableListOf<NewsListModel>()

        // 2. category sections
        val orderedNews = mutableListOf<NewsListModel>()

        // --- Efficient grouping (one pass through newsList) ---
        val areaGrouped = newsList.groupBy { it.area }

        // Only items whose area is exactly homepage or category are used, and all others are
        // dropped. A missing key leaves its location map null, so every section that reads from it
        // stays empty.
        val homePageNews = areaGrouped["homepage"]
        val categoryNews = areaGrouped["category"]

        // groupBy keeps input order inside each list, so each section shows its items in the order
        // they arrived.
        val locationMap = homePageNews?.groupBy { it.location }
        val locationMapCategory = categoryNews?.groupBy { it.location }

        // Both maps are keyed by the section's grid position; a later section reporting the same
        // position would replace an earlier entry.
        val data = mutableMapOf<Int, MutableList<NewsListModel>>() // static sections
        val dynamicData = mutableMapOf<Int, MutableList<NewsListModel>>() // dynamic pools

        // Grab lists once
        // Homepage sections
        locationMap?.get(SectionType.CARDSLIDER_10X.getGridName())?.let { cardSlider10x.addAll(it); visibleNews.addAll(it); data.put(SectionType.CARDSLIDER_10X.getGridPosition(), cardSlider10x) }
        // Each line copies one location's items into that section's list, adds them to visibleNews
        // and records the list under the section's grid position. A missing location leaves the
        // list empty and adds no entry.
        locationMap?.get(SectionType.CARDLIST_MD_3X_1.getGridName())?.let { cardListMd3x1.addAll(it); visibleNews.addAll(it); data.put(SectionType.CARDLIST_MD_3X_1.getGridPosition(), cardListMd3x1) }
        locationMap?.get(SectionType.CARDLIST_MD_6X.getGridName())?.let { cardListMd6x.addAll(it); visibleNews.addAll(it); data.put(SectionType.CARDLIST_MD_6X.getGridPosition(), cardListMd6x) }
        locationMap?.get(SectionType.VIDEOCARDWIDGET.getGridName())?.let { videoCards.addAll(it); visibleNews.addAll(it); data.put(SectionType.VIDEOCARDWIDGET.getGridPosition(), videoCards) }
        locationMap?.get(SectionType.CARDLIST_SM_2X_1.getGridName())?.let { cardListSm2x1.addAll(it); visibleNews.addAll(it); data.put(SectionType.CARDLIST_SM_2X_1.getGridPosition(), cardListSm2x1) }
        locationMap?.get(SectionType.CARDLIST_MD_3X_2.getGridName())?.let { cardListMd3x2.addAll(it); visibleNews.addAll(it); data.put(SectionType.CARDLIST_MD_3X_2.getGridPosition(), cardListMd3x2) }
        locationMap?.get(SectionType.CARDLIST_SM_2X_2.getGridName())?.let { cardListSm2x2.addAll(it); visibleNews.addAll(it); data.put(SectionType.CARDLIST_SM_2X_2.getGridPosition(), cardListSm2x2) }
        locationMap?.get(SectionType.CARDLIST_MD_3X_3.getGridName())?.let { cardListMd3x3.addAll(it); visibleNews.addAll(it); data.put(SectionType.CARDLIST_MD_3X_3.getGridPosition(), cardListMd3x3) }
        locationMap?.get(SectionType.PHOTOCARDWIDGET.getGridName())?.let { photoCards.addAll(it); visibleNews.addAll(it); data.put(SectionType.PHOTOCARDWIDGET.getGridPosition(), photoCards) }
        locationMap?.get(SectionType.OPTIONAL_1XS.getGridName())?.let { optionalOneXs.addAll(it); visibleNews.addAll(it); data.put(SectionType.OPTIONAL_1XS.getGridPosition(), optionalOneXs) }
        locationMap?.get(SectionType.OPTIONAL_3XS.getGridName())?.let { optionalThreeXs.addAll(it); visibleNews.addAll(it); data.put(SectionType.OPTIONAL_3XS.getGridPosition(), optionalThreeXs) }
        locationMap?.get(SectionType.OPTIONAL_SLIDER.getGridName())?.let { optionalSlider.addAll(it); visibleNews.addAll(it); data.put(SectionType.OPTIONAL_SLIDER.getGridPosition(), optionalSlider) }

        // Video and photo cards grouped by their grid category
        val videoGroups = videoCards.groupBy { it.gridCategoryName }.values.toMutableList()
        // Each group becomes one tab. For example, videos with categories A, B, A give [[v1, v3],
        // [v2]], with groups in first-seen order.
        val photoGroups = photoCards.groupBy { it.gridCategoryName }.values.toMutableList()
        extraCards.groupBy { it.gridCategoryName }.values.toMutableList()

        // The dynamic sections feed the dynamicData pools. Their adapters are built and added only
        // when the section has items.
        locationMap?.get(SectionType.DYNAMIC_FULL_WIDTH_WITH_SLIDER.getGridName())?.let {
            dynamicFullWidth2.addAll(it)
            visibleNews.addAll(it)

            if (dynamicFullWidth2.isNotEmpty()) {
                dynamicData[SectionType.DYNAMIC_FULL_WIDTH_WITH_SLIDER.getGridPosition()] =
                    dynamicFullWidth2
            }
        }

        locationMap?.get(SectionType.DYNAMIC_LARGE_2X.getGridName())?.let {
            dynamicLarge.addAll(it)
            visibleNews.addAll(it)

            if (dynamicLarge.isNotEmpty()) {
                dynamicData[SectionType.DYNAMIC_LARGE_2X.getGridPosition()] =
                    dynamicLarge
            }
        }

        locationMap?.get(SectionType.DYNAMIC_SMALL_4X.getGridName())?.let {
            dynamicSmall.addAll(it)
            visibleNews.addAll(it)

            if (dynamicSmall.isNotEmpty()) {
                dynamicData[SectionType.DYNAMIC_SMALL_4X.getGridPosition()] =
                    dynamicSmall
            }
        }

        locationMap?.get(SectionType.DYNAMIC_HEADLINE_1X.getGridName())?.let {
            dynamicHeadline.addAll(it)
            visibleNews.addAll(it)

            if (dynamicHeadline.isNotEmpty()) {
                dynamicData[SectionType.DYNAMIC_HEADLINE_1X.getGridPosition()] =
                    dynamicHeadline
            }
        }

        // The three category locations are merged into one pool in this order, and then re-split
        // into groups by their order value below.
        locationMapCategory?.get(SectionType.CARDSLIDER_VERTICAL.getGridName())?.let {
            orderedNews.addAll(it)
            visibleNews.addAll(it)
        }

        locationMapCategory?.get(SectionType.CARD_LARGE_1X.getGridName())?.let {
            orderedNews.addAll(it)
            visibleNews.addAll(it)
        }

        locationMapCategory?.get(SectionType.CARDLIST_SMALL_6X.getGridName())?.let {
            orderedNews.addAll(it)
            visibleNews.addAll(it)
        }



        // Remove only programmes from visibleNews
        visibleNews = visibleNews
            .filter { it.contentType != "programme" }
            .toMutableList()

        // Category news grouped by order; the first six groups go to one adapter, the rest to another
        val orderedNewsGrouped = orderedNews.groupBy { it.order }
        // groupBy never yields an empty group, so the comparator can read element 0 of each group.
        // The groups are sorted by that first item's order.
        val orderedNewsAverage = orderedNewsGrouped.values.toList().sortedWith(OrderComparator())
        var trimmedOrderedNews: List<List<NewsListModel>> = orderedNewsAverage
        var overflowOrderedNews: List<List<NewsListModel>> = emptyList()
        // For example, 8 order groups give the first 6 to CategoryAdapter and the last 2 to
        // NewsCarouselAdapter. With 6 or fewer, every group goes to CategoryAdapter and the
        // overflow list is empty.
        if (orderedNewsAverage.size > 6) {
            trimmedOrderedNews = orderedNewsAverage.take(6)
            overflowOrderedNews = orderedNewsAverage.drop(6)
        }

        // ---- Adapters ----
        topBannerAdapter = TopBannerAdapter(context, null, topBannerClickListener)

        // A new AdConfig is created for each slot. buildHomeAds must return at least seven ads,
        // because indices 0 to 6 are read and first() throws on an empty list.
        headerAdapter = AdAdapter(AdConfig().buildHomeAds(context).first())

        // 3. Dynamic sections, only when they have news
        if (dynamicFullWidth2.isNotEmpty()) {
            // Each dynamic adapter is built only for a non-empty list, which matches the guards
            // used when adding them to the list.
            fullWidthAdapter = CategoryNewsAdapter(context, newsClickListener, dynamicFullWidth2)
        }
        if (dynamicLarge.isNotEmpty()) {
            largeGridAdapter = LargeNewsAdapter(context, dynamicLarge, newsClickListener, true)
        }
        if (dynamicSmall.isNotEmpty()) {
            smallGridAdapter = HomeListAdapter(context, newsClickListener, true, dynamicSmall)
        }
        if (dynamicHeadline.isNotEmpty()) {
            headlineAdapter =
                DynamicHeadlineNewsListAdapter(context, dynamicHeadline, newsClickListener)
        }

        // 4. Slider, or the optional sections when the slider is inactive
        if (cardSlider10x.isNotEmpty()) {
            if (cardSlider10x.first().active == true) { // If News exists with active flag, then fill layout according to the active flag
                // An active flag of true and a missing flag both lead to the standard slider
                // carousel.
                primaryNewsAdapter = CarouselAdapter(context, cardSlider10x, newsClickListener)
            } else if (cardSlider10x.first().active == null) {
                primaryNewsAdapter = CarouselAdapter(context, cardSlider10x, newsClickListener)
            } else if ((optionalSlider.firstOrNull()?.active == true) && (optionalOneXs.firstOrNull()?.active == true) && (optionalThreeXs.firstOrNull()?.active == true)) {
                // Reached only when the first slider item is explicitly inactive. firstOrNull
                // makes an empty optional section count as inactive, so all three optional
                // sections need an active first item. If any lacks one, no slider-area adapter is
                // built.
                primaryNewsAdapter = CarouselAdapter(context, optionalSlider, newsClickListener)
                optionalThreeSmallAdapter =
                    HomeListAdapter(context, newsClickListener, true, optionalThreeXs)
                xLargeOptionalAdapter =
                    XLargeNewsListAdapter(context, optionalOneXs, newsClickListener, false, true)
            }
        } else {
            primaryNewsAdapter = CarouselAdapter(context, cardSlider10x, newsClickListener)
        }

        firstItemAdapter = AdAdapter(AdConfig().buildHomeAds(context)[1])
        // Starts with no trends; updateTrends fills it once tags arrive.
        trendsAdapter = TrendsAdapter(context, emptyList(), trendsClickListener)
        cardListAdapter = HomeListAdapter(context, newsClickListener, false, cardListMd3x1)
        // Starts with empty finance data and a default menu until updateFinance supplies both.
        financeAdapter = FinanceAdapter(context, emptyList(), NewCategoryModel(), newsClickListener)
        // Starts with no weather data and no city; updateWeather fills them later.
        weatherAdapter = WeatherAdapter(context, null , "", weatherSelectListener)
        secondItemAdapter = AdAdapter(AdConfig().buildHomeAds(context)[2])
        largeCardListAdapter =
            XLargeNewsListAdapter(context, cardListMd6x, newsClickListener, false, true)
        thirdItemAdapter = AdAdapter(AdConfig().buildHomeAds(context)[3])
        // The title string is passed through as the tab section's label, together with the grouped
        // video lists.
        videoSectionAdapter = TabbedNewsAdapter(context, newsClickListener, "VİDEO", videoGroups)
        fourthItemAdapter = AdAdapter(AdConfig().buildHomeAds(context)[4])
        smallCardOneAdapter = LargeNewsAdapter(context, cardListSm2x1, newsClickListener, true)
        mediumCardThreeAdapter =
            XLargeNewsListAdapter(context, cardListMd3x3, newsClickListener, false, true)
        smallCardTwoAdapter = LargeNewsAdapter(context, cardListSm2x2, newsClickListener, true)
        mediumCardTwoAdapter =
            XLargeNewsListAdapter(context, cardListMd3x2, newsClickListener, false, true)
        photoSectionAdapter = TabbedNewsAdapter(context, newsClickListener, "FOTO", photoGroups)
        fifthItemAdapter = AdAdapter(AdConfig().buildHomeAds(context)[5])
        sixthItemAdapter = AdAdapter(AdConfig().buildHomeAds(context)[6])
        orderedNewsAdapter =
            CategoryAdapter(context, newsClickListener, trimmedOrderedNews)
        // Receives only the groups past the sixth and is always added, even when that list is
        // empty.
        overflowNewsAdapter =
            NewsCarouselAdapter(context, newsClickListener, overflowOrderedNews)

        // Its URL is supplied later through updateBanner.
        bannerAdapter = BroadageAdapter(context, "", bannerClickListener)

        // Adapters in display order; dynamic and slider sections only under the conditions they were built with
        adapters.add(topBannerAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        // Each cast is of a field assigned earlier in this call. The guards below repeat the
        // construction conditions, so no null reaches a non-null cast.
        adapters.add(headerAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)

        if (dynamicFullWidth2.isNotEmpty()) {
            adapters.add(fullWidthAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        }
        if (dynamicLarge.isNotEmpty()) {
            adapters.add(largeGridAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        }
        if (dynamicSmall.isNotEmpty()) {
            adapters.add(smallGridAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        }
        if (dynamicHeadline.isNotEmpty()) {
            adapters.add(headlineAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        }

        // Repeats the slider decision from above. The banner is added directly after whichever
        // carousel was chosen, and the two optional lists follow it only in the optional layout.
        if (cardSlider10x.isNotEmpty()) {
            if (cardSlider10x.first().active == true) {
                adapters.add(primaryNewsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                adapters.add(bannerAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            } else if (cardSlider10x.first().active == null) {
                adapters.add(primaryNewsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                adapters.add(bannerAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            } else if ((optionalSlider.firstOrNull()?.active == true) && (optionalOneXs.firstOrNull()?.active == true) && (optionalThreeXs.firstOrNull()?.active == true)) {
                adapters.add(primaryNewsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                adapters.add(bannerAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                adapters.add(optionalThreeSmallAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                adapters.add(xLargeOptionalAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            }
        }

        // From here on, every section is always added, even when its news list is empty.
        adapters.add(firstItemAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(trendsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(cardListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(secondItemAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(weatherAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(financeAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(thirdItemAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(largeCardListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(videoSectionAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(fourthItemAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(smallCardOneAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        // The medium 3x2 list comes before the small 2x2 list, and the medium 3x3 list comes after
        // it.
        adapters.add(mediumCardTwoAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(fifthItemAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(smallCardTwoAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(mediumCardThreeAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(sixthItemAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(photoSectionAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        // The overflow carousel is placed before the ordered category groups, so groups past the
        // sixth appear above the first six.
        adapters.add(overflowNewsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(orderedNewsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)

        return adapters
    }

    /**
     * Like the other update methods, this forwards to the adapter from the latest build and does
     * nothing if buildAdapters has not run.
     */
    fun updateBanner(bannerURL: String) {
        bannerAdapter?.updateBannerUrl(bannerURL)
    }

    /**
     * Passes the widget, null included, to the top banner adapter.
     */
    fun updateTopBanner(widget: TopBannerWidget?) {
        topBannerAdapter?.updateBanner(widget)
    }

    /**
     * A null list is ignored, so the trends adapter keeps its current tags.
     */
    fun updateTrends(list: List<TrendTagListItemModel>?){
        list?.let { trendsAdapter?.updateTrendList(it) }
    }

    /**
     * Forwards the country data and the selected city together, so the weather adapter updates
     * both at once.
     */
    fun updateWeather(weatherCountryModel: WeatherCountryModel,selectedCity: String){
        weatherAdapter?.updateWeatherData(weatherCountryModel,selectedCity)
    }

    /**
     * Replaces the finance rows and the menu used by the finance adapter's click handling.
     */
    fun updateFinance(financeData: List<FinanceWidgetModel>, menu: NewCategoryModel){
        financeAdapter?.updateData(financeData,menu)
    }

    /**
     * Compares two order groups by the order of their first item, using compareValues. It assumes
     * both arguments are non-empty lists of news items, as the groups built above always are.
     */
    internal class OrderComparator : Comparator<Any> {
        override fun compare(left: Any?, right: Any?): Int {
            return compareValues((left as List<NewsListModel>)[0].order, (right as List<NewsListModel>)[0].order)
        }
    }

}
