/*
 * Presenter contract for the schedule screen: one call loads it.
 */
package app.schedule

import app.mvp.MvpPresenter

interface ScheduleMvpPresenter <V : ScheduleMvpView> : MvpPresenter<V> {

    fun loadSchedule()
}
