/*
 * Emits the WIDGET_URL value of each Preferences snapshot to the wrapped collector, substituting
 * an empty string when no URL is stored.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WidgetUrlCollector(
    private val collector: FlowCollector<String>,
    private val repo: DatastoreRepo
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val widgetUrl = value[repo.WIDGET_URL] ?: ""
        collector.emit(widgetUrl)
    }
}
