/*
 * Shows a finance category as a swiping pager with one page for each TabType value. onCreate sets
 * the layout, injects the presenter and attaches this activity as its view; the onViewAttached
 * override reads the category id from the intent, paints the status bar and tab indicator a fixed
 * blue and asks the presenter for subcategories by that id. The presenter answers through
 * showCategories, which builds the pages and, a second later, moves to the page whose tab tag
 * equals the "submenu" extra.
 */
package com.solrinix.ntv.ui.category.finance

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.FragmentPagerAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.ui.base.BaseActivity
import news.category2.NewsCategoryPresenter
import news.category2.NewsCategoryView
import app.news.list.FinanceNewsFragment
import javax.inject.Inject
import app.mvp.TabPagerAdapter
import app.model.TabType
import app.ads.GemiusTracker
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class FinanceCategoryDetailActivity : BaseActivity(), NewsCategoryView {

    @Inject
    lateinit var presenter: NewsCategoryPresenter<NewsCategoryView>

    /**
     * Nullable because getStringExtra and getCategoryID can yield null; when null, no
     * subcategories are requested.
     */
    private var categoryId: String? = ""

    private var categoryColor: String = ""

    var selectedCategory: NewCategoryModel? = null

    /**
     * Stays 0, the first page, unless a tab tag matches the "submenu" extra.
     */
    private var selectedTabIndex = 0

    override fun showCategories(subCategories: List<NewCategoryModel>) {

        val adapter = TabPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        // Pages are added one per TabType, in the enum's declaration order, whether or not a
        // matching subcategory arrived.
        TabType.values().forEachIndexed { index, tabType ->

            val filteredSubCategories = ArrayList<NewCategoryModel>()

            // Collects subcategories whose slug equals this tab's tag; only the first match
            // reaches the fragment, so if two share a slug the later one is dropped.
            subCategories.forEach { subCategory ->

                if (subCategory.getSlug().equals(tabType.getTag())) {

                   filteredSubCategories.add(subCategory)
                }
            }

            // No subcategory for this tab, so the fragment is built from the tab type and category
            // id alone.
            if (filteredSubCategories.isEmpty()){

                adapter.addFragment(
                    fragment = (categoryId ?: "").let {

                        FinanceNewsFragment().newInstanceForTab(
                            TabType = tabType,
                            categoryId = it
                        )
                    },
                    title = tabType.getName())
            }
            else {

                adapter.addFragment(
                    fragment = (categoryId ?: "").let {

                        FinanceNewsFragment().newInstance(
                            TabType = tabType,
                            subCategory = filteredSubCategories[0],
                            categoryId = it
                        )
                    },
                    title = tabType.getName()
                )
            }

            // If several tags matched, the last index would win; without a "submenu" extra
            // getStringExtra returns null, so only a null tag could match.
            if (tabType.getTag() == intent.getStringExtra("submenu"))
            {
                selectedTabIndex = index
            }
        }

        // Keeps up to five pages on each side of the current one alive while swiping.
        findViewById<ViewPager>(R.id.sub_category_view_pager).offscreenPageLimit = 5
        findViewById<ViewPager>(R.id.sub_category_view_pager).adapter = adapter
        findViewById<TabLayout>(R.id.sub_category_tab).setupWithViewPager(findViewById<ViewPager>(R.id.sub_category_view_pager))

        // Jump to the tab requested through the "submenu" extra
        Handler(Looper.getMainLooper()).postDelayed({

            // Reads selectedTabIndex when the runnable fires, about a second after the adapter is
            // set, and animates the move.
            findViewById<ViewPager>(R.id.sub_category_view_pager).setCurrentItem(selectedTabIndex, true)
        }, 1000)
    }

    private fun setupClickListeners() {

        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_economy_category_detail)

        getComponent()?.run {
            injectFinanceCategoryDetailActivity(this@FinanceCategoryDetailActivity)
            presenter.attachView(this@FinanceCategoryDetailActivity)
        }
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        GemiusTracker.startSession(
                this,
                false
            )
    }

    /**
     * Maps four tab types to fixed pager positions, e.g. CRYPTO to page 4; any other TabType
     * leaves the current page unchanged.
     */
    fun selectTab(tab:TabType){

        when(tab){

            TabType.DOVIZ -> findViewById<ViewPager>(R.id.sub_category_view_pager).currentItem = 1
            TabType.ALTIN -> findViewById<ViewPager>(R.id.sub_category_view_pager).currentItem = 2
            TabType.BIST -> findViewById<ViewPager>(R.id.sub_category_view_pager).currentItem = 3
            TabType.CRYPTO -> findViewById<ViewPager>(R.id.sub_category_view_pager).currentItem = 4
            else -> {}
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Both the status bar and the tab indicator use this fixed value; the "categorycolor"
        // extra is not read.
        categoryColor = "#0F3D7A"
        if (intent.hasExtra("categoryid"))
            this.categoryId = intent.getStringExtra("categoryid")
        // A non-null model extra wins over "categoryid": its getCategoryID replaces the id, so a
        // model with a null id leaves categoryId null and skips loading.
        if (intent.hasExtra("categorymodel") && intent.getSerializableExtra("categorymodel") != null) {
            selectedCategory = intent.getSerializableExtra("categorymodel") as NewCategoryModel
            this.categoryId = selectedCategory?.getCategoryID()
        }

        // statusBarColor exists from API 21 and only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(categoryColor)
        }

        // An empty string is still sent; only null skips the request.
        categoryId?.let { presenter.loadSubCategories(it) }
        findViewById<TabLayout>(R.id.sub_category_tab).setSelectedTabIndicatorColor(Color.parseColor(categoryColor))
    }


    companion object IntentFactory {

        /**
         * A null categoryModel still stores the "categorymodel" key, which is why onViewAttached
         * also checks the value for null.
         */
        fun createIntent(context: Context, categoryID: String, categoryColor: String, categoryName: String, categoryModel: NewCategoryModel?): Intent {
            val intent = Intent(context, FinanceCategoryDetailActivity::class.java)
            intent.putExtra("categoryid", categoryID)
            intent.putExtra("categorycolor", categoryColor)
            intent.putExtra("categorymodel", categoryModel)
            intent.putExtra("categoryname", categoryName)
            return intent
        }

        /**
         * Carries no model; subMenu must equal a TabType tag to open that tab, otherwise the first
         * page stays.
         */
        fun createIntentWithSubMenu(context: Context, categoryID: String, categoryColor: String, categoryName: String, subMenu:String): Intent {
            val intent = Intent(context, FinanceCategoryDetailActivity::class.java)
            intent.putExtra("categoryid", categoryID)
            intent.putExtra("categorycolor", categoryColor)
            intent.putExtra("submenu", subMenu)
            intent.putExtra("categoryname", categoryName)
            return intent
        }
    }
}
