// Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads is not served here): a request that the
// stand-in views answer with "no fill", so its targeting is taken and not kept.
package com.google.android.gms.ads.admanager;

import java.util.List;

public final class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder {
        /**
         * Drops the targeting, which the library's builder keeps.
         */
        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
