/*
 * Contract of the program detail presenter, bound to a ProgramDetailView, for fetching a program
 * and logging views as its videos change.
 */
package programdetail

import android.app.Activity
import app.mvp.MvpPresenter
import com.solrinix.ntv.data.network.model.response.program.ProgramDetailModel
import com.solrinix.ntv.data.network.model.response.program.ProgramVideoModel

interface ProgramDetailPresenter<V : ProgramDetailView> : MvpPresenter<V> {
    /**
     * Requests the program by id; the answer arrives through ProgramDetailView.
     */
    fun getProgramDetail(id: String)

    /**
     * Logs the program screen's view for the video now playing (null before any plays).
     */
    fun onProgramVideoChanged(activity: Activity, program: ProgramDetailModel?, video: ProgramVideoModel?)
}
