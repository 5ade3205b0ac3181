/*
 * Adds a search key to the stored search history during a DataStore edit, using a shared Ref that
 * holds the current history list. A null or empty key writes nothing. Otherwise the key is written
 * as the newest entry, and a repeated key is removed first, so it is moved rather than duplicated.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref

internal class AddSearchValueAction(
    private val searchKey: String?,
    private val searchHistory: Ref.ObjectRef<List<String>>,
    private val repo: DatastoreRepo,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        searchKey?.takeIf { it.isNotEmpty() }?.let {
            // Keep the history bounded and move a repeated key to the end.
            if (searchHistory.element.size > 8) {
                // The trimmed list is written back into the shared Ref. A 9-item history drops to
                // 8 here, so 9 values are stored after the key is added.
                searchHistory.element = searchHistory.element.drop(1)
            }
            if (!searchHistory.element.contains(it)) {
                preferences[repo.SEARCH_VALUES] = searchHistory.element.plus(it).toSet()
            } else {
                searchHistory.element = searchHistory.element.minus(it)
                preferences[repo.SEARCH_VALUES] = searchHistory.element.plus(it).toSet()
            }
        }
    }
}
