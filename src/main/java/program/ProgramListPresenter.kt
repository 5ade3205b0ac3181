/*
 * Declares the presenter contract for loading program or digital program lists into a
 * ProgramListView.
 */
package program

import app.mvp.MvpPresenter

interface ProgramListPresenter<V : ProgramListView> : MvpPresenter<V> {
    fun loadProgramList()
    fun loadDigitalList()
}
