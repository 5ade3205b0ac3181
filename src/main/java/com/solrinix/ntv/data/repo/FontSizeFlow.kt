/*
 * Maps a Preferences flow to a Float flow. Each collect call wraps the caller's collector in a new
 * FontSizeCollector and subscribes upstream.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FontSizeFlow(
    private val upstream: Flow<Preferences>,
    private val repo: DatastoreRepo,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect(FontSizeCollector(collector, repo))
    }
}
