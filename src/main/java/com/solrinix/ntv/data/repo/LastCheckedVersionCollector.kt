package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.g_2
import kotlinx.coroutines.flow.FlowCollector

class LastCheckedVersionCollector(
    private val collector: FlowCollector<Int>,
    private val repo: DatastoreRepo
) : FlowCollector<g_2> {
    override suspend fun emit(value: g_2) {
        // A null lookup emits 0, so an unset value reads the same as zero.
        val clicked = value.c(repo.LAST_CHECKED_VERSION) ?: 0
        collector.emit(clicked)
    }
}
