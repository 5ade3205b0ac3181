package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.g_2
import kotlinx.coroutines.flow.FlowCollector

class AppOpenCountCollector(
    private val collector: FlowCollector<Int>,
    private val repo: DatastoreRepo
) : FlowCollector<g_2> {
    override suspend fun emit(value: g_2) {
        // A null lookup emits 0, so downstream never receives null and always gets one count.
        val opeSent = value.c(repo.APP_OPEN_COUNT) ?: 0
        collector.emit(opeSent)
    }
}
