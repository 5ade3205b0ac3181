package com.jalvoto.jalvoto_android.api;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds one lazily built Retrofit that every caller shares for the life of the process. The first
 * getClient call builds it, and later calls return that same object.
 */
public final class RemoteConfigApiClient {

    public static final RemoteConfigApiClient INSTANCE = new RemoteConfigApiClient();

    private static Retrofit retrofit = null;

    private RemoteConfigApiClient() {
    }

    public final Retrofit getClient() {
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(logging)
                    .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
            // The null check is repeated under the class lock so that two threads that both saw
            // null still build only one instance.
            synchronized (RemoteConfigApiClient.class) {
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl("https://remote-config.example/");
                    builder.addConverterFactory(GsonConverterFactory.create());
                    builder.client(httpClient.build());
                    retrofit = builder.build();
                }
            }
        }
        return retrofit;
    }
}
