/*
 * Shows a vertical list of programs whose source depends on an integer TYPE argument: 0 loads the
 * program list, and any other value loads the digital list. newInstance stores the type in the
 * arguments, onCreate reads it back, and onCreateView injects dependencies and attaches the
 * presenter when a router is present. onViewReady builds the adapter and the list. The presenter
 * is asked to load in onViewAttached, and results arrive in showPrograms, which replaces the
 * adapter contents. Tapping a program opens its detail screen.
 */
package program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.mvp.BaseFragment
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.program.ProgramListItemModel
import com.solrinix.ntv.ui.program.programdetail.ProgramDetailActivity
import com.solrinix.ntv.ui.program.programlisting.ProgramListAdapter
import com.solrinix.ntv.ui.program.programlisting.ProgramListAdapter.ProgramClickListener
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration
import javax.inject.Inject

class ProgramListFragment : BaseFragment(), ProgramListView, ProgramClickListener {

    @Inject
    lateinit var presenter: ProgramListPresenter<ProgramListView>

    private lateinit var root: View
    private var adapter: ProgramListAdapter? = null
    private var programs: List<ProgramListItemModel> = emptyList()
    /**
     * Defaults to 0, so a fragment created without arguments loads the program list.
     */
    private var type: Int = 0

    override fun onViewReady(view: View) {
        val layoutManager = LinearLayoutManager(activity)
        // The fragment is passed as the adapter's click listener, so taps come back through
        // onProgramClick.
        adapter = ProgramListAdapter(
            activity,
            this, null
        )
        requireView().findViewById<RecyclerView>(ViewIds.program_list).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(ViewIds.program_list).adapter = adapter

        // Row spacing comes from the home_item_space dimension, truncated to whole pixels.
        val verticalSpacingInPixels = resources.getDimension(R.dimen.home_item_space).toInt()
        requireView().findViewById<RecyclerView>(ViewIds.program_list).addItemDecoration(
            VerticalSpacingItemDecoration(
                verticalSpacingInPixels
            )
        )
    }

    /**
     * Stores the type under the TYPE key, which onCreate reads back with the same key.
     */
    fun newInstance(type: Int): ProgramListFragment {
        val fragment = ProgramListFragment()
        val args = Bundle()
        args.putInt("TYPE", type)
        fragment.arguments = args
        return fragment
    }

    override fun onProgramClick(program: String) {
        startActivity(ProgramDetailActivity.newIntent(requireActivity(), program))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = requireArguments().getInt("TYPE", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_program_list, null)
        // Injection and presenter attachment happen only when router is non-null; presenter is
        // lateinit, so it stays unset otherwise.
        router?.also {
            it.injectItemView(this)
            presenter.attachView(this)
        }
        return root
    }

    /**
     * Clearing before setting makes each result replace the previous list; if the adapter is not
     * built yet, the list is still kept in programs.
     */
    override fun showPrograms(programs: List<ProgramListItemModel>) {
        this.programs = programs
        adapter?.clear()
        adapter?.setItems(this.programs)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        if (type == 0) {
            presenter.loadProgramList()
        } else {
            presenter.loadDigitalList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
