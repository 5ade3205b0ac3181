/*
 * Holds request cookie headers as a map from header name to values and converts between that map
 * and a list of name/value cookies. getCookies splits each "Cookie" value on ';' and each item on
 * its first '='. The list constructor joins cookies back into one "Cookie" value. allowedBy runs
 * that round trip, keeps only the names the UserTrackingStrategy accepts, and returns a new
 * instance. Equality compares the stored maps.
 */
package com.gemius.sdk.internal.communication.cookie;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gemius.sdk.internal.log.SDKLog;
import com.gemius.sdk.internal.usertracking.strategy.UserTrackingStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * (Incoming) request cookies as a container for a list of cookies that can be filtered out
 * or asserted against specified user tracking strategy.
 */
public class RequestCookies {

    private static final String TAG = "RequestCookies";

    /**
     * getCookieHeaderValues looks up this exact key, so in a case-sensitive map a lowercase
     * "cookie" entry is not found.
     */
    private static final String COOKIE = "Cookie";

    /**
     * Holds either the caller's map, stored without copying, or a map built from cookies that
     * holds only the "Cookie" key.
     */
    private final Map<String, List<String>> cookieHeaders;

    @NonNull
    private Map<String, List<String>> ensureNotNull(
            @Nullable Map<String, List<String>> headers) {
        return headers == null ? Collections.emptyMap() : headers;
    }

    @NonNull
    private String ensureNotNull(@Nullable String value) {
        return value == null ? "" : value;
    }

    @NonNull
    private List<Cookie> parseCookies(@NonNull String[] strings) {
        List<Cookie> requestCookies = new ArrayList<>();

        for (String item : strings) {
            // Splitting on the first '=' only keeps the rest of the text as the value, so
            // "a=b=c" yields value "b=c" and "a=" yields an empty value. Items without '=',
            // such as "a", give fewer than two parts and are skipped.
            String[] parts = item.trim().split("=", 2);

            if (parts.length < 2) {
                SDKLog.e(TAG, "Unexpected cookie format: " + item);
                continue;
            }

            // The item is trimmed before the split but its parts are not, so "a = b" gives name "a
            // " and value " b".
            String key = ensureNotNull(parts[0]);
            String value = ensureNotNull(parts[1]);

            requestCookies.add(new Cookie(key, value));
        }

        return requestCookies;
    }

    @NonNull
    private Map<String, List<String>> toCookieHeadersMap(@NonNull List<Cookie> cookies) {
        Map<String, List<String>> cookieHeadersMap = new HashMap<>();

        // An empty list still stores the key with an empty list. Such an instance is therefore not
        // equal to one built from a null or empty header map, although both return no header
        // values.
        if (cookies.isEmpty()) {
            cookieHeadersMap.put(COOKIE, Collections.emptyList());
        } else {
            List<String> cookieHeaderValues = new ArrayList<>();

            for (Cookie cookie : cookies) {
                cookieHeaderValues.add(cookie.getName() + "=" + cookie.getValue());
            }

            // Cookies a=1 and b=2 become the single value "a=1; b=2".
            String cookieHeaderValue = TextUtils.join("; ", cookieHeaderValues);
            cookieHeadersMap.put(COOKIE, Collections.singletonList(cookieHeaderValue));
        }

        return cookieHeadersMap;
    }

    public RequestCookies(@Nullable Map<String, List<String>> cookieHeaders) {
        this.cookieHeaders = ensureNotNull(cookieHeaders);
    }

    public RequestCookies(@NonNull List<Cookie> requestCookies) {
        cookieHeaders = toCookieHeadersMap(requestCookies);
    }

    @NonNull
    public List<String> getCookieHeaderValues() {
        List<String> values = cookieHeaders.get(COOKIE);
        return values != null ? values : Collections.emptyList();
    }

    @NonNull
    public List<Cookie> getCookies() {
        List<Cookie> requestCookies = new ArrayList<>();

        List<String> cookieHeaderValues = getCookieHeaderValues();
        if (!cookieHeaderValues.isEmpty()) {
            for (String cookieHeaderValue : cookieHeaderValues) {
                // String.split drops trailing empty strings, so only values made solely of ';'
                // (such as ";;") give length 0. An empty value gives [""], which parseCookies logs
                // and skips.
                String[] cookies = cookieHeaderValue.split(";");

                if (cookies.length == 0) {
                    continue;
                }

                requestCookies.addAll(parseCookies(cookies));
            }
        }

        return requestCookies;
    }

    /**
     * The result always holds one joined "Cookie" value. Even when every cookie is allowed, input
     * "a=1;b=2" comes back as "a=1; b=2", and several header values merge into one, so the result
     * need not equal the original.
     */
    public RequestCookies allowedBy(@NonNull UserTrackingStrategy userTrackingStrategy) {
        List<Cookie> allowedCookies = new ArrayList<>();

        for (Cookie cookie : getCookies()) {
            String cookieName = cookie.getName();
            if (userTrackingStrategy.isCookieAllowed(cookieName)) {
                SDKLog.v(TAG, "Allow cookie: " + cookieName);
                allowedCookies.add(cookie);
            } else {
                SDKLog.v(TAG, "Disallow cookie: " + cookieName);
            }
        }

        return new RequestCookies(allowedCookies);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RequestCookies that = (RequestCookies) other;
        return Objects.equals(cookieHeaders, that.cookieHeaders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cookieHeaders);
    }

}
