/*
 * Presenter for a quick-glance screen that pulls weather and finance data and shows it in a
 * HomeDataView. clear() starts three requests: the weather country list, the "info" finance widget
 * and the weather ad URL. Each request has its own inner callback that pushes its result to
 * mvpView. The category and language accessors just read and write the stored weather city and
 * traffic city in dataManager. attachActivity only logs the screen view.
 */
package com.solrinix.ntv.ui.main.widgets

import android.app.Activity
import app.ads.AnalyticsBundles
import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.error.ServiceCallback
import com.solrinix.ntv.data.network.model.response.ntvpara.MainFinanceWidgetResponseModel
import com.solrinix.ntv.data.network.model.response.weather.WeatherCountryModel
import com.solrinix.ntv.di.component.NetworkComponent
import finance.widget.FinanceView
import finance.widget.HomeDataView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.rx.SchedulerProvider
import retrofit2.Response

class WidgetsPresenter<V : HomeDataView> @Inject
internal constructor(dataManager: DataManager,
                     schedulerProvider: SchedulerProvider,
                     compositeDisposable: CompositeDisposable,
                     networkComponent: NetworkComponent)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), FinanceView<V> {

    fun loadWeatherAdUrl() {
        networkComponent.weatherService.getWeatherAdURL(WeatherAdUrlCallback())
    }

    // Despite its name, this loads data rather than clearing it. No request waits for another, so
    // the view must accept weather, news and title updates separately.
    override fun clear() {
        networkComponent.weatherService.getWeatherCountryList(WeatherCountryCallback())
        networkComponent.financeService.getFinanceWidget("info", FinanceWidgetCallback())
        loadWeatherAdUrl()
    }

    override fun attachActivity(activity: Activity) {
        dataManager.logScreenView(activity, "hizli-bak", AnalyticsBundles().quickGlanceBundle())
    }

    // The "category" here is the weather city, so getCategory returns whatever was last stored.
    override fun setCategory(city: String) {
        dataManager.setWeatherCity(city)
    }

    override fun getCategory(): String? {
        return dataManager.getWeatherCity()
    }

    // Returns the traffic city, not a language; setLanguage writes that same stored value.
    override fun getLanguage(): String? {
        return dataManager.getTrafficCity()
    }

    override fun setLanguage(city: String) {
        dataManager.setTrafficCity(city)
    }

    inner class WeatherCountryCallback : MvpServiceCallback<WeatherCountryModel>(mvpView) {
        override fun onSuccess(response: Response<WeatherCountryModel>) {
            super.onSuccess(response)
            // A null body skips the view update without any error being shown.
            response.body()?.let {
                mvpView.showWeather(it)
            }
        }


    }

    inner class WeatherAdUrlCallback : ServiceCallback<String> {
        override fun onSuccess(response: String) {
            mvpView.showTitle(response)
        }

        /**
         * A failed ad URL request leaves the title as it was.
         */
        override fun onError(networkError: NetworkError) {
            // Errors are ignored.
        }

    }

    inner class FinanceWidgetCallback : MvpServiceCallback<MainFinanceWidgetResponseModel>(mvpView) {

        override fun onSuccess(response: Response<MainFinanceWidgetResponseModel>) {
            super.onSuccess(response)

            val model = response.body()
            // showNews needs both headerBarWidget and categoryInfo, so a null body or a null in
            // either field means nothing is shown.
            if (model != null) {
                val headerBarWidget = model.headerBarWidget
                if (headerBarWidget != null) {
                    val categoryInfo = response.body()?.categoryInfo
                    if (categoryInfo != null) {
                        mvpView.showNews(headerBarWidget, categoryInfo)
                    }
                }
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
        }
    }
}
