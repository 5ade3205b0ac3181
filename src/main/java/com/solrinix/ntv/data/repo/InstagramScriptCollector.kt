package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.g_2
import kotlinx.coroutines.flow.FlowCollector

class InstagramScriptCollector(
    private val collector: FlowCollector<String>,
    private val repo: DatastoreRepo
) : FlowCollector<g_2> {
    override suspend fun emit(value: g_2) {
        // A null lookup becomes an empty string, keeping one non-null emission per upstream value.
        val _instagramScript = value.c(repo.INSTAGRAM_SCRIPT) ?: ""
        collector.emit(_instagramScript)
    }
}
