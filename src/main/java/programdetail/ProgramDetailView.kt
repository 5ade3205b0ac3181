/*
 * The callbacks of the program detail presenter: the program model on success, or the NetworkError
 * on failure.
 */
package programdetail

import app.mvp.MvpView
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.program.ProgramDetailModel

/**
 * The program detail screen: its program with the video list, or the error that kept it away.
 */
interface ProgramDetailView : MvpView {
    fun showProgramDetail(program: ProgramDetailModel)

    fun showError(e: NetworkError)
}
