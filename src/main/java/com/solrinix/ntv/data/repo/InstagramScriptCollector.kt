/*
 * Forwards the INSTAGRAM_SCRIPT value of every incoming Preferences snapshot, or an empty string
 * when unset, so the downstream collector never receives null.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class InstagramScriptCollector(
    private val collector: FlowCollector<String>,
    private val repo: DatastoreRepo
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val instagramScript = value[repo.INSTAGRAM_SCRIPT] ?: ""
        collector.emit(instagramScript)
    }
}
