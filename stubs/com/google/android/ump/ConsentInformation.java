// Stand-in for Google UMP's ConsentInformation (the User Messaging Platform is not served here): with
// no consent form to show, an updated consent state lets ads be requested.
package com.google.android.ump;

import android.app.Activity;

/**
 * The library's interface also reports consent status and can reset it.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
