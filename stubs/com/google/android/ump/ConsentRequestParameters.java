// Stand-in for Google UMP's ConsentRequestParameters (the User Messaging Platform is not served here).
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    /**
     * No setters, unlike the library's builder.
     */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
