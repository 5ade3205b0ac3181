/*
 * Forwards the SELECTED_CITY value of every Preferences snapshot, falling back to "istanbul" when
 * the key is missing, so downstream never sees null.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SelectedCityCollector(
    private val collector: FlowCollector<String>,
    private val repo: DatastoreRepo
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val selectedCity = value[repo.SELECTED_CITY] ?: "istanbul"
        collector.emit(selectedCity)
    }
}
