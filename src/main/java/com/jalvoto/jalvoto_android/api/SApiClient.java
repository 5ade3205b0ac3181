/*
 * Lazily creates one p0_2 and caches it in a static field, so each later getClient call returns
 * the same object. The first call builds an OkHttp client with body-level logging, the caller's
 * connect timeout and a 30-second read timeout. Under a double-checked class lock, it hands that
 * client and the action endpoint from Constants to an o0_2.
 */
package com.jalvoto.jalvoto_android.api;

import com.jalvoto.jalvoto_android.constants.Constants;

import java.util.concurrent.TimeUnit;

import oi.a_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.o0_2;
import retrofit2.p0_2;

public final class SApiClient {

    public static final SApiClient INSTANCE = new SApiClient();

    private static p0_2 retrofit = null;

    private SApiClient() {
    }

    /**
     * Only the call that performs the build uses timeOut; any value passed afterwards has no
     * effect.
     */
    public final p0_2 getClient(int timeOut) {
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(null, 1, null);
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(logging)
                    .connectTimeout(timeOut, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
            // The repeated null check stops two threads that both passed the first check from
            // creating two objects.
            synchronized (SApiClient.class) {
                if (retrofit == null) {
                    o0_2 builder = new o0_2();
                    builder.a(Constants.Companion.getACTION_ENDPOINT());
                    builder.c.add(a_2.c());
                    builder.c(httpClient.build());
                    retrofit = builder.b();
                }
            }
        }
        return retrofit;
    }
}
