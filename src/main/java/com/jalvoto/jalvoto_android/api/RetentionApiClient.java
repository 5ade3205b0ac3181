/*
 * Lazily builds one Retrofit for a fixed base URL and keeps it in a static field, so every later
 * getClient call returns that same object. The first call sets up an OkHttp client that logs full
 * request and response bodies, connects within the caller's timeout and reads within a fixed 30
 * seconds. A double null check under the class lock guards creation.
 */
package com.jalvoto.jalvoto_android.api;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class RetentionApiClient {

    public static final RetentionApiClient INSTANCE = new RetentionApiClient();

    private static Retrofit retrofit = null;

    private RetentionApiClient() {
    }

    /**
     * timeOut only matters on the call that builds the client; later values are ignored, so
     * getClient(10) after getClient(60) still connects with a 60-second timeout.
     */
    public final Retrofit getClient(int timeOut) {
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(logging)
                    .connectTimeout(timeOut, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
            // A thread that saw null above may find the field set here by another thread, and then
            // its unused OkHttp builder is dropped.
            synchronized (RetentionApiClient.class) {
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl("https://retention.example/");
                    builder.addConverterFactory(GsonConverterFactory.create());
                    builder.client(httpClient.build());
                    retrofit = builder.build();
                }
            }
        }
        return retrofit;
    }
}
