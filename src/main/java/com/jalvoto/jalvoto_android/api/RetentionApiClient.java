package com.jalvoto.jalvoto_android.api;

import java.util.concurrent.TimeUnit;

import oi.a_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.o0_2;
import retrofit2.p0_2;

public final class RetentionApiClient {

    public static final RetentionApiClient INSTANCE = new RetentionApiClient();

    private static p0_2 retrofit = null;

    private RetentionApiClient() {
    }

    /**
     * timeOut sets only the connect timeout, in seconds, and only on the first call. Later calls
     * return the cached client and ignore it, so calling with 5 and then 60 leaves 5. The read
     * timeout is always 30.
     */
    public final p0_2 getClient(int timeOut) {
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(null,1,null);
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(logging)
                    .connectTimeout(timeOut, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
            // The second null check under the class lock keeps concurrent first calls from
            // building two clients.
            synchronized (RetentionApiClient.class) {
                if (retrofit == null) {
                    o0_2 builder = new o0_2();
                    builder.a("https://retention.example/");
                    builder.c.add(a_2.c());
                    builder.c(httpClient.build());
                    retrofit = builder.b();
                }
            }
        }
        return retrofit;
    }
}
