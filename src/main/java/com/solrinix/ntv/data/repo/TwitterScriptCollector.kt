package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.g_2
import kotlinx.coroutines.flow.FlowCollector

class TwitterScriptCollector(
    private val collector: FlowCollector<String>,
    private val repo: DatastoreRepo
) : FlowCollector<g_2> {
    override suspend fun emit(value: g_2) {
        // A null lookup becomes an empty string, so the emitted value is never null.
        val _twitterScript = value.c(repo.TWITTER_SCRIPT) ?: ""
        collector.emit(_twitterScript)
    }
}
