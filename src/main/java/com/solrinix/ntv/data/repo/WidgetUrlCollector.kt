package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.g_2
import kotlinx.coroutines.flow.FlowCollector

class WidgetUrlCollector(
    private val collector: FlowCollector<String>,
    private val repo: DatastoreRepo
) : FlowCollector<g_2> {
    /**
     * A null lookup becomes an empty string, so downstream always gets one non-null value.
     */
    override suspend fun emit(value: g_2) {
        val clicked = value.c(repo.WIDGET_URL) ?: ""
        collector.emit(clicked)
    }
}
