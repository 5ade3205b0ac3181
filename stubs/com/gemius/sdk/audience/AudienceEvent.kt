// Stand-in for the Gemius audience SDK's page-view event (com.gemius.sdk.audience), which is not
// served here: sendEvent writes the view to the log; nothing is sent.
package com.gemius.sdk.audience

import android.content.Context
import android.util.Log

class AudienceEvent(val context: Context, val scriptIdentifier: String) {
    fun sendEvent() {
        Log.d("Gemius", "page view $scriptIdentifier")
    }
}
