/*
 * Shows video categories as swipeable tabs, with one gallery page per category. The router injects
 * the presenter and attaches this view in onCreateView, then onViewAttached asks the presenter for
 * categories. The presenter answers through showCategories or showError. The loading flag is set
 * when a request starts and cleared by either callback, and retryLoad reads it so it does not
 * start a second request while one is pending. Page changes go back to the presenter as the
 * selected category name.
 */
package com.solrinix.ntv.ui.main.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import app.ads.GemiusTracker
import app.gallery.GalleryFragment
import app.ids.ViewIds
import app.mvp.BaseFragment
import app.mvp.TabPagerAdapter
import video.VideoPresenter
import video.VideoView
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class VideoFragment : BaseFragment(), VideoView {

    lateinit var root: View
    /**
     * True from the moment a category request is sent until showCategories or showError runs;
     * retryLoad only requests again while it is false.
     */
    var loading = false

    @Inject
    lateinit var presenter: VideoPresenter<VideoView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts a tracking session each time the fragment is created, before any view exists.
        GemiusTracker.startSession(activity, false)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in root so the same inflated layout is returned below; it is inflated without a
        // parent.
        root = inflater.inflate(R.layout.fragment_video, null)
        // Injection must run before attachView, because injectVideoFragment is what fills in the
        // presenter field.
        getRouter()?.let {
            it.injectVideoFragment(this)
            presenter.attachView(this)
        }

        return root
    }

    override fun onViewReady(view: View) {
        // The try-again card on the no-data layout calls retryLoad with this fragment.
        requireView().findViewById<CardView>(ViewIds.try_again_button).setOnClickListener{
            retryLoad(this, it)
        }

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // The flag is raised before the request, so a retry tap during the load does not send a
        // second one.
        loading = true
        presenter.loadCategories()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * Shows the spinner and hides the no-data layout, then reloads only if no request is in
     * flight. showError clears the flag, so a tap after a failure reloads.
     */
    fun retryLoad(fragment: VideoFragment, view: View) {
        fragment.requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.VISIBLE
        fragment.requireView().findViewById<View>(ViewIds.no_data_layout).visibility = View.GONE
        if (!fragment.loading) {
            presenter.loadCategories()
        }
    }

    /**
     * Returns a new fragment with an empty argument bundle; it is called on an existing instance
     * and does not change it.
     */
    fun newInstance(): VideoFragment {
        val fragment = VideoFragment()
        val args = Bundle()
        fragment.setArguments(args)
        return fragment
    }

    override fun showCategories(categories: kotlin.collections.List<NewCategoryModel>) {
        // If the presenter answers after the fragment has left its activity, nothing is drawn and
        // loading stays true.
        if(activity == null){
            return
        }
        if (!isAdded) return
        loading = false
        requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.no_data_layout).visibility = View.GONE

        // A new adapter on childFragmentManager is built on every call, so each load replaces all
        // pages.
        val adapter = TabPagerAdapter(childFragmentManager, 1)
        for (m in categories) {
            // Categories with ID 38 get no page; onPageSelected repeats the same filter so page
            // positions still match the list.
            if (m.categoryID != "38") {


                adapter.addFragment(
                    GalleryFragment().newInstance(
                        m.categoryColorHex,
                        1, m.categoryID
                    ), m.categoryName
                )
            }
        }

        // Keeps the pages alive off-screen; the limit counts all categories, including the skipped
        // ones.
        requireView().findViewById<ViewPager>(ViewIds.news_view_pager)
            .setOffscreenPageLimit(categories.size)

        requireView().findViewById<ViewPager>(ViewIds.news_view_pager).setAdapter(adapter)
        requireView().findViewById<TabLayout>(ViewIds.news_tab).setupWithViewPager(
            requireView().findViewById<ViewPager>(ViewIds.news_view_pager)
        )

        // Reports the fixed initial label as selected once the tabs are set up, before any swipe.
        presenter.selectCategory(requireActivity(), "Tümü", false)

        requireView().findViewById<ViewPager>(ViewIds.news_view_pager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                public override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // position indexes the filtered list, in the same order the pages were added.
                // Example: IDs 5, 38, 12 give pages 5 and 12, so position 1 names category 12.
                public override fun onPageSelected(position: Int) {
                    presenter.selectCategory(
                        requireActivity(),
                        categories.filter { it.categoryID != "38" }.get(position).categoryName,
                        false
                    )
                }

                public override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    override fun showError(networkError: NetworkError) {
        // The flag is cleared before the view check, so a later retry can load even if this error
        // arrived when there was no view.
        loading = false
        if (view == null) return
        // Swaps the spinner for the no-data layout, whose try-again card leads to retryLoad.
        requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.no_data_layout).visibility = View.VISIBLE
    }

}
