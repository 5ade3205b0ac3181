/*
 * During a DataStore edit, writes the given history set without searchKey to SEARCH_VALUES. If
 * searchKey is not in that set, the preferences are left unchanged.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.MutablePreferences

internal class RemoveSearchValueAction(
    private val searchHistory: Set<String>,
    private val searchKey: String,
    private val repo: DatastoreRepo,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        if (searchHistory.contains(searchKey)) {
            preferences[repo.SEARCH_VALUES] =
                searchHistory.minus(searchKey)
        }
    }
}
