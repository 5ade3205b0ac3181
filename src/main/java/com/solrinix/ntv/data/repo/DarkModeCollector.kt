/*
 * Forwards each Preferences snapshot downstream as its DARK_MODE value, and emits 0 when that key
 * has never been written.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class DarkModeCollector constructor(
    private val downstream: FlowCollector<Int>,
    private val repo: DatastoreRepo,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[repo.DARK_MODE] ?: 0)
    }
}
