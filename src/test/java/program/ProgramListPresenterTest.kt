/*
 * Tests the program list presenter on a real data manager, scheduler provider and network
 * component. RecordingView turns each view call into a string, so a whole sequence of calls can be
 * asserted as one list. Each test attaches the view first, because the presenter reports to the
 * attached view.
 */
package program

import com.solrinix.ntv.runMainLooperUntil
import androidx.test.core.app.ApplicationProvider
import app.data.AppDataManager
import app.prefs.AppPreferences
import app.rx.SchedulerProvider
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.program.ProgramListItemModel
import com.solrinix.ntv.di.component.DaggerNetworkComponent
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramListPresenterTest {
    private class RecordingView : ProgramListView {
        val events = mutableListOf<String>()
        override fun onViewAttached() { events += "attached" }
        override fun hideLoading() { events += "loading hidden" }
        override fun onError(message: String) { events += "error: $message" }
        /**
         * This adds one entry per program title rather than one for the call, so a list of four
         * programs adds four events.
         */
        override fun showPrograms(programs: List<ProgramListItemModel>) { events += programs.map { it.title } }
    }

    @get:Rule
    val api = NewsApiRule()

    private val view = RecordingView()
    private val presenter = ProgramListPresenterImpl<ProgramListView>(
        AppDataManager(AppPreferences(ApplicationProvider.getApplicationContext(), "project_base_pref")),
        SchedulerProvider(), CompositeDisposable(), DaggerNetworkComponent.create()
    )

    @Test
    fun attachViewKeepsTheViewAndTellsItItIsAttached() {
        presenter.attachView(view)
        assertSame(view, presenter.mvpView)
        assertEquals(listOf("attached"), view.events)
    }

    @Test
    fun aFailedRequestHidesTheLoadingStateAndReportsItsMessage() {
        presenter.attachView(view)
        // The callback is made from the presenter and called directly, so no request is sent. The
        // view receives the throwable's message text.
        presenter.ProgramListCallback().onError(NetworkError(500, Throwable("Internal Server Error")))
        assertEquals(listOf("attached", "loading hidden", "error: Internal Server Error"), view.events)
    }

    @Test
    fun theProgramListComesFromTheStandInThroughNetworkComponentToTheView() {
        presenter.attachView(view)
        presenter.loadProgramList()
        // Three events means the view was attached, loading was hidden and at least one title
        // arrived. showPrograms adds all titles at once, so all four are present by then.
        runMainLooperUntil { view.events.size >= 3 }
        assertEquals(listOf("attached", "loading hidden", "Ana Haber", "Piyasa Ekranı", "Spor Saati", "Hafta Sonu"), view.events)
    }
}
