/*
 * Emits the TWITTER_SCRIPT value from each incoming Preferences snapshot, or an empty string when
 * unset, to the wrapped String collector, one emission per snapshot.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TwitterScriptCollector(
    private val collector: FlowCollector<String>,
    private val repo: DatastoreRepo
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val twitterScript = value[repo.TWITTER_SCRIPT] ?: ""
        collector.emit(twitterScript)
    }
}
