/*
 * Builds one OkHttpClient that carries RequestInterceptor and two named Retrofit instances on top
 * of it, which differ only in host. Each service is created from the instance its qualifier names.
 * The client and both Retrofits are singletons, but the service providers are unscoped, so each
 * injection calls create again on the shared Retrofit.
 */
package com.solrinix.ntv.data.remote.api

import com.solrinix.ntv.player.api.LiveTVService
import com.solrinix.ntv.player.api.VideoService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Named
import javax.inject.Singleton

/**
 * The HTTP client and the Retrofit services: the config files (force update, live stream) come
 * from the config host, everything else from the content API host (see [ApiHosts]).
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    /**
     * Requests to both hosts pass through this interceptor, so all of them ask for JSON.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(requestInterceptor: RequestInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(requestInterceptor).build()

    @Provides
    @Singleton
    @Named("content")
    fun provideContentRetrofit(client: OkHttpClient): Retrofit = retrofit(client, ApiHosts.host("https://api.newsapp.example"))

    @Provides
    @Singleton
    @Named("config")
    fun provideConfigRetrofit(client: OkHttpClient): Retrofit = retrofit(client, ApiHosts.host("https://forceupdate.example"))

    /**
     * Relative paths resolve under baseUrl only if it ends in a slash; host has none, so one is
     * added here. Response bodies are decoded with Gson.
     */
    private fun retrofit(client: OkHttpClient, host: String): Retrofit = Retrofit.Builder()
        .baseUrl("$host/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    fun provideContentService(@Named("content") retrofit: Retrofit): ContentService = retrofit.create(ContentService::class.java)

    @Provides
    fun provideMenuService(@Named("content") retrofit: Retrofit): MenuService = retrofit.create(MenuService::class.java)

    @Provides
    fun providePagesService(@Named("content") retrofit: Retrofit): PagesService = retrofit.create(PagesService::class.java)

    @Provides
    fun provideTwitterService(@Named("content") retrofit: Retrofit): TwitterService = retrofit.create(TwitterService::class.java)

    /**
     * The player's video and live services also go to the content host.
     */
    @Provides
    fun provideVideoService(@Named("content") retrofit: Retrofit): VideoService = retrofit.create(VideoService::class.java)

    @Provides
    fun provideLiveTVService(@Named("content") retrofit: Retrofit): LiveTVService = retrofit.create(LiveTVService::class.java)

    /**
     * The only service built on the config host.
     */
    @Provides
    fun provideForceUpdateService(@Named("config") retrofit: Retrofit): ForceUpdateService = retrofit.create(ForceUpdateService::class.java)
}
