/*
 * Shows a category's news as one vertical list built from many adapters joined in a ConcatAdapter,
 * with ad rows placed between the news sections. onCreate reads the category, parent id and home
 * flag from the arguments. onViewReady creates the adapters in display order, asks the presenter
 * for the first page and sets up scroll-driven paging. The presenter answers through showNews,
 * which sorts items into sections by their location, and through showMoreNews, which appends pages
 * to the bottom list until an empty page arrives. The isLoading, page and endReached fields
 * together keep at most one page request in flight.
 */
package news.category

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads2.AdAdapter
import app.common.AdConfig
import app.common.HideOnScrollListener
import app.gallery.NewsClickListener
import app.model.NlifeGridType
import app.mvp.BaseFragment
import app.news.adapter.CarouselAdapter
import app.news.adapters.CategoryListAdapter
import app.news.adapters.LargeNewsAdapter
import app.news.adapters.NewsListAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.CategorySubListReponseModel
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import com.solrinix.ntv.ui.program.programdetail.ProgramDetailActivity
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import javax.inject.Inject

class CategoryNewsFragment: BaseFragment(), NewsView, NewsClickListener {

    @Inject
    lateinit var presenter: NewsPresenter<NewsView>

    /**
     * When true, the adapter list gains a fourth ad row and the sub-category list, and showNews
     * goes on to request sub-categories.
     */
    var isHome: Boolean = false
    var  adapters = mutableListOf<RecyclerView.Adapter<RecyclerView.ViewHolder>>()
    /**
     * Read from the arguments in onCreate; when null, no first page is requested and paging uses
     * parentId instead.
     */
    var category:NewCategoryModel?=null
    var parentId:String=""
    /**
     * Set once a page comes back empty; after that, onLoadMore issues no more requests.
     */
    var endReached=false
    lateinit var root:View
    /**
     * Next page number passed to loadMoreNews; it advances only after a non-empty page.
     */
    var page=1
    var firstLoad=true
    /**
     * True from a loadMoreNews request until showMoreNews or showError clears it, so repeated
     * scroll callbacks cannot stack requests.
     */
    var isLoading=false
    var concatAdapter: ConcatAdapter?=null
    /**
     * Items passed to the detail screen on tap; showNews replaces this list, while sub-categories
     * and later pages append to it.
     */
    var newsItems = mutableListOf<NewsListModel>()
    /**
     * Holds only items from later pages, appended in showMoreNews.
     */
    var loadedItems = mutableListOf<NewsListModel>()

    // news cards adapters
    private var topCardAdapter: AdAdapter? = null
    /**
     * Ad rows placed between the news sections; each one gets a different entry of the ad list
     * built in onViewReady.
     */
    private var firstRowAdapter: AdAdapter? = null
    private var secondRowAdapter: AdAdapter? = null
    private var thirdRowAdapter: AdAdapter? = null
    private var fourthRowAdapter: AdAdapter? = null
    private var threeSmallAdapter: AdAdapter? = null
    private var singleRowAdapter: AdAdapter? = null

    /**
     * Each section adapter is filled from one grid location in showNews, except
     * smallCardAdapter2X, which receives the paged results.
     */
    private var verticalCardAdapter: CarouselAdapter? = null
    private var smallCardAdapter: NewsListAdapter? = null
    private var small6x2Adapter: NewsListAdapter? = null
    private var small6x3Adapter: NewsListAdapter? = null
    private var smallCardAdapter2X: NewsListAdapter? = null
    private var doubleCardAdapter: LargeNewsAdapter? = null
    private var singleCardAdapter: LargeNewsAdapter? = null
    private var categoryAdapter: CategoryListAdapter? = null

    override fun showCategories(categories: List<CategorySubListReponseModel>) {
        // Each sub-category's items join newsItems so they are part of the list sent to the detail
        // screen; a null items list adds nothing.
        categories.map {
            it.items?.let { items -> newsItems.addAll(items) }
        }
        categoryAdapter?.setCategories(categories)
    }

    /**
     * Clearing isLoading without advancing page lets the next scroll callback request the same
     * page again.
     */
    override fun showError(error: NetworkError) {
        isLoading=false
        view?.findViewById<ProgressBar>(R.id.list_progress)?.visibility=View.GONE
    }

    override fun showNews(newsList: List<NewsListModel>) {
        // Replies can arrive after the fragment is detached; returning here keeps requireView
        // below from throwing.
        activity ?: return
        if(!isAdded)
            return
        val verticalCardNews = mutableListOf<NewsListModel>()
        val smallCardNews = mutableListOf<NewsListModel>()
        val doubleCardNews = mutableListOf<NewsListModel>()
        val small6x3 = mutableListOf<NewsListModel>()
        val small6x2 = mutableListOf<NewsListModel>()
        val singleCardNews = mutableListOf<NewsListModel>()
        newsItems = newsList.toMutableList()
        // Items are bucketed by their location string; a location matching none of the six grid
        // names is not shown in any section, and a missing bucket leaves its list empty.
        val gridLocations: Map<String?, List<NewsListModel>> =
            newsList.groupBy { newsListModel -> newsListModel.location }
        gridLocations[NlifeGridType.CARDSLIDER_VERTICAL.getGridName()]?.let {verticalCardNews.addAll(it) }
        gridLocations[NlifeGridType.NLIFE_CARDLIST_SMALL_6X.getGridName()]?.let {smallCardNews.addAll(it) }
        // The 6X2S bucket goes into small6x3 and is shown by small6x2Adapter; the 6X3S bucket goes
        // through small6x2 to small6x3Adapter.
        gridLocations[NlifeGridType.NLIFE_CARDLIST_SMALL_6X2S.getGridName()]?.let {small6x3.addAll(it) }
        gridLocations[NlifeGridType.NLIFE_CARDLIST_SMALL_6X3S.getGridName()]?.let {small6x2.addAll(it) }
        gridLocations[NlifeGridType.NLIFE_CARDLIST_SMALL_2X.getGridName()]?.let {doubleCardNews.addAll(it) }
        gridLocations[NlifeGridType.SINGLE_CARD.getGridName()]?.let {singleCardNews.addAll(it) }
        verticalCardAdapter?.setNewsList(verticalCardNews)
        smallCardAdapter?.addItems(smallCardNews)
        small6x2Adapter?.addItems(small6x3)
        // With no 6X3S items, the ad row that follows that section is removed from the concat
        // adapter while the news adapter stays in place; the single-card section and its ad row
        // are handled the same way below.
        if (small6x2.isEmpty()) {
            concatAdapter?.removeAdapter(threeSmallAdapter as RecyclerView.Adapter<out RecyclerView.ViewHolder>)
        } else {
            small6x3Adapter?.addItems(small6x2)
        }
        doubleCardAdapter?.setItems(doubleCardNews)
        if (singleCardNews.isEmpty()) {
            concatAdapter?.removeAdapter(singleRowAdapter as RecyclerView.Adapter<out RecyclerView.ViewHolder>)
        } else {
            singleCardAdapter?.setItems(singleCardNews)
        }
        requireView().findViewById<ProgressBar>(R.id.list_progress).visibility=View.GONE
        // Sub-categories are requested only after newsItems has been replaced, so their items are
        // appended to this page's items rather than overwritten.
        if (isHome) { category?.categoryID?.let { presenter.loadSubCategories(it) } }
    }

    override fun showMoreNews(newsList: List<NewsListModel>) {
        activity ?: return
        if(!isAdded)
            return
        isLoading=false
        requireView().findViewById<ProgressBar>(R.id.list_progress).visibility = View.GONE
        // An empty page marks the end and leaves page unchanged. Example: with page at 1, a
        // non-empty reply appends to the bottom list and page becomes 2; a later empty reply sets
        // endReached.
        if (newsList.isEmpty()) {
            endReached = true
            return
        }
        newsItems.addAll(newsList)
        loadedItems.addAll(newsList)
        smallCardAdapter2X?.addItems(newsList.toMutableList())
        page++
    }

    override fun onNewsClick(newsModel: NewsListModel) {
        // Programme items open the programme screen and everything else except external links
        // opens the news detail screen with newsItems; a null activity or id returns without
        // navigating.
        try {
            val intent = when {
                newsModel.contentType == "programme" -> {
                    ProgramDetailActivity.newIntent(
                        activity ?: return,
                        newsModel.programmeID ?: return
                    )
                }
                newsModel.contentType == "external-link" -> {
                    // Started directly and then returned from, so the shared startActivity below
                    // is skipped; an exception here, such as no app for the URL, lands in the
                    // empty catch.
                    requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newsModel.externalUrl)))
                    return
                }
                else -> {
                    NewsDetailActivity.newColoredIntent(
                        "#eb0028",
                        activity ?: return,
                        newsModel.contentID ?: return,
                        newsItems
                    )
                }
            }
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    override fun onViewReady(view: View) {
        val linearLayout = LinearLayoutManager(activity)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.category_news_list)
        recyclerView.layoutManager = linearLayout
        val padding = resources.getDimension(R.dimen.home_item_space).toInt()
        recyclerView.addItemDecoration(VerticalSpacingItemDecoration(padding))
        adapters = mutableListOf()
        // The first page is requested only when a category is set.
        category?.categoryID?.let { presenter.loadNews(it) }
        val scrollListener = HideOnScrollListener()
        // Each load-more callback sends a request only when no request is pending and the end has
        // not been reached, using the category id when present and otherwise parentId.
        scrollListener.onLoadMore = {
            if (!endReached && !isLoading) {
                if (category != null) {
                    category?.categoryID?.let { presenter.loadMoreNews(it, page) }
                } else {
                    presenter.loadMoreNews(parentId, page)
                }
                isLoading = true
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        // The ad list is rebuilt for each adapter; index 0 falls back to null through firstOrNull,
        // but indices 1 to 6 need at least seven entries or an IndexOutOfBoundsException is
        // thrown.
        topCardAdapter = AdAdapter(AdConfig().buildNLifeAds(requireActivity()).firstOrNull())
        verticalCardAdapter = CarouselAdapter(requireContext(), listOf(), this).apply {
            setSelectedPosition(2)
        }
        firstRowAdapter = AdAdapter(AdConfig().buildNLifeAds(requireActivity())[1])
        secondRowAdapter = AdAdapter(AdConfig().buildNLifeAds(requireActivity())[2])
        thirdRowAdapter = AdAdapter(AdConfig().buildNLifeAds(requireActivity())[3])
        fourthRowAdapter = AdAdapter(AdConfig().buildNLifeAds(requireActivity())[4])
        threeSmallAdapter = AdAdapter(AdConfig().buildNLifeAds(requireActivity())[5])
        singleRowAdapter = AdAdapter(AdConfig().buildNLifeAds(requireActivity())[6])
        smallCardAdapter = NewsListAdapter(requireContext(), mutableListOf(), this)
        doubleCardAdapter = LargeNewsAdapter(requireContext(), mutableListOf(), this, false)
        small6x2Adapter = NewsListAdapter(requireContext(), mutableListOf(), this)
        small6x3Adapter = NewsListAdapter(requireContext(), mutableListOf(), this)
        singleCardAdapter = LargeNewsAdapter(requireContext(), mutableListOf(), this, false)
        smallCardAdapter2X = NewsListAdapter(requireContext(), mutableListOf(), this)
        if (isHome) {
            categoryAdapter = CategoryListAdapter(
                requireContext(), this,
                ArrayList<CategorySubListReponseModel>()
            )
        }
        // Insertion order is the display order in the ConcatAdapter. Each cast fails on null,
        // which is why categoryAdapter, created only for home, is added only under the same isHome
        // check.
        adapters.add(topCardAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(verticalCardAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(firstRowAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(smallCardAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(secondRowAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(doubleCardAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(thirdRowAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(small6x2Adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        if (isHome) adapters.add(fourthRowAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        if (isHome) adapters.add(categoryAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(small6x3Adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(threeSmallAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(singleCardAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(singleRowAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        adapters.add(smallCardAdapter2X as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        setupRecyclerAdapters()
    }

    override fun onCategoryClick(newCategoryModel: NewCategoryModel) {

    }

    /**
     * Called on an existing instance, it returns a new fragment whose argument keys match the ones
     * read in onCreate.
     */
    fun newInstance(category: NewCategoryModel, parentCatID:String, isHome: Boolean): CategoryNewsFragment {
        val fragment = CategoryNewsFragment()
        val bundle = Bundle()
        bundle.putSerializable("category", category)
        bundle.putString("parentid", parentCatID)
        bundle.putBoolean("ishome", isHome)
        fragment.arguments=bundle
        return fragment
    }

    private fun setupRecyclerAdapters() {
        // Built once from adapters, so the removeAdapter calls in showNews must target these same
        // instances.
        concatAdapter = ConcatAdapter(adapters)
        // Change animations are turned off so items updated in place are not cross-faded; the cast
        // assumes the installed animator is a SimpleItemAnimator. The layout manager set in
        // onViewReady is replaced here.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.category_news_list)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations=false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = concatAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (requireArguments().containsKey("category")) {
                category = arguments?.getSerializable("category") as NewCategoryModel
            }
            if (requireArguments().containsKey("parentid")) {
                // Because of the string template, a stored null string becomes the text "null".
                parentId = "${requireArguments().getString("parentid")}"
            }
            if(requireArguments().containsKey("ishome")) {
                isHome = requireArguments().getBoolean("ishome")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and kept in root as the fragment's view.
        root = inflater.inflate(R.layout.fragment_nlife_news, null)
        // Injection and attaching the presenter happen only when router is non-null; onViewReady
        // later relies on the lateinit presenter.
        router?.let {
            it.injectDialog(this)
            presenter.attachView(this)
        }
        return root
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewAttached() {
        super.onViewAttached()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
