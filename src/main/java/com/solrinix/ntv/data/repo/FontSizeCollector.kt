/*
 * Forwards each Preferences snapshot downstream as its FONT_SIZE_KEY value, and emits 1.0f when
 * that key is absent.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class FontSizeCollector(
    private val downstream: FlowCollector<Float>,
    private val repo: DatastoreRepo,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[repo.FONT_SIZE_KEY] ?: 1.0f)
    }
}
