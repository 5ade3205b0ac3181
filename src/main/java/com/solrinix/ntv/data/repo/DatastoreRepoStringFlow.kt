package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Create a wrapper class that implements Flow<String>
class DatastoreRepoStringFlow(
    private val flow: Flow<Preferences>,
    private val repo: DatastoreRepo
) : Flow<String> {

    /**
     * Each upstream preferences snapshot is handed to WidgetUrlCollector, which emits to
     * the given collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(WidgetUrlCollector(collector, repo))
    }

}
