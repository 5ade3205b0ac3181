/*
 * Stores six app settings in one private SharedPreferences file, implementing PreferencesStore so
 * callers can depend only on the interface. Each getter returns a fixed fallback until its key is
 * written, and each setter writes one key and commits it with apply. The companion key constants
 * are the only link between a setter and its getter.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppPreferences @Inject constructor(context: Context, prefFileName: String) : PreferencesStore {

    /**
     * The file name comes from the injector, so instances built with the same name read and write
     * the same stored values.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

    override fun getWeatherCity(): String {
        // getString returns the default when the key is absent, and its result type is nullable,
        // so the elvis gives the same fallback: a fresh install yields "İstanbul".
        return prefs.getString(PREF_KEY_WEATHER_CITY, "İstanbul") ?: "İstanbul"
    }

    override fun setWeatherCity(city: String) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getWeatherCity already sees the new city.
        prefs.edit().putString(PREF_KEY_WEATHER_CITY, city).apply()
    }

    override fun getTrafficCity(): String {
        return prefs.getString(PREF_KEY_TRAFFIC_CITY, "İstanbul") ?: "İstanbul"
    }

    override fun setTrafficCity(city: String) {
        prefs.edit().putString(PREF_KEY_TRAFFIC_CITY, city).apply()
    }

    override fun setLogo(logo: String) {
        prefs.edit().putString(PREF_KEY_LOGO, logo).apply()
    }

    override fun getNewsFontSize(): String {
        return prefs.getString(PREF_KEY_NEWS_FONT_SIZE, "NORMAL") ?: "NORMAL"
    }

    override fun setCurrentLiveUrl(liveURL: String) {
        prefs.edit().putString(PREF_KEY_CURRENT_LIVE_URL, liveURL).apply()
    }

    override fun getLogo(): String {
        return prefs.getString(PREF_KEY_LOGO, "logo1") ?: "logo1"
    }

    override fun getForceUpdateAppVersion(): Int {
        return prefs.getInt(PREF_KEY_FORCE_UPDATE_APP_VERSION, 6910)
    }

    override fun setNewsFontSize(fontSize: String) {
        prefs.edit().putString(PREF_KEY_NEWS_FONT_SIZE, fontSize).apply()
    }

    override fun getCurrentLiveUrl(): String {
        return prefs.getString(PREF_KEY_CURRENT_LIVE_URL, "") ?: ""
    }

    override fun setForceUpdateAppVersion(version: Int) {
        prefs.edit().putInt(PREF_KEY_FORCE_UPDATE_APP_VERSION, version).apply()
    }

    companion object {
        /**
         * String.
         */
        const val PREF_KEY_WEATHER_CITY = "PREF_KEY_WEATHER_CITY"
        /**
         * String.
         */
        const val PREF_KEY_TRAFFIC_CITY = "PREF_KEY_TRAFFIC_CITY"
        /**
         * String.
         */
        const val PREF_KEY_LOGO = "PREF_KEY_LOGO"
        /**
         * String.
         */
        const val PREF_KEY_NEWS_FONT_SIZE = "PREF_KEY_NEWS_FONT_SIZE"
        /**
         * String
         */
        const val PREF_KEY_CURRENT_LIVE_URL = "PREF_KEY_CURRENT_LIVE_URL"
        /**
         * Int
         */
        const val PREF_KEY_FORCE_UPDATE_APP_VERSION = "PREF_KEY_FORCE_UPDATE_APP_VERSION"

    }
}
