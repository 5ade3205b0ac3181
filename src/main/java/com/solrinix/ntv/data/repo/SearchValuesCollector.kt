/*
 * Forwards each Preferences snapshot downstream as its SEARCH_VALUES set, and emits an empty set
 * when that key has never been written.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SearchValuesCollector(
    private val downstream: FlowCollector<Set<String>>,
    private val repo: DatastoreRepo,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[repo.SEARCH_VALUES] ?: emptySet())
    }
}
