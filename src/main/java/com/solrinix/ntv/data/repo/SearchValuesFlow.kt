/*
 * Turns a Preferences flow into a flow of search-history sets. Each collect call wraps the
 * caller's collector in a new SearchValuesCollector and subscribes upstream.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchValuesFlow(
    private val upstream: Flow<Preferences>,
    private val repo: DatastoreRepo,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(SearchValuesCollector(collector, repo))
    }
}
