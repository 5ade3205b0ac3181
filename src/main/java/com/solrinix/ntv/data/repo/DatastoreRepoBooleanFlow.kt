/*
 * Exposes the repo's my-page-configured flag as a Boolean flow by collecting the preferences flow
 * through a mapping collector.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Create a wrapper class that implements Flow<Boolean>
class DatastoreRepoBooleanFlow(
    private val flow: Flow<Preferences>,
    private val repo: DatastoreRepo
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call subscribes to upstream anew.
        flow.collect(DatastoreRepoBooleanCollector(collector, repo))
    }

}
