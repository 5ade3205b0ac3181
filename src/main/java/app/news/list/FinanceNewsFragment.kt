/*
 * Shows one finance tab as a single scrolling list: the widget adapters chosen for the tab sit in
 * a ConcatAdapter ahead of one news adapter, and news pages are appended as the presenter delivers
 * them. onViewReady starts the loads: the tab's widgets, the BIST list on the BIST tab only, and
 * page 1 only when no news is held yet. The scroll listener asks for page + 1 while no load is in
 * flight. The loading flag and the page counter are shared between that callback and the
 * presenter's answers, which clear the flag and move the page on.
 */
package app.news.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.HideOnScrollListener
import app.finance.widget.CurrencyCalculatorAdapter
import app.finance.widget.CurrencyWidgetAdapter
import app.finance.widget.CurrencyWidgetAdapter2
import app.finance.widget.FinanceClickListener
import app.finance.widget.FinanceWidgetAdapter
import app.finance.widget.FinanceWidgetAdapter3
import app.gallery.NewsClickListener
import app.model.TabType
import app.mvp.BaseFragment
import app.news.adapter.SmallNewsAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.ntvpara.BISTModel
import com.solrinix.ntv.data.network.model.response.ntvpara.MainFinanceWidgetResponseModel
import com.solrinix.ntv.ui.category.finance.FinanceCategoryDetailActivity
import com.solrinix.ntv.ui.category.finance.assetlist.FinanceAssetListActivity
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import javax.inject.Inject

/**
 * One tab of the finance page (FinanceCategoryDetailActivity): the tab's market widgets above the
 * news of its sub-category (else of the finance category), page 1 and then the next page each time
 * the list is scrolled to its end. A
 * widget's "see all" opens the tab it names; on the BIST tab it opens the whole BIST list.
 */
class FinanceNewsFragment : BaseFragment(), NewsListView, NewsClickListener, FinanceClickListener {

    @Inject
    lateinit var presenter: NewsListPresenter<NewsListView>

    /**
     * Set from the arguments in onCreate and HOME until then; it picks both the widget set
     * requested and the adapters built for the answer.
     */
    private var tabType = TabType.HOME
    private var categoryId = ""
    /**
     * The last news page shown. The scroll listener asks for page + 1, and only
     * showInfinityNewsList moves it on, so after a failed load the same page is requested again.
     */
    private var page = 1
    /**
     * True while a next-page request is out, and cleared by either kind of answer; repeated
     * end-of-list callbacks in the meantime request nothing.
     */
    private var loading = false
    /**
     * Every news item shown so far, in order. A tap hands the whole list to the detail screen, and
     * while it is empty onViewReady still loads page 1.
     */
    private var newsItems = mutableListOf<NewsListModel>()
    private var bistList: List<BISTModel> = emptyList()
    private val newsAdapter by lazy { SmallNewsAdapter(requireContext(), mutableListOf(), this) }
    /**
     * Starts with the news adapter only; showFinanceWidget inserts the widget adapters in front of
     * it.
     */
    private val concatAdapter by lazy { ConcatAdapter(newsAdapter) }

    /**
     * Same as newInstance with no sub-category, so categoryId is stored as given.
     */
    fun newInstanceForTab(TabType: TabType, categoryId: String): FinanceNewsFragment = newInstance(TabType, null, categoryId)

    /**
     * Stores the tab and one category id: the sub-category's id when there is one, else
     * categoryId.
     */
    fun newInstance(TabType: TabType, subCategory: NewCategoryModel?, categoryId: String): FinanceNewsFragment {
        val fragment = FinanceNewsFragment()
        val bundle = Bundle()
        bundle.putSerializable("tabtype", TabType)
        bundle.putString("categoryid", subCategory?.categoryID ?: categoryId)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Without arguments the defaults stay (HOME and an empty id); a missing id also becomes an
     * empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabType = it.getSerializable("tabtype") as TabType
            categoryId = it.getString("categoryid") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_finance_news, container, false)
        // Injection and attaching the presenter happen only when router is non-null.
        router?.let {
            it.injectSheet(this)
            presenter.attachView(this)
        }
        return view
    }

    override fun onViewReady(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.category_news_list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = concatAdapter
        recyclerView.addOnScrollListener(HideOnScrollListener().apply {
            // Sets presenter.page before asking for the next page; page itself moves only when
            // that page arrives.
            onLoadMore = {
                if (!loading) {
                    loading = true
                    presenter.page = page + 1
                    presenter.loadInfinityNewsList(categoryId, page + 1)
                }
            }
        })
        // getValue throws for a tab type that has no entry in WIDGETS, so every tab served here
        // needs one.
        presenter.loadFinanceWidgets(WIDGETS.getValue(tabType))
        if (tabType == TabType.BIST) presenter.loadBistList()
        // newsItems and the lazy news adapter belong to the fragment, so when the view is rebuilt
        // with news already held, page 1 is not requested again and the spinner is simply hidden.
        if (newsItems.isEmpty()) {
            presenter.page = page
            presenter.loadInfinityNewsList(categoryId, page)
        } else {
            view.findViewById<ProgressBar>(R.id.list_progress)?.visibility = View.GONE
        }
    }

    override fun showFinanceWidget(newsList: MainFinanceWidgetResponseModel) {
        val context = requireContext()
        // HOME shows the top-3 summaries with the rising BIST and crypto lists; DOVIZ and ALTIN
        // show a converter fed the same rates as the lists below it; BIST shows rising and
        // falling; CRYPTO shows one list.
        val widgets: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>> = when (tabType) {
            TabType.HOME -> listOf(
                FinanceWidgetAdapter(context, "DÖVİZ", newsList.top3ExchangeWidget, this),
                FinanceWidgetAdapter(context, "ALTIN", newsList.top3GoldWidget, this),
                FinanceWidgetAdapter3(0, context, "BIST", "En Çok Değerlenenler", null, null, newsList.bistHighWidget, this),
                FinanceWidgetAdapter3(0, context, "KRİPTO PARA", "Piyasa Değeri", newsList.allKriptoWidget, null, null, this))
            TabType.DOVIZ -> listOf(
                CurrencyCalculatorAdapter(context, "DÖVİZ ÇEVİRİCİ", emptyList()).apply { loadCurrencies(newsList.exchangesWidget) },
                CurrencyWidgetAdapter2(context, 0, newsList.exchangesWidget),
                CurrencyWidgetAdapter2(context, 1, newsList.exchangesPariteWidget))
            TabType.ALTIN -> listOf(
                CurrencyCalculatorAdapter(context, "ALTIN ÇEVİRİCİ", emptyList()).apply { loadCurrencies(newsList.allGoldWidget) },
                CurrencyWidgetAdapter(context, newsList.allGoldWidget))
            TabType.BIST -> listOf(
                FinanceWidgetAdapter3(1, context, "BIST", "En Çok Değerlenenler", null, null, newsList.bistHighWidget, this),
                FinanceWidgetAdapter3(2, context, "BIST", "En Çok Değer Kaybedenler", null, null, newsList.bistLowWidget, this))
            TabType.CRYPTO -> listOf(
                FinanceWidgetAdapter3(1, context, "KRİPTO PARA", "Piyasa Değeri", newsList.allKriptoWidget, null, null, this))
        }
        // Drops the widgets from any earlier answer but keeps the news adapter, so a repeated load
        // replaces the widgets instead of stacking them. Inserting at index 0, 1 and so on then
        // keeps their order ahead of the news; on BIST that puts rising at 0, falling at 1 and the
        // news at 2.
        concatAdapter.adapters.filter { it !== newsAdapter }.forEach { concatAdapter.removeAdapter(it) }
        widgets.forEachIndexed { index, adapter -> concatAdapter.addAdapter(index, adapter) }
    }

    /**
     * Only kept for the BIST see-all button; nothing is drawn from it.
     */
    override fun showBistList(bistList: List<BISTModel>) {
        this.bistList = bistList
    }

    /**
     * Appends to newsItems and to the adapter alike, so the two stay in the same order.
     */
    override fun showNewsList(newsList: List<NewsListModel>) {
        view?.findViewById<ProgressBar>(R.id.list_progress)?.visibility = View.GONE
        newsItems.addAll(newsList)
        newsAdapter.addItems(newsList.toMutableList())
    }

    override fun showInfinityNewsList(newsList: List<NewsListModel>) {
        loading = false
        page++
        showNewsList(newsList)
    }

    /**
     * Only releases the loading flag, so the next scroll to the end asks for the same page again.
     */
    override fun showError(error: NetworkError) {
        loading = false
    }

    override fun onSectionSelected(section: TabType) {
        // The BIST list passed on holds whatever showBistList has stored, which is empty until
        // that runs. Other sections switch the host's tab, and nothing happens when the host is
        // another activity.
        if (section == TabType.BIST && tabType == TabType.BIST) {
            startActivity(FinanceAssetListActivity.createIntent(requireContext(), ArrayList(bistList)))
        } else {
            (activity as? FinanceCategoryDetailActivity)?.selectTab(section)
        }
    }

    override fun onNewsClick(newsModel: NewsListModel) {
        startActivity(NewsDetailActivity.newIntent(requireContext(), newsModel.contentID, newsItems))
    }

    override fun onCategoryClick(menu: NewCategoryModel) {
    }

    companion object {
        /** The widgets (getfinancewidget's "include") that each tab shows. */
        private val WIDGETS = mapOf(
            TabType.HOME to "top3ExchangeWidget,top3GoldWidget,bistHightWidget,allKriptoWidget",
            TabType.DOVIZ to "exchangesWidget,exchangesPariteWidget",
            TabType.ALTIN to "allGoldWidget",
            TabType.BIST to "bistHightWidget,bistLowWidget",
            TabType.CRYPTO to "allKriptoWidget")
    }
}
