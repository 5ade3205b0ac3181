package app.home.news

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel
import com.solrinix.ntv.data.network.model.response.ramadan.RamadanCityModel
import com.solrinix.ntv.data.network.model.response.trends.TrendTagListItemModel
import com.solrinix.ntv.data.network.model.response.weather.WeatherCountryModel

/**
 * The interface to pass the data from HomePresenter to the view.
 */
interface HomeView : MvpView {
    /**
     * The interface method for showing trend tags that's being implemented by the view.
     */
    fun showTrendTags(trendTagList: List<TrendTagListItemModel>)

    /**
     * The interface method for showing version information that's being implemented by the view.
     */
    fun showVersionInfo(checkVersionResponseModel: CheckVersionResponseModel)

    /**
     * The interface method for showing the weather ad url that's being implemented by the view.
     */
    fun showWeatherAdUrl(imageURL: String)

    /**
     * The interface method for showing the weather information that's being implemented by the view.
     */
    fun showWeatherCountry(weatherCountryResponseModel: WeatherCountryModel)

    /**
     * The interface method for showing the finance widgets that's being implemented by the view.
     */
    fun showFinanceWidgets(widgetList: List<FinanceWidgetModel>, headerInfo: NewCategoryModel)

    /**
     * The interface method for showing the ramadan cities that's being implemented by the view.
     */
    fun showRamadanCities(ramadanCityList: List<RamadanCityModel>)

    /**
     * The interface method for showing the news list that's being implemented by the view.
     */
    fun showNewsList(newsList: List<NewsListModel>)

}
