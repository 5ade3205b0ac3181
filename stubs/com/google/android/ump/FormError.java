// Stand-in for Google UMP's FormError (the User Messaging Platform is not served here): why a consent
// update or form failed; the stand-in never fails.
package com.google.android.ump;

/**
 * No error code or message, unlike the library's.
 */
public final class FormError {
    private FormError() {
    }
}
