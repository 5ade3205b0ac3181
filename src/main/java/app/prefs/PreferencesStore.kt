/*
 * Declares a getter and setter pair for each of six stored settings, implemented by
 * AppPreferences; five are strings and the forced update version is an Int.
 */
package app.prefs

interface PreferencesStore {

    fun getWeatherCity(): String

    fun setWeatherCity(city: String)

    fun getTrafficCity(): String

    fun setTrafficCity(city: String)

    fun setLogo(logo: String)

    fun getForceUpdateAppVersion(): Int

    fun setForceUpdateAppVersion(version: Int)

    fun getLogo(): String

    fun getNewsFontSize(): String

    fun setNewsFontSize(fontSize: String)

    fun getCurrentLiveUrl(): String

    fun setCurrentLiveUrl(liveURL: String)
}
