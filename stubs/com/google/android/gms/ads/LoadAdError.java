// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served here): why a load ended without an ad.
package com.google.android.gms.ads;

public final class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Google Mobile Ads gives JSON with domain and cause too.
        return code + ": " + message;
    }
}
