/*
 * Presents a Preferences flow as a Flow<Int> of open counts; each collect call collects the
 * upstream flow through a new AppOpenCountCollector.
 */
package com.solrinix.ntv.data.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppOpenCountFlow(
    private val flow: Flow<Preferences>,
    private val repo: DatastoreRepo
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(AppOpenCountCollector(collector, repo))
    }
}
