/*
 * Maps each Preferences snapshot to its APP_OPEN_COUNT value and forwards it, emitting 0 when the
 * key is unset, once per snapshot.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppOpenCountCollector(
    private val collector: FlowCollector<Int>,
    private val repo: DatastoreRepo
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val appOpenCount = value[repo.APP_OPEN_COUNT] ?: 0
        collector.emit(appOpenCount)
    }
}
