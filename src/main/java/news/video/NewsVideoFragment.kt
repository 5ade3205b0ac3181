/*
 * Fragment with three tabs in a ViewPager tied to a TabLayout: a VideoFragment, then
 * ProgramListFragment pages created with 1 and with 0. selectedTab must be set before the view is
 * ready, and a value naming the second or third tab switches to that tab one second later on the
 * main thread. Views are found through a per-id cache that is emptied in onDestroyView, so a new
 * view never gets references from the old one.
 */
package news.video

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.ads.GemiusTracker
import app.mvp.BaseFragment
import app.mvp.TabPagerAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.ui.main.video.VideoFragment
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import program.ProgramListFragment

class NewsVideoFragment : BaseFragment() {

    /**
     * lateinit and read in setupViewPager, so reaching that method before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedTab: String

    @Inject
    lateinit var presenter: VideoPresenter<Any>

    private val viewCache = mutableMapOf<Int, View>()

    private lateinit var root: View

    override fun onViewReady(view: View) {
        setupViewPager()
    }

    fun setupViewPager() {
        // childFragmentManager needs the fragment to be attached, so setup stops while it is
        // detached.
        activity ?: return
        if (!isAdded) return

        val adapter = TabPagerAdapter(childFragmentManager, 1)
        adapter.addFragment(VideoFragment().newInstance(), "Acme Haber")
        adapter.addFragment(
            ProgramListFragment().newInstance(1),
            "Acme Dijital"
        )
        adapter.addFragment(
            ProgramListFragment().newInstance(0),
            "Acme Programlar\u0131"
        )

        (findCachedView(R.id.news_view_pager) as ViewPager).apply {
            this.adapter = adapter
        }
        (findCachedView(R.id.news_tab) as TabLayout).setupWithViewPager(
            findCachedView(R.id.news_view_pager) as ViewPager?
        )
        // Open the correct tab
        when (selectedTab) {
            "ntv_dijital" -> Handler(Looper.getMainLooper()).postDelayed(
                { selectDigitalPage() },
                1000L
            )
            "programlar" -> Handler(Looper.getMainLooper()).postDelayed(
                { selectProgramsPage() },
                1000L
            )
        }
    }

    /**
     * Index 2 is the third page added, the ProgramListFragment created with 0. as? turns a missing
     * view into a no-op.
     */
    private fun selectProgramsPage() {
        (findCachedView(R.id.news_view_pager) as? ViewPager)?.setCurrentItem(2, true)
    }

    /**
     * Index 1 is the ProgramListFragment created with 1.
     */
    private fun selectDigitalPage() {
        (findCachedView(R.id.news_view_pager) as? ViewPager)?.setCurrentItem(1, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A Gemius session starts each time the fragment is created.
        GemiusTracker.startSession(activity, false)

        if (arguments != null) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // With a null parent, the layout params of the XML root are not resolved against the
        // container.
        root =
            inflater.inflate(R.layout.fragment_video_gallery_home, null)

        // The lateinit presenter is injected through the router, so it is attached only when
        // getRouter returns non-null.
        getRouter()?.let {
            it.injectOverlay(this)
            presenter.attachView(this)
        }

        return root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewAttached() {
        super.onViewAttached()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // getOrPut is inline, so the inner return leaves findCachedView with null and stores
        // nothing; a missing view or id is looked up again on the next call.
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and must not outlive it.
        clearViewCache()
    }

}
