/*
 * Wraps an OkHttp HttpLoggingInterceptor and sets its level again on every request, so a change to
 * Config logging takes effect on the next call. BODY is used while logging is enabled and NONE
 * otherwise.
 */
package com.gemius.sdk.internal.communication.api;

import com.gemius.sdk.Config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTP interceptor for injecting {@link HttpLoggingInterceptor} delegate.
 */
public class GemiusHttpLoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor delegate;

    public GemiusHttpLoggingInterceptor(HttpLoggingInterceptor delegate) {
        this.delegate = delegate;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (Config.isLoggingEnabled()) {
            delegate.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            delegate.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        return delegate.intercept(chain);
    }
}
