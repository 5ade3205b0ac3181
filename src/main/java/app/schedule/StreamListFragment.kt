/*
 * Shows the schedule as one tab per day above a list of that day's items. onCreateView inflates
 * root and, when a router exists, injects and attaches the presenter. onViewReady builds the
 * adapter and the tab listener, and onViewAttached asks for the schedule. The reply reaches
 * showSchedule, which stores the days and rebuilds the tabs; each later tab selection then swaps
 * the adapter's items for that day.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.ScheduleDayItemModel
import com.solrinix.ntv.ui.program.streamlisting.StreamListAdapter
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import app.model.Weekday
import app.mvp.BaseFragment

/**
 * Canlı Akış ekranı
 */
class StreamListFragment : BaseFragment(), ScheduleMvpView, StreamListAdapter.StreamClickListener {

    private var adapter: StreamListAdapter? = null

    /**
     * Tab position indexes into this list, so it must hold the new days before any tab is added.
     */
    private var scheduleDays = arrayListOf<ScheduleDayItemModel>()

    @Inject
    lateinit var presenter: ScheduleMvpPresenter<ScheduleMvpView>

    /**
     * Set in onCreateView; showSchedule finds the tab bar through it, so it must be inflated
     * before a reply arrives.
     */
    lateinit var root: View

    fun newInstance(): StreamListFragment {
        val fragment = StreamListFragment()
        val args = Bundle()
        fragment.arguments = args

        return fragment
    }

    /**
     * The day tabs are replaced, one tab per day of the new schedule.
     */
    override fun showSchedule(scheduleDays: ArrayList<ScheduleDayItemModel>) {
        // Assigned before tabs are added because adding the first tab to an empty TabLayout
        // selects it, which fires onTabSelected and reads scheduleDays[0] from this new list.
        this.scheduleDays = scheduleDays
        val days_tab = root.findViewById<TabLayout>(R.id.days_tab)
        days_tab.removeAllTabs()

        if (scheduleDays.isNotEmpty()) {
            // With an empty schedule the tabs are cleared but the list keeps whatever items it
            // already showed.
            adapter?.setItems(scheduleDays[0].scheduleItems)
        }

        for (day in this.scheduleDays) {
            days_tab
                .addTab(
                    days_tab.newTab()
                        .setText(Weekday.values()[day.dayOfWeek].getShortName())
                )
        }

        // With two or more days the second tab is selected; for example, three days give tabs 0 to
        // 2 and the list shows scheduleDays[1]. A single day stays on tab 0.
        if (days_tab.tabCount > 1) {
            days_tab.getTabAt(1)?.select()
        }
    }

    override fun onViewReady(view: View) {
        val linearLayoutManager = LinearLayoutManager(activity)

        adapter = StreamListAdapter(activity, this, null)

        view.findViewById<RecyclerView>(R.id.stream_list).apply {
            layoutManager = linearLayoutManager
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field is named explicitly.
            adapter = this@StreamListFragment.adapter
        }

        view.findViewById<TabLayout>(R.id.days_tab)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The !! holds because the adapter is assigned above, before this listener is
                    // registered.
                    adapter!!.clear()
                    // Position maps onto scheduleDays because showSchedule adds exactly one tab
                    // per day, in list order.
                    adapter!!.setItems(scheduleDays[tab.position].scheduleItems)
                }

            })

    }

    override fun onViewAttached() {
        super.onViewAttached()

        presenter.loadSchedule()
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(R.layout.fragment_stream_list, container, false)
        // The presenter is injected and attached only when getRouter() is non-null, and
        // onViewAttached needs it to be set.
        getRouter()?.let {
            it.injectFeedView(this)
            presenter.attachView(this)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onShowClick(program: String) {

    }
}
