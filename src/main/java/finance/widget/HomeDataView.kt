/*
 * View contract for a home screen, so its presenter can push news items with their category, a
 * title and weather data for display.
 */
package finance.widget

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel
import com.solrinix.ntv.data.network.model.response.weather.WeatherCountryModel

interface HomeDataView : MvpView {
    fun showNews(list: List<FinanceWidgetModel>, category: NewCategoryModel)
    fun showTitle(title: String)
    fun showWeather(body: WeatherCountryModel)
}
