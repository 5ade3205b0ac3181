/*
 * Keeps only the Set-Cookie and Set-Cookie2 entries, in any letter case, from a response header
 * map. It filters their raw values by cookie name against a UserTrackingStrategy. Unlike on the
 * request side, values are never parsed into Cookie objects: each header string is kept or dropped
 * whole, attributes included. allowedBy returns a new instance with the same keys, each holding a
 * possibly empty list.
 */
package com.gemius.sdk.internal.communication.cookie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gemius.sdk.internal.log.SDKLog;
import com.gemius.sdk.internal.usertracking.strategy.UserTrackingStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * (Outgoing) response cookies as a container for a list of cookies that can be filtered out
 * or asserted against specified user tracking strategy.
 */
public class ResponseCookies {

    private static final String TAG = "ResponseCookies";

    /**
     * Keys keep their original case, so "Set-Cookie" and "set-cookie" can appear as separate
     * entries.
     */
    private final Map<String, List<String>> cookieHeaders;

    private boolean isResponseCookieHeaderName(@NonNull String key) {
        return key.equalsIgnoreCase("Set-Cookie2") || key.equalsIgnoreCase("Set-Cookie");
    }

    @NonNull
    private Map<String, List<String>> getCookieHeaders(
            @Nullable Map<String, List<String>> headers) {
        Map<String, List<String>> cookieHeadersMap = new HashMap<>();

        if (headers != null) {
            for (String key : headers.keySet()) {
                // A null key is skipped before the name check, which would otherwise throw on
                // key.equalsIgnoreCase.
                if (key != null && isResponseCookieHeaderName(key)) {
                    // Value lists are stored by reference and may be null. getHeaderValues and
                    // allowedByTrackingStrategy both skip null lists and null values.
                    cookieHeadersMap.put(key, headers.get(key));
                }
            }
        }

        return cookieHeadersMap;
    }

    public ResponseCookies(@Nullable Map<String, List<String>> headers) {
        this.cookieHeaders = getCookieHeaders(headers);
    }

    @NonNull
    public Map<String, List<String>> asMap() {
        // Returns the internal map itself, so a caller who changes it also changes this instance
        // and its equality.
        return cookieHeaders;
    }

    @NonNull
    public List<String> getHeaderValues() {
        List<String> values = new ArrayList<>();
        for (List<String> headerValues : cookieHeaders.values()) {
            if (headerValues == null) {
                continue;
            }
            for (String value : headerValues) {
                if (value != null) {
                    values.add(value);
                }
            }
        }
        return values;
    }

    @NonNull
    private List<String> allowedByTrackingStrategy(@Nullable List<String> headerValues,
                                                   @NonNull UserTrackingStrategy userTrackingStrategy) {
        List<String> allowedCookieHeaders = new ArrayList<>();

        if (headerValues != null) {
            for (String header : headerValues) {
                if (header == null) {
                    continue;
                }

                // The name is everything before the first '=', untrimmed: "SID=abc; Path=/" yields
                // "SID". A value with no '=' is dropped rather than passed to the strategy.
                int index = header.indexOf('=');
                if (index < 0) {
                    continue;
                }

                String cookieName = header.substring(0, index);
                if (userTrackingStrategy.isCookieAllowed(cookieName)) {
                    SDKLog.v(TAG, "Allow cookie: " + cookieName);
                    allowedCookieHeaders.add(header);
                } else {
                    SDKLog.v(TAG, "Disallow cookie: " + cookieName);
                }
            }
        }

        return allowedCookieHeaders;
    }

    @NonNull
    public ResponseCookies allowedBy(@NonNull UserTrackingStrategy userTrackingStrategy) {
        Map<String, List<String>> allowedCookieHeaders = new HashMap<>();

        for (Map.Entry<String, List<String>> entry : cookieHeaders.entrySet()) {
            List<String> allowedHeaders =
                    allowedByTrackingStrategy(entry.getValue(), userTrackingStrategy);
            // A key is kept even when all its values are disallowed, so the result maps it to an
            // empty list instead of leaving it out.
            allowedCookieHeaders.put(entry.getKey(), allowedHeaders);
        }

        // The constructor filters the keys again, and they all pass because they came from an
        // already filtered map.
        return new ResponseCookies(allowedCookieHeaders);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ResponseCookies that = (ResponseCookies) other;
        return Objects.equals(cookieHeaders, that.cookieHeaders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cookieHeaders);
    }

}
