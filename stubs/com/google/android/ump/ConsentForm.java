// Stand-in for Google UMP's ConsentForm (the User Messaging Platform is not served here): only the
// listener that a dismissed form calls.
package com.google.android.ump;

/**
 * Lacks the library's show method.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
