/*
 * Loads menu, city list, weather forecast and market data from MenuService, wrapping each in
 * Resource.Success or, when the call throws, logging the message at debug level and returning
 * Resource.Error. The weather call first builds a one-day GMT date range as yyyyMMdd strings, and
 * the market call joins its symbol list into one comma-separated argument. No state is held
 * between calls.
 */
package com.solrinix.ntv.data.repo

import javax.inject.Inject
import androidx.compose.runtime.internal.StabilityInferred
import com.solrinix.ntv.data.remote.api.MenuService
import com.solrinix.ntv.data.remote.apimodel.content.ApiCurrencyWidgetBlock
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenu
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenuCityList
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenuWeather
import timber.log.Timber
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@StabilityInferred(parameters = 0)
class MenuRepo @Inject constructor(private val api: MenuService) {

    suspend fun getMenu(): Resource<ApiMenu> {

        return try {
            val response = api.getMenu()
            Resource.Success(response)
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString().orEmpty())
        }

    }

    suspend fun getCityList(): Resource<List<ApiMenuCityList>> {

        return try {
            val response = api.getCityList()
            Resource.Success(response)
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString().orEmpty())
        }

    }

    /**
     * Requests the forecast from today to tomorrow, both computed in GMT rather than the device
     * time zone, so near local midnight startDate can differ from the local calendar date.
     */
    suspend fun getWeatherForecast(): Resource<List<ApiMenuWeather>> {

        val startDate = try {
            val calendar = Calendar.getInstance()
            val df: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // The formatter's zone, not the Calendar's, decides which day the instant prints as.
            df.timeZone = TimeZone.getTimeZone("GMT")
            df.format(calendar.time)
        } catch (e: Exception) {
            ""
        }


        // Adding one day to DAY_OF_YEAR also rolls the month and year, so endDate is normally the
        // GMT day after startDate.
        val endDate = try {
            val calendar = Calendar.getInstance()
            val df: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            df.timeZone = TimeZone.getTimeZone("GMT")
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            df.format(calendar.time)
        } catch (e: Exception) {
            ""
        }

        // The date strings are passed as computed, and a formatting failure falls back to an empty
        // string rather than aborting the request.
        return try {
            val response = api.getWeatherForecast(startDate, endDate)
            Resource.Success(response)
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString().orEmpty())
        }

    }

    suspend fun getMarketData(symbols: List<String>): Resource<List<ApiCurrencyWidgetBlock.MarketData>> {

        return try {
            // For example, listOf("USD", "EUR") becomes "USD,EUR", passed to the service as a
            // single argument.
            val joinedSymbols = symbols.joinToString(",")
            val response = api.getMarketData(joinedSymbols)
            Resource.Success(response)
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            Resource.Error(e.localizedMessage?.toString().orEmpty())
        }

    }

}
