/*
 * Declares the view contract that receives a loaded list of programs for display.
 */
package program

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.program.ProgramListItemModel

interface ProgramListView : MvpView {
    fun showPrograms(programs: List<ProgramListItemModel>)
}
