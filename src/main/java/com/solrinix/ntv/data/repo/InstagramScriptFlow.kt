/*
 * Turns a Preferences flow into a Flow<String> of INSTAGRAM_SCRIPT values; each collect call
 * builds a fresh InstagramScriptCollector around the caller's collector.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstagramScriptFlow(
    private val flow: Flow<Preferences>,
    private val repo: DatastoreRepo
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(InstagramScriptCollector(collector, repo))
    }
}
