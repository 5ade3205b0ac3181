package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.g_2
import kotlinx.coroutines.flow.FlowCollector

class SelectedCityCollector(
    private val collector: FlowCollector<String>,
    private val repo: DatastoreRepo
) : FlowCollector<g_2> {
    override suspend fun emit(value: g_2) {
        // When the lookup gives null, "istanbul" is emitted instead, so downstream always receives
        // a city.
        val _selectedCity = value.c(repo.SELECTED_CITY) ?: "istanbul"
        collector.emit(_selectedCity)
    }
}
