/*
 * View contract that receives the loaded schedule as a list of days.
 */
package app.schedule

import com.solrinix.ntv.data.network.model.response.news.ScheduleDayItemModel
import app.mvp.MvpView

interface ScheduleMvpView : MvpView {

    fun showSchedule(scheduleDays: ArrayList<ScheduleDayItemModel>)
}
