/*
 * Logs a Firebase Analytics event under the given name with an empty parameter bundle, so the name
 * is the only data sent.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase events that are counted by name alone, such as each live stream opened from a push.
 */
object AnalyticsHelper {
    fun init(context: Context, eventName: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, Bundle())
    }
}
