/*
 * Contract for the app's data access: everything PreferencesStore offers, plus screen-view logging
 * and getters and setters for a version-check response and a news list.
 */
package app.data

import android.app.Activity
import android.os.Bundle
import app.prefs.PreferencesStore
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

interface DataManager : PreferencesStore {

    fun logScreenView(activity: Activity?, screenName: String, params: Bundle)

    fun setCheckVersionResponse(response: CheckVersionResponseModel?)

    fun getCheckVersionResponse(): CheckVersionResponseModel?

    fun setNewsList(newsList: List<NewsListModel>)

    fun getNewsList(): List<NewsListModel>
}
