/*
 * Orders tournaments by ascending Broadage id; compareValues puts a null tournament or null id
 * first.
 */
package com.solrinix.ntv.screens.team

import com.solrinix.ntv.data.remote.apimodel.home.ApiTeam

class BroadageIdComparator : Comparator<ApiTeam.Tournament?> {
    override fun compare(o1: ApiTeam.Tournament?, o2: ApiTeam.Tournament?): Int {
        return compareValues(o1?.broadageId, o2?.broadageId)
    }
}
