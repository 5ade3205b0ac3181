/*
 * Keeps app settings in a Preferences DataStore: theme mode, font scale, last checked version,
 * search history, an app-open counter, two script strings, push and page flags, a widget URL and a
 * city. Every key has a Flow that maps the DataStore's data to that key's value, with a default
 * when it is unset. Nine keys have a suspend setter that writes the value in one edit transaction.
 * Search history and the open counter first take a one-shot snapshot with first() or
 * firstOrNull(), then write a value derived from it.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * All flows below derive from the one dataStore.data stream, so each of them emits again whenever
 * any key in the file changes.
 */
class DatastoreRepo @Inject constructor(private val dataStore: DataStore<Preferences>) {
    //Preference keys
    internal val DARK_MODE = intPreferencesKey("dark_mode_key")
    /**
     * These name strings are what is persisted on disk; changing one makes the stored value
     * unreachable, and its getter falls back to the default.
     */
    internal val FONT_SIZE_KEY = floatPreferencesKey("font_size")
    internal val LAST_CHECKED_VERSION = intPreferencesKey("last_checked_version")
    /**
     * Stored as a set, so the same query can't appear twice.
     */
    internal val SEARCH_VALUES = stringSetPreferencesKey("search_values")
    internal val APP_OPEN_COUNT = intPreferencesKey("app_open_count")
    internal val TWITTER_SCRIPT = stringPreferencesKey("twitter_script")
    internal val INSTAGRAM_SCRIPT = stringPreferencesKey("instagram_script")
    internal val PUSH_ENABLED = booleanPreferencesKey("push_enabled")
    internal val MY_PAGE_CONFIGURED = booleanPreferencesKey("my_page_configured")
    internal val WIDGET_URL = stringPreferencesKey("widget_url")
    internal val SELECTED_CITY = stringPreferencesKey("selected_city")

    //Preference flows
    val getSearchValues: Flow<Set<String>> = dataStore.data.map { prefs ->
        prefs[SEARCH_VALUES] ?: emptySet()
    }
    /**
     * Falls back to a scale of 1 until setFontSize has been called.
     */
    val getFontSize: Flow<Float> = dataStore.data.map { prefs ->
        prefs[FONT_SIZE_KEY] ?: 1f
    }
    /**
     * No plain setter exists for this counter; only showPushPermissionDialog writes it.
     */
    val getAppOpenCount: Flow<Int> = dataStore.data.map { prefs ->
        prefs[APP_OPEN_COUNT] ?: 0
    }
    /**
     * Falls back to the "istanbul" slug until setCity has been called.
     */
    val getCity: Flow<String> = dataStore.data.map { prefs ->
        prefs[SELECTED_CITY] ?: "istanbul"
    }
    /**
     * An empty string means no script has been stored yet.
     */
    val getTwitterScript: Flow<String> = dataStore.data.map { prefs ->
        prefs[TWITTER_SCRIPT] ?: ""
    }
    val getInstagramScript: Flow<String> = dataStore.data.map { prefs ->
        prefs[INSTAGRAM_SCRIPT] ?: ""
    }
    val getVersion: Flow<Int> = dataStore.data.map { prefs ->
        prefs[LAST_CHECKED_VERSION] ?: 0
    }
    val getWidgetUrl: Flow<String> = dataStore.data.map { prefs ->
        prefs[WIDGET_URL] ?: ""
    }
    val getMyPageState: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[MY_PAGE_CONFIGURED] ?: false
    }
    /**
     * setDarkMode accepts any Int, and no range check is made in this class.
     */
    val getDarkMode: Flow<Int> = dataStore.data.map { prefs ->
        prefs[DARK_MODE] ?: 0
    }
    val getPushEnabled: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[PUSH_ENABLED] ?: false
    }

    //Data store set methods
    suspend fun addSearchValue(value: String) {
        // The history keeps at most nine values; a repeated value moves to the end.
        val currentValues = Ref.ObjectRef<List<String>>().apply { element = getSearchValues.first().toList() }
        // The snapshot was read before this transaction opened; the action receives it together
        // with this repository and the preferences being edited.
        dataStore.edit { preferences ->
            AddSearchValueAction(value, currentValues, this)(preferences)
        }
    }
    suspend fun removeSearchValue(value: String) {
        // first() suspends until the current preferences are emitted once, then stops collecting.
        val currentValues = getSearchValues.first()
        // Removing a value that is absent leaves the set unchanged, but it is still written back.
        dataStore.edit { preferences ->
            preferences[SEARCH_VALUES] = currentValues - value
        }
    }
    /**
     * The slug is stored as given, without any check against a list of cities.
     */
    suspend fun setCity(id: String) {
        dataStore.edit { preferences ->
            preferences[SELECTED_CITY] = id
        }
    }
    suspend fun setDarkMode(mode: Int) {
        dataStore.edit { preferences ->
            preferences[DARK_MODE] = mode
        }
    }
    suspend fun setFontSize(fontSize: Float) {
        dataStore.edit { preferences ->
            preferences[FONT_SIZE_KEY] = fontSize
        }
    }
    suspend fun setInstagramScript(script: String) {
        dataStore.edit { preferences ->
            preferences[INSTAGRAM_SCRIPT] = script
        }
    }
    suspend fun setMyPageState(isConfigured: Boolean) {
        dataStore.edit { preferences ->
            preferences[MY_PAGE_CONFIGURED] = isConfigured
        }
    }
    suspend fun setPushEnabled(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[PUSH_ENABLED] = enabled
        }
    }
    suspend fun setTwitterScript(script: String) {
        dataStore.edit { preferences ->
            preferences[TWITTER_SCRIPT] = script
        }
    }
    suspend fun setVersion(version: Int) {
        dataStore.edit { preferences ->
            preferences[LAST_CHECKED_VERSION] = version
        }
    }
    suspend fun setWidgetUrl(url: String) {
        dataStore.edit { preferences ->
            preferences[WIDGET_URL] = url
        }
    }
    // Counts app opens; the dialog is shown on every seventh open, starting with the first
    suspend fun showPushPermissionDialog(): Boolean {
        // firstOrNull() is null only if the flow completes without emitting; the 0 fallback then
        // treats this as the first open.
        val appOpenCount = getAppOpenCount.firstOrNull() ?: 0
        dataStore.edit { preferences ->
            preferences[APP_OPEN_COUNT] = appOpenCount + 1
        }
        // The check uses the count from before the increment: stored counts 0, 7 and 14 return
        // true, while count 6 writes 7 and returns false.
        return appOpenCount % 7 == 0
    }
}
