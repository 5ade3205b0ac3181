/*
 * Drives the home screen: each public method either reads or writes a value through dataManager or
 * starts a request on a networkComponent service, and inner callback classes push the results into
 * mvpView. loadRamadanStatus starts a chain of requests: Ramadan status, then trend tags, then the
 * weather ad URL, then the weather country list. Each step is requested from the previous callback
 * whether that call succeeded or failed, so one call fills all four. Ramadan cities are requested
 * only when the status is 1. loadHomeNews runs the version check only after a successful news
 * load, and the finance widget request stands alone.
 */
package app.home.news

import android.app.Activity
import app.ads.AnalyticsBundles
import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.error.ServiceCallback
import com.solrinix.ntv.data.network.model.response.StatusModel
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.NewsListResponseModel
import com.solrinix.ntv.data.network.model.response.ntvpara.MainFinanceWidgetResponseModel
import com.solrinix.ntv.data.network.model.response.ramadan.RamadanCityModel
import com.solrinix.ntv.data.network.model.response.trends.TrendTagListItemModel
import com.solrinix.ntv.data.network.model.response.weather.WeatherCountryModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

/**
 * HomePresenterImpl which communicates with the HomeView to set or get the data.
 */
class HomePresenterImpl<V : HomeView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(
    dataManager, schedulerProvider, compositeDisposable, networkComponent
), HomePresenter<V> {

    /**
     * Implemented [loadRamadanStatus] function from HomePresenter.
     */
    override fun loadRamadanStatus() {
        // This is the only entry point to the trend tag and weather requests, because those are
        // started only from the callbacks further down the chain.
        fetchRamadanStatus()
    }

    /**
     * Implemented [displayNewsList] function from HomePresenter.
     */
    override fun displayNewsList(newsList: List<NewsListModel>) {
        // This stores the list in dataManager and does not call the view; the view gets news only
        // through NewsListCallback.
        dataManager.setNewsList(newsList)
    }

    /**
     * The function for checking ramadan status.
     */
    fun fetchRamadanStatus() {
        networkComponent.mainService.checkRamadan(RamadanStatusCallback())
    }

    /**
     * The function for loading trend tags.
     */
    fun loadTrendTags() {
        // Called from both outcomes of RamadanStatusCallback, so the trend tags load whatever the
        // Ramadan check returns.
        networkComponent.mainService.getTrendTagList(
            TrendTagsCallback()
        )
    }

    /**
     * Implemented [loadHomeNews] function from HomePresenter.
     */
    override fun loadHomeNews() {
        // The literal "2" is passed to the service as given; NewsListCallback handles the reply
        // and starts the version check on success.
        networkComponent.mainService.getHomeNewsList(
            "2",
            NewsListCallback()
        )
    }

    /**
     * Implemented [checkAppVersion] function from HomePresenter.
     */
    override fun checkAppVersion() {
        // Also called by NewsListCallback after a successful news load; each call sends a new
        // request with a new callback.
        networkComponent.mainService.checkVersion(CheckVersionCallback())
    }

    /**
     * Implemented [openNewsCategory] function from HomePresenter.
     */
    override fun openNewsCategory(activity: Activity) {
        // The screen name is a fixed string and the bundle is built fresh on each call; the
        // activity is only passed through.
        dataManager.logScreenView(
            activity,
            "ntv-haber-haberler-son-dakika-haberleri",
            AnalyticsBundles().homeBundle()
        )
    }

    /**
     * Implemented [setSelectedCity] function from HomePresenter.
     */
    override fun setSelectedCity(city: String) {
        dataManager.setWeatherCity(city)
    }

    /**
     * Implemented [getSelectedCity] function from HomePresenter.
     */
    override fun getSelectedCity(): String {
        // Returns whatever dataManager holds as the weather city, which setSelectedCity writes.
        return dataManager.getWeatherCity()
    }

    /**
     * Implemented [loadFinanceWidget] function from HomePresenter.
     */
    override fun loadFinanceWidget() {
        // Runs on financeService, apart from the Ramadan and news chains, so its failure does not
        // stop either of them.
        networkComponent.financeService.getFinanceWidget(
            "info",
            FinanceWidgetCallback()
        )
    }

    /**
     * The callback for getting news list.
     */
    inner class NewsListCallback : MvpServiceCallback<NewsListResponseModel>(mvpView) {
        override fun onSuccess(response: Response<NewsListResponseModel>) {
            super.onSuccess(response)
            // A null body or a null newsList shows nothing, but the version check below still
            // runs.
            response.body()?.newsList?.let { mvpView.showNewsList(it) }
            checkAppVersion()
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // On failure the view gets an empty list, and no version check is started.
            mvpView.showNewsList(emptyList())
        }
    }

    /**
     * The callback for checking the version of app.
     */
    inner class CheckVersionCallback : MvpServiceCallback<CheckVersionResponseModel>(mvpView) {
        override fun onSuccess(response: Response<CheckVersionResponseModel>) {
            super.onSuccess(response)
            // A null body is ignored.
            response.body()?.let { mvpView.showVersionInfo(it) }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
        }
    }

    /**
     * The callback for getting weather ad url.
     */
    inner class WeatherAdUrlCallback : ServiceCallback<String> {
        /**
         * This class implements ServiceCallback directly, so it receives the plain String and
         * makes no super call.
         */
        override fun onSuccess(response: String) {
            mvpView.showWeatherAdUrl(response)
            // The country list is requested here and in onError, so the weather data loads even
            // when the ad URL fails.
            networkComponent.weatherService.getWeatherCountryList(
                WeatherCountryCallback()
            )
        }

        override fun onError(networkError: NetworkError) {
            networkComponent.weatherService.getWeatherCountryList(
                WeatherCountryCallback()
            )
        }

    }

    /**
     * The callback for getting weather country.
     */
    inner class WeatherCountryCallback : MvpServiceCallback<WeatherCountryModel>(mvpView) {
        override fun onSuccess(response: Response<WeatherCountryModel>) {
            super.onSuccess(response)
            // The country model reaches the view only when the body is non-null.
            response.body()?.let { mvpView.showWeatherCountry(it) }
        }
    }

    /**
     * The callback for getting trend tags.
     */
    inner class TrendTagsCallback : MvpServiceCallback<List<TrendTagListItemModel>>(mvpView) {
        override fun onSuccess(response: Response<List<TrendTagListItemModel>>) {
            super.onSuccess(response)
            val trendTagList = response.body()

            // A null body skips the view, but the chain below still continues.
            if (trendTagList != null) {
                mvpView.showTrendTags(trendTagList)
            }
            // Both outcomes request the weather ad URL, which keeps the chain going.
            networkComponent.weatherService.getWeatherAdURL(
                WeatherAdUrlCallback()
            )
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            networkComponent.weatherService.getWeatherAdURL(
                WeatherAdUrlCallback()
            )
        }
    }

    /**
     * The callback for getting finance widget.
     */
    inner class FinanceWidgetCallback :
        MvpServiceCallback<MainFinanceWidgetResponseModel>(mvpView) {
        override fun onSuccess(response: Response<MainFinanceWidgetResponseModel>) {
            super.onSuccess(response)

            // The view is called only when both headerBarWidget and categoryInfo are non-null; if
            // either is null, nothing is shown.
            response.body()?.headerBarWidget?.let {
                response.body()?.categoryInfo?.let { headerInfo ->
                    mvpView.showFinanceWidgets(
                        it,
                        headerInfo
                    )
                }
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
        }
    }

    /**
     * The callback for getting ramadan status.
     */
    inner class RamadanStatusCallback : MvpServiceCallback<StatusModel>(mvpView) {
        override fun onSuccess(response: Response<StatusModel>) {
            super.onSuccess(response)
            // Trend tags are requested before the status is checked, so they load for any status
            // value.
            loadTrendTags()
            // Cities are fetched only when the status is exactly 1; with a status of 0 or a null
            // body, only the trend tags follow.
            if (response.body()?.status == 1) {
                networkComponent.mainService.getRamadanCities(
                    RamadanCitiesCallback()
                )
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // A failed status check still continues the chain through the trend tags.
            loadTrendTags()

        }
    }

    /**
     * The callback for getting ramadan cities.
     */
    inner class RamadanCitiesCallback : MvpServiceCallback<List<RamadanCityModel>>(mvpView) {
        override fun onSuccess(response: Response<List<RamadanCityModel>>) {
            super.onSuccess(response)

            val ramadanCityList = response.body()

            // A null body shows nothing, and no further request follows.
            if (ramadanCityList != null) {
                mvpView.showRamadanCities(ramadanCityList)
            }
        }
    }
}
