package com.jalvoto.jalvoto_android.api;

import java.util.concurrent.TimeUnit;

import oi.a_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.o0_2;
import retrofit2.p0_2;

public final class SubscriptionApiClient {

    private static p0_2 retrofit = null;

    public static final SubscriptionApiClient INSTANCE = new SubscriptionApiClient();

    private SubscriptionApiClient() {}

    /**
     * Only the first call's timeOut reaches the connect timeout. Once built, the client is
     * returned as is, so later values are ignored, and the read timeout stays at 30 seconds.
     */
    public final p0_2 getClient(int timeOut){
        if (retrofit==null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(null, 1, null);
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(logging)
                    .connectTimeout(timeOut, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            // This second check inside the lock keeps two threads that both saw null from each
            // building a client.
            synchronized (SubscriptionApiClient.class) {
                if (retrofit == null) {
                    o0_2 builder = new o0_2();
                    builder.a("https://subscription.example/");
                    builder.c.add(a_2.c());
                    builder.c(httpClient.build());
                    retrofit = builder.b();
                }
            }
        }
        return retrofit;
    }
}
