// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android.tblnative

import com.cyratra.android.TBLPublisherInfo
import com.cyratra.android.listeners.TBLNativeListener

/** The recommendation page of one article. */
class TBLNativePage(sourceType: String, pageUrl: String?) {
    fun build(placement: String, publisherInfo: TBLPublisherInfo, requestData: TBLRequestData, listener: TBLNativeListener) =
        TBLNativeUnit()
}
