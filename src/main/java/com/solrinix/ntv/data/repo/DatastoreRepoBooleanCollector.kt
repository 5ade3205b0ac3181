package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the "my page configured" flag, defaulting to false
class DatastoreRepoBooleanCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val repo: DatastoreRepo
) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        // The cast throws ClassCastException if the upstream flow emits anything other than
        // Preferences.
        val preferences = value as Preferences

        // A missing key yields false.
        val isPageConfigured = preferences[repo.MY_PAGE_CONFIGURED] ?: false

        collector.emit(isPageConfigured)
    }
}
