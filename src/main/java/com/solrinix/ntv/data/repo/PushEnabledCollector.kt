/*
 * Forwards each Preferences snapshot downstream as its PUSH_ENABLED value, and emits false when
 * that key has never been written.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PushEnabledCollector constructor(
    private val downstream: FlowCollector<Boolean>,
    private val repo: DatastoreRepo
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[repo.PUSH_ENABLED] ?: false)
    }
}
