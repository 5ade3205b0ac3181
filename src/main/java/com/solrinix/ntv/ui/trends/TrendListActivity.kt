/*
 * Shows a paged list of news for one trend tag, loading pages through the presenter by the tag's
 * slug. The tag comes from the "trendmodel" extra that newIntent sets, and it is read in
 * onViewAttached. Each showTrend callback fills the header and passes its news to appendNews,
 * which grows the stored list, feeds the adapter, clears the loading flag and advances the page
 * counter. Scrolling near the end asks for the next page, and only one request may be outstanding
 * at a time. Clicks open program detail, an external browser or news detail depending on the
 * item's content type.
 */
package com.solrinix.ntv.ui.trends

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.trends.TrendNewsListResponseModel
import com.solrinix.ntv.data.network.model.response.trends.TrendTagListItemModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import com.solrinix.ntv.ui.news.newslisting.adapters.XLargeNewsListAdapter
import com.solrinix.ntv.ui.program.programdetail.ProgramDetailActivity
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import javax.inject.Inject
import app.gallery.NewsClickListener
import app.common.HideOnScrollListener
import app.ads.GemiusTracker
import trend.TrendPresenter
import trend.TrendView

class TrendListActivity : BaseActivity(), TrendView , NewsClickListener {
    /**
     * Required by NewsClickListener; category clicks are ignored on this screen.
     */
    override fun onCategoryClick(menu: NewCategoryModel) {
        // nothing to do here...
    }

    @Inject
    lateinit var presenter: TrendPresenter<TrendView>

    private var newsAdapter: XLargeNewsListAdapter? = null

    /**
     * Both fetch sites need its slug, so while it is null no page is requested.
     */
    private var trendTag: TrendTagListItemModel? = null

    /**
     * Holds every loaded page; the adapter receives each page as it is appended.
     */
    private var newsList: MutableList<NewsListModel>? = mutableListOf()

    /**
     * Next page to request. It starts at 1 and rises after each delivered page, so after the first
     * response it is 2.
     */
    private var page: Int = 1

    /**
     * Set by onLoadMore and cleared only in appendNews, so the next page is requested only after
     * the previous one has delivered a news list.
     */
    private var isLoading: Boolean = false

    private var toolbarColor: String = "#021521"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trend_list)

        component?.let {
            it.injectTrendListActivity(this)
            presenter.attachView(this)
        }
        setupViews()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        GemiusTracker.startSession(this, false)
    }

    fun setupViews() {
        findViewById<ImageView>(R.id.icon_back)
                .setOnClickListener(this::onBackClick)
        val linearLayoutManager = LinearLayoutManager(this)
        // Starts empty, and pages are appended as they arrive.
        newsAdapter = XLargeNewsListAdapter(this, mutableListOf(), this, false)
        findViewById<RecyclerView>(R.id.trend_news_list).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.trend_news_list).adapter = newsAdapter
        findViewById<RecyclerView>(R.id.trend_news_list)
                .addItemDecoration(VerticalSpacingItemDecoration(
                        this.resources.getDimension(R.dimen.home_item_space).toInt())
                )
        toolbarColor = resources.getColor(R.color.navy).toString()
        findViewById<RecyclerView>(R.id.trend_news_list).addOnScrollListener(
                HideOnScrollListener().apply {
                    onLoadMore = {
                        if (!isLoading)
                            trendTag?.let {
                                it.slug?.let { it1 ->
                                    presenter.getTrendNews(it1, page)
                                }
                            }
                        isLoading = true
                    }
                })
        // Requests the first page if the trend tag is already known at this point.
        trendTag?.let {
            it.slug?.let { it1 ->
                presenter.getTrendNews(it1, page)
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun showTrend(trendResponse: TrendNewsListResponseModel) {
        findViewById<TextView>(R.id.trend_description).text = trendResponse.tagDescription
        findViewById<TextView>(R.id.toolbar_title).text = trendResponse.tagTitle
        // The "son-dakika" tag gets a fixed red toolbar that replaces the colour set in
        // onViewAttached.
        if(trendTag?.slug == "son-dakika") {
            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor("#9C0000"))
        }
        // A response without a news list leaves page and isLoading unchanged.
        trendResponse.newsList?.let {
            appendNews(it)
        }
    }

    private fun appendNews(newsList: List<NewsListModel>) {
        this.newsList?.let {
            it.addAll(newsList)
        }
        newsAdapter?.appendNewsList(newsList)
        findViewById<ProgressBar>(R.id.list_progress).visibility = View.GONE
        isLoading = false
        findViewById<RecyclerView>(R.id.trend_news_list).scheduleLayoutAnimation()

        // Incremented last, after the page's items are in the adapter.
        page++
    }

    override fun onNewsClick(newsModel: NewsListModel) {
        try {
            // Programmes open program detail by programmeID, external links open an ACTION_VIEW
            // browser intent, and anything else opens news detail with its contentID and the whole
            // accumulated list.
            if (newsModel.contentType == "programme") {
                startActivity(newsModel.programmeID?.let { ProgramDetailActivity.newIntent(this, it) })
            } else if (newsModel.contentType == "external-link") {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newsModel.externalUrl)))
            } else {
                startActivity(newsModel.contentID?.let { newsList?.let { it1 -> NewsDetailActivity.newIntent(this, it, it1) } })
            }
        } catch (ex: Exception) {}
    }

    override fun onViewAttached() {
        super.onViewAttached()
        if(intent.hasExtra("trendmodel"))
            // A missing or non-matching extra leaves trendTag null.
            trendTag = intent.getSerializableExtra("trendmodel") as? TrendTagListItemModel

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor(toolbarColor))
        // statusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(toolbarColor)
        }
    }

    companion object {
        /**
         * Stores the tag under the "trendmodel" key that onViewAttached reads back as a
         * Serializable.
         */
        fun newIntent(context: Context, modelData: TrendTagListItemModel?): Intent {
            val intent = Intent(context, TrendListActivity::class.java)
            intent.putExtra("trendmodel", modelData)
            return intent
        }
    }
}
