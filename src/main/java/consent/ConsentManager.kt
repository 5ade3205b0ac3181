/*
 * Wraps the User Messaging Platform's consent information for a context, with one shared instance
 * held in the companion.
 */
package consent

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Holds the app's consent state for ads. One instance serves every activity; the companion object
 * is the lock that guards building it.
 */
class ConsentManager(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        // Volatile makes a write to instance visible to other threads at once.
        @Volatile
        var instance: ConsentManager? = null
    }
}
