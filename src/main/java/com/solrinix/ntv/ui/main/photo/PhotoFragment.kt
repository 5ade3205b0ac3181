/*
 * Builds a tabbed pager of gallery pages, one page for each category the presenter fetches.
 * onCreateView inflates the layout and injects and attaches the presenter, and onViewReady then
 * starts the load; the presenter answers with onCategoriesLoaded or onError. The loading flag
 * keeps the retry button from starting a second request while one is pending. Whenever a tab is
 * selected, the presenter is told which category name is showing.
 */
package com.solrinix.ntv.ui.main.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import app.ads.GemiusTracker
import app.gallery.GalleryFragment
import app.ids.ViewIds.news_tab
import app.ids.ViewIds.news_view_pager
import app.ids.ViewIds.no_data_layout
import app.ids.ViewIds.progress
import app.ids.ViewIds.try_again_button
import app.mvp.BaseFragment
import app.mvp.TabPagerAdapter

import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import photo.PhotoPresenter
import photo.PhotoView

class PhotoFragment : BaseFragment() ,PhotoView {

    @Inject
    lateinit var presenter: PhotoPresenter<PhotoView>

    /**
     * Set in onCreateView; every later view lookup goes through it, so none may run before that.
     */
    lateinit var root: View

    /**
     * True from a load request until its result or error arrives.
     */
    var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the tracker session once, when the fragment is created.
        GemiusTracker.startSession(activity, false)
        arguments?.let {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_photo,null)

        val component = router
        component?.injectPhotoFragment(this)
        component?.let { this.presenter.attachView(this) }

        return root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewAttached() {
        super.onViewAttached()
    }

    override fun onViewReady(view: View?) {
        // Retry hides the error layout and shows the spinner, but sends a new request only if no
        // load is pending.
        root.findViewById<CardView>(try_again_button).setOnClickListener {
            root.findViewById<View>(no_data_layout).visibility = View.GONE
            root.findViewById<ProgressBar>(progress).visibility = View.VISIBLE
            if (!loading) {
                presenter.loadCategories()
            }
        }

        // The flag is set before the request so that a retry tap during the load does not
        // duplicate it.
        loading = true
        presenter.loadCategories()
    }

    override fun onCategoriesLoaded(categories: List<NewCategoryModel>) {
        // The result can arrive after the fragment has left its activity; both checks drop it in
        // that case, before any view is touched.
        if (activity == null) {
            return
        }

        if (!isAdded) {
            return
        }

        loading = false
        root.findViewById<ProgressBar>(progress).visibility = View.GONE
        root.findViewById<View>(no_data_layout).visibility= View.GONE

        // Each category becomes one GalleryFragment page, titled with its categoryName and given
        // its color and id; the adapter resumes only the current page.
        val adapter = TabPagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        for(categoryModel in categories) {
            val categoryColorHex = categoryModel.categoryColorHex
            val categoryID = categoryModel.categoryID
            adapter.addFragment(GalleryFragment().newInstance(categoryColorHex, 0,categoryID), categoryModel.categoryName)
        }

        // A limit equal to the category count keeps every page alive once it is built; for
        // example, 5 categories keep all 5, so swiping back does not recreate them.
        root.findViewById<ViewPager>(news_view_pager).offscreenPageLimit = categories.size
        root.findViewById<ViewPager>(news_view_pager).adapter = adapter
        root.findViewById<TabLayout>(news_tab).setupWithViewPager(root.findViewById<ViewPager>(news_view_pager))
        // The first report uses a fixed literal name instead of categories[0]; later reports use
        // the selected tab's categoryName.
        presenter.selectCategory(requireActivity(), "Tümü")

        // onPageSelected does not fire for the page shown first, which is why the explicit
        // selectCategory call above is needed.
        root.findViewById<ViewPager>(news_view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                presenter.selectCategory(requireActivity(), categories[position].categoryName)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * An error ends the load and shows the no-data layout, whose retry button was wired in
     * onViewReady.
     */
    override fun onError(networkError: NetworkError) {
        loading = false
        root.findViewById<ProgressBar>(progress).visibility = View.GONE
        root.findViewById<View>(no_data_layout).visibility= View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
