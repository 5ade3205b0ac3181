/*
 * Shows the side menu: a list of news categories fetched through the presenter, plus fixed rows
 * for live broadcast, programs and webinars and buttons that open other apps. onCreateView
 * inflates the layout, injects the fragment and attaches it to the presenter. onViewReady creates
 * the adapter and wires the click handlers. onViewAttached asks the presenter for menu items and
 * categories, and the categories come back through showCategories. A tapped category returns
 * through onCategorySelected, which picks a destination screen by slug or ID.
 */
package com.solrinix.ntv.ui.main.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.GemiusTracker
import app.ids.ViewIds
import app.mvp.BaseFragment
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.ui.category.CategoryDetailActivity
import com.solrinix.ntv.ui.category.finance.FinanceCategoryDetailActivity
import com.solrinix.ntv.ui.category.nlife.NLifeCategoryDetailActivity
import com.solrinix.ntv.ui.category.sporskor.SporSkorCategoryDetailActivity
import com.solrinix.ntv.ui.category.webinar.WebinarListActivity
import com.solrinix.ntv.ui.liveplayer.LivePlayerActivity
import com.solrinix.ntv.ui.main.menu.adapter.MenuListAdapter
import javax.inject.Inject
import menu.MenuMvpView
import menu.MenuPresenter

class MenuFragment : BaseFragment(), MenuMvpView, MenuListAdapter.OnCategoryClickListener {

    /**
     * Injected through the router in onCreateView; the click handlers and onViewAttached read it,
     * so it must be set by then or the lateinit access throws.
     */
    @Inject
    lateinit var presenter: MenuPresenter<MenuMvpView>
    lateinit var root: View
    /**
     * Stays null until onViewReady creates it; showCategories calls it null-safely, so a list that
     * arrives before then is not shown.
     */
    private var adapter: MenuListAdapter? = null

    /**
     * Three slugs each open their own detail activity with the category's ID, colour and name. One
     * fixed category ID opens another app, or its store page, instead of a screen. Every other
     * category opens the generic detail screen with empty strings for those three values, so only
     * the model itself carries the category data there.
     */
    override fun onCategorySelected(newCategoryModel: NewCategoryModel?) {
        if (newCategoryModel?.slug == "ntvpara") {
            startActivity(activity?.let {
                newCategoryModel.let { model ->
                    FinanceCategoryDetailActivity.createIntent(
                        it,
                        model.categoryID,
                        model.categoryColorHex,
                        model.categoryName,
                        model
                    )
                }
            }!!)
        } else if (newCategoryModel?.slug == "n-life") {
            startActivity(activity?.let {
                newCategoryModel.let { model ->
                    NLifeCategoryDetailActivity.createIntent(
                        it,
                        model.categoryID,
                        model.categoryColorHex,
                        model.categoryName,
                        model
                    )
                }
            }!!)
        } else if (newCategoryModel?.slug == "sporskor") {
            startActivity(activity?.let {
                newCategoryModel.let { model ->
                    SporSkorCategoryDetailActivity.newIntent(
                        it,
                        model.categoryID,
                        model.categoryColorHex,
                        model.categoryName,
                        model
                    )
                }
            }!!)
        } else if (newCategoryModel?.categoryID == "81d777a3-11fa-416b-980c-ed1a998321dd") {
            openAppOrStore("com.solrinix.ntvspor")
        } else {
            startActivity(activity?.let {
                newCategoryModel?.let { model ->
                    CategoryDetailActivity.createIntent(
                        it,
                        "",
                        "",
                        "",
                        model
                    )
                }
            }!!)
        }
    }

    /**
     * Returns early when there is no activity or the fragment is not added, because the rest needs
     * the view and adapter.
     */
    override fun showCategories(categories: List<NewCategoryModel>) {
        if (activity == null) {
            return
        }
        if (!isAdded) {
            return
        }

        // Works on a copy so entries can be removed while the original list is being iterated;
        // removing from categories inside its own forEach would fail.
        val showCategories = mutableListOf<NewCategoryModel>()
        showCategories.addAll(categories)

        // Hide these categories from the menu.
        categories.forEach {
            if (it.categoryID == "24928051") {
                showCategories.remove(it)
            } else if (it.categoryID == "3032091") {
                showCategories.remove(it)
            }
        }

        adapter?.setCategories(showCategories)
        // Replays the recycler's layout animation so the new rows animate in.
        requireView().findViewById<RecyclerView>(ViewIds.category_recycler).scheduleLayoutAnimation()

        // Shows the live, programs and webinar rows 500 ms after the categories arrive; the check
        // skips this if by then the fragment is no longer added or is being removed.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && !isRemoving) {
                requireView().findViewById<RelativeLayout>(ViewIds.menu_live).visibility = View.VISIBLE

                requireView().findViewById<RelativeLayout>(ViewIds.menu_programs).visibility = View.VISIBLE

                requireView().findViewById<RelativeLayout>(ViewIds.menu_webinar).visibility = View.VISIBLE
            }
        }, 500)
    }

    override fun onViewReady(view: View) {
        // Set up recycler view.
        val linearLayoutManager = LinearLayoutManager(activity)
        // Starts with a null list and this fragment as the click listener, so row taps arrive in
        // onCategorySelected.
        adapter = MenuListAdapter(activity, null, this)
        requireView().findViewById<RecyclerView>(ViewIds.category_recycler)
            .layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(ViewIds.category_recycler).adapter = adapter
        requireView().findViewById<RecyclerView>(ViewIds.category_recycler)
            .scheduleLayoutAnimation()

        // Set up click listeners.
        requireView().findViewById<ImageView>(ViewIds.menu_ntvspor).setOnClickListener {
            openAppOrStore("com.solrinix.ntvspor")
        }

        requireView().findViewById<ImageView>(ViewIds.menu_ntvradyo).setOnClickListener {
            openAppOrStore("com.motiwe.ntv")
        }

        // The live and programs rows both open the player on the presenter's broadcast URL; they
        // differ only in the last argument, 0 or 1.
        requireView().findViewById<RelativeLayout>(ViewIds.menu_live).setOnClickListener {
            activity?.let {
                startActivity(LivePlayerActivity.newIntent(it, presenter.getLiveBroadcastURL(), 0))
            }
        }

        requireView().findViewById<RelativeLayout>(ViewIds.menu_programs).setOnClickListener {
            activity?.let {
                startActivity(LivePlayerActivity.newIntent(it, presenter.getLiveBroadcastURL(), 1))
            }
        }

        requireView().findViewById<RelativeLayout>(ViewIds.menu_webinar).setOnClickListener {
            activity?.let {
                startActivity(WebinarListActivity.createIntent(it))
            }
        }
    }

    /**
     * A launch intent exists only when the package is installed; otherwise a market: details URI
     * for the same package is opened. Any exception from startActivity, such as no activity able
     * to handle that URI, is caught, so the tap then does nothing.
     */
    fun openAppOrStore(packageName: String) {
        var intent = context?.packageManager?.getLaunchIntentForPackage(packageName)
        try {
            if (intent == null) {
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            }
            startActivity(intent)
        } catch (ignore: Exception) {
        }
    }

    // View stuff

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists; activity may still be null at
        // this point.
        GemiusTracker.startSession(activity, false)
        val args = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout params from a container are not applied.
        root = inflater.inflate(R.layout.fragment_menu, null)
        // Injection and attachView happen only when a router is available; everything later that
        // uses presenter depends on this.
        getRouter()?.let {
            it.injectMenuFragment(this)
            presenter.attachView(this)
        }
        return root
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onViewAttached() {
        super.onViewAttached()

        // loadCategories is skipped when there is no activity; its result arrives in
        // showCategories.
        presenter.loadMenuItems()
        activity?.let { presenter.loadCategories(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
