/*
 * Creates, on first use, a single Retrofit for the subscription base URL with Gson conversion, and
 * returns that cached instance from then on. Its OkHttp client logs bodies, uses the caller's
 * connect timeout and reads for at most 30 seconds.
 */
package com.jalvoto.jalvoto_android.api;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class SubscriptionApiClient {

    private static Retrofit retrofit = null;

    public static final SubscriptionApiClient INSTANCE = new SubscriptionApiClient();

    private SubscriptionApiClient() {}

    /**
     * The timeout is fixed by whichever call builds the client: getClient(15) followed by
     * getClient(45) keeps the 15-second connect timeout.
     */
    public final Retrofit getClient(int timeOut){
        if (retrofit==null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(logging)
                    .connectTimeout(timeOut, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            // Two threads can both see null above and each make an OkHttp builder, but only the
            // first to enter this lock builds the Retrofit; the other's builder is discarded.
            synchronized (SubscriptionApiClient.class) {
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl("https://subscription.example/");
                    builder.addConverterFactory(GsonConverterFactory.create());
                    builder.client(httpClient.build());
                    retrofit = builder.build();
                }
            }
        }
        return retrofit;
    }
}
