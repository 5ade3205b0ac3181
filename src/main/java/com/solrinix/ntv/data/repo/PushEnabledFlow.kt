/*
 * Maps a Preferences flow to a Boolean flow. Each collect call wraps the caller's collector in a
 * new PushEnabledCollector and subscribes upstream.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PushEnabledFlow(
    private val upstream: Flow<Preferences>,
    private val repo: DatastoreRepo
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PushEnabledCollector(collector, repo))
    }
}
