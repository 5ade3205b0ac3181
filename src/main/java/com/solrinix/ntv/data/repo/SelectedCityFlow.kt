/*
 * Wraps a Preferences flow as a Flow<String> of selected cities; each collect call subscribes
 * upstream through its own SelectedCityCollector.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedCityFlow(
    private val flow: Flow<Preferences>,
    private val repo: DatastoreRepo
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(SelectedCityCollector(collector, repo))
    }
}
