/*
 * Reads LAST_CHECKED_VERSION from each Preferences snapshot, substituting 0 when unset, and
 * forwards that Int to the wrapped collector, even if unchanged.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastCheckedVersionCollector(
    private val collector: FlowCollector<Int>,
    private val repo: DatastoreRepo
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val lastCheckedVersion = value[repo.LAST_CHECKED_VERSION] ?: 0
        collector.emit(lastCheckedVersion)
    }
}
