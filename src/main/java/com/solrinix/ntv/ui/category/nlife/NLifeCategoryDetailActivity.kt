/*
 * Shows an N-Life category as a pager whose first page is a home feed for the whole category,
 * followed by one page per subcategory returned by the presenter. onCreate sets the layout,
 * injects the presenter and attaches this activity; the onViewAttached override reads the category
 * id, paints the bars a fixed red and requests subcategories. showSubCategories hides the progress
 * bar, builds the pages and, a second later, moves to the subcategory whose slug equals the
 * "submenu" extra.
 */
package com.solrinix.ntv.ui.category.nlife

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentPagerAdapter
import categorylist.CategoryListPresenter
import categorylist.CategoryListView
import news.category.CategoryNewsFragment
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.ui.base.BaseActivity
import java.util.Locale
import javax.inject.Inject
import app.mvp.TabPagerAdapter
import app.ads.GemiusTracker
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import android.widget.ProgressBar

class NLifeCategoryDetailActivity : BaseActivity(), CategoryListView {

    @Inject
    lateinit var presenter: CategoryListPresenter<CategoryListView>

    /**
     * Nullable because the intent extra or the model's id can be null; when null, no subcategories
     * are requested.
     */
    private var categoryId: String? = ""

    private var categoryColor: String = ""

    var selectedCategory: NewCategoryModel? = null

    /**
     * Stays 0, the home page, unless a subcategory slug matches "submenu".
     */
    private var selectedTabIndex = 0

    override fun showSubCategories(subCategories: List<NewCategoryModel>) {

        val adapter = TabPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        findViewById<ProgressBar>(R.id.list_progress).visibility = View.GONE

        // Built here for the home page, carrying this category's id and the fixed color, rather
        // than taken from the presenter's list.
        val rootNewUpModel = NewCategoryModel()
        rootNewUpModel.categoryName = "Anasayfa"
        rootNewUpModel.categoryID = categoryId
        rootNewUpModel.categoryColorHex = categoryColor
        rootNewUpModel.slug = "n-life"

        // Added before the loop, so every subcategory page sits one position after its list index;
        // an empty list leaves only this page.
        adapter.addFragment(CategoryNewsFragment().newInstance(rootNewUpModel, categoryId ?: "", true), "ANA SAYFA")

        // Titles are uppercased with the Turkish locale, so a dotted i becomes İ, e.g. "Dizi"
        // becomes "DİZİ".
        subCategories.forEachIndexed { index, subCategory ->

            adapter.addFragment(CategoryNewsFragment().newInstance(subCategory, categoryId ?: "", false), subCategory.getCategoryName().uppercase(Locale("tr", "TR")))

            // Example: a submenu matching the subcategory at index 2 selects page 3; if several
            // match, the last wins.
            if (subCategory.getSlug() == intent.getStringExtra("submenu"))
            {
                // The home tab occupies the first page
                selectedTabIndex = index + 1
            }
        }

        findViewById<ViewPager>(R.id.sub_category_view_pager).offscreenPageLimit = 5
        findViewById<ViewPager>(R.id.sub_category_view_pager).adapter = adapter
        findViewById<TabLayout>(R.id.sub_category_tab).setupWithViewPager(findViewById<ViewPager>(R.id.sub_category_view_pager))

        // Jump to the tab requested through the "submenu" extra
        Handler(Looper.getMainLooper()).postDelayed({

            // Reads selectedTabIndex when it fires, about a second after the adapter is set, and
            // animates the move.
            findViewById<ViewPager>(R.id.sub_category_view_pager).setCurrentItem(selectedTabIndex, true)
        }, 1000)
    }

    private fun setupClickListeners() {

        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nlife_category_detail)

        getComponent()?.run {
            injectNLifeCategoryDetailActivity(this@NLifeCategoryDetailActivity)
            presenter.attachView(this@NLifeCategoryDetailActivity)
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

    override fun onViewAttached() {
        super.onViewAttached()
        // Used for the status bar, the tab indicator and the home page model; the "categorycolor"
        // extra is not read.
        categoryColor = "#EB0028"
        if (intent.hasExtra("categoryid"))
            this.categoryId = intent.getStringExtra("categoryid")
        // A non-null model extra overrides "categoryid"; a model with a null id leaves categoryId
        // null and skips loading.
        if (intent.hasExtra("categorymodel") && intent.getSerializableExtra("categorymodel") != null) {
            selectedCategory = intent.getSerializableExtra("categorymodel") as NewCategoryModel
            this.categoryId = selectedCategory?.getCategoryID()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(categoryColor)
        }

        // An empty id is still sent; only null skips the request.
        categoryId?.let { presenter.loadSubCategories(it) }
        findViewById<TabLayout>(R.id.sub_category_tab).setSelectedTabIndicatorColor(Color.parseColor(categoryColor))
    }


    companion object IntentFactory {

        /**
         * A null categoryModel still stores the key, hence the null check in onViewAttached.
         */
        fun createIntent(context: Context, categoryID: String, categoryColor: String, categoryName: String, categoryModel: NewCategoryModel?): Intent {
            val intent = Intent(context, NLifeCategoryDetailActivity::class.java)
            intent.putExtra("categoryid", categoryID)
            intent.putExtra("categorycolor", categoryColor)
            intent.putExtra("categorymodel", categoryModel)
            intent.putExtra("categoryname", categoryName)
            return intent
        }

        /**
         * subMenu must equal a subcategory slug to open that page; otherwise the home page stays.
         */
        fun createIntentWithSubMenu(context: Context, categoryID: String, categoryColor: String, categoryName: String, subMenu:String): Intent {
            val intent = Intent(context, NLifeCategoryDetailActivity::class.java)
            intent.putExtra("categoryid", categoryID)
            intent.putExtra("categorycolor", categoryColor)
            intent.putExtra("submenu", subMenu)
            intent.putExtra("categoryname", categoryName)
            return intent
        }
    }
}
