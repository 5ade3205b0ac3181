/*
 * Maps a Preferences flow to an Int flow. Each collect call wraps the caller's collector in a new
 * DarkModeCollector and subscribes upstream.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DarkModeFlow(
    private val upstream: Flow<Preferences>,
    private val repo: DatastoreRepo,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DarkModeCollector(collector, repo))
    }
}
