package app.home.news

import android.app.Activity
import app.mvp.MvpPresenter
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

/**
 * The interface for Home Presenter. It communicates with HomeView.
 */
interface HomePresenter<V : HomeView> : MvpPresenter<V> {

    /**
     * The interface method for loading ramadan status that's being implemented in HomePresenterImpl.
     */
    fun loadRamadanStatus()

    /**
     * The interface method for storing the news list in the data manager that's being implemented in HomePresenterImpl.
     */
    fun displayNewsList(newsList: List<NewsListModel>)
    /**
     * The interface method for loading the news list that's being implemented in HomePresenterImpl.
     */
    fun loadHomeNews()

    /**
     * The interface method for checking the app version that's being implemented in HomePresenterImpl.
     */
    fun checkAppVersion()

    /**
     * The interface method for logging the home screen view that's being implemented in HomePresenterImpl.
     */
    fun openNewsCategory(activity: Activity)

    /**
     * The interface method for setting the selected city that's being implemented in HomePresenterImpl.
     */
    fun setSelectedCity(city: String)

    /**
     * The interface method for getting the selected city that's being implemented in HomePresenterImpl.
     */
    fun getSelectedCity(): String

    /**
     * The interface method for loading the finance widget that's being implemented in HomePresenterImpl.
     */
    fun loadFinanceWidget()
}
