package com.jalvoto.jalvoto_android.api;

import java.util.concurrent.TimeUnit;

import oi.a_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.o0_2;
import retrofit2.p0_2;

/**
 * Holds one lazily built p0_2 that every caller shares for the life of the process. The first
 * getClient call builds it, and later calls return that same object.
 */
public final class RemoteConfigApiClient {

    public static final RemoteConfigApiClient INSTANCE = new RemoteConfigApiClient();

    private static p0_2 retrofit = null;

    private RemoteConfigApiClient() {
    }

    public final p0_2 getClient() {
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(null, 1, null);
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(logging)
                    .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
            // The null check is repeated under the class lock so that two threads that both saw
            // null still build only one instance.
            synchronized (RemoteConfigApiClient.class) {
                if (retrofit == null) {
                    o0_2 builder = new o0_2();
                    builder.a("https://remote-config.example/");
                    builder.c.add(a_2.c());
                    builder.c(httpClient.build());
                    retrofit = builder.b();
                }
            }
        }
        return retrofit;
    }
}
