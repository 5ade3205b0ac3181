/*
 * Serves as the app's single data facade. Preference calls are forwarded by Kotlin delegation to
 * the injected PreferencesStore, and screen views go to Firebase Analytics. The version-check
 * response and news list sit in plain fields of this singleton, so every caller reads back
 * whatever was last set.
 */
package app.data

import android.app.Activity
import android.os.Bundle
import app.prefs.PreferencesStore
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataManager @Inject constructor(
    private val mPreferencesHelper: PreferencesStore,
    ) : DataManager, PreferencesStore by mPreferencesHelper {

    companion object {
        const val TAG = "AppDataManager"
    }


    /**
     * Does nothing when activity or its application context is null, because the analytics
     * instance can only be obtained through that context; params become the event's parameters
     * unchanged.
     */
    override fun logScreenView(activity: Activity?, screenName: String, params: Bundle) {
        val firebaseAnalytics =
            activity?.applicationContext?.let { FirebaseAnalytics.getInstance(it) }
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }


    private var checkVersionResponse: CheckVersionResponseModel? = null


    override fun setCheckVersionResponse(response: CheckVersionResponseModel?) {
        this.checkVersionResponse = response
    }

    override fun getCheckVersionResponse(): CheckVersionResponseModel? {
        return this.checkVersionResponse
    }

    /**
     * Starts empty rather than null, so getNewsList can be called safely before any list is
     * stored.
     */
    private var newsList: List<NewsListModel> = emptyList()

    override fun setNewsList(newsList: List<NewsListModel>) {
        this.newsList = newsList
    }

    override fun getNewsList(): List<NewsListModel> {
        return newsList
    }



}
