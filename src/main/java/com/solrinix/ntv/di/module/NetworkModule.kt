/*
 * Builds a Retrofit client for the older screens and wraps each generated endpoint interface in
 * its service class, so presenters call MainService, FinanceService or WeatherService rather than
 * raw endpoints. One OkHttp interceptor can send every request to another host named by a system
 * property. No provider is scoped, so each request for a service builds its own Retrofit and
 * OkHttpClient.
 */
package com.solrinix.ntv.di.module

import com.solrinix.ntv.data.network.ServiceURLs
import com.solrinix.ntv.data.network.service.FinanceService
import com.solrinix.ntv.data.network.service.MainService
import com.solrinix.ntv.data.network.service.WeatherService
import com.solrinix.ntv.data.network.serviceimpl.FinanceServiceImpl
import com.solrinix.ntv.data.network.serviceimpl.MainServiceImpl
import com.solrinix.ntv.data.network.serviceimpl.WeatherServiceImpl
import com.solrinix.ntv.data.remote.api.ApiHosts
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The older services: Rx Retrofit interfaces on the API base URL (the API setting, see ApiHosts),
 * plain-text answers as Strings, JSON through Gson.
 */
@DisableInstallInCheck // a plain Dagger module of the older screens, not installed in Hilt
@Module
class NetworkModule {

    /**
     * The slash is appended because Retrofit rejects a base URL whose path does not end in '/'.
     * Scalars is added before Gson because Retrofit asks converters in order: a String or
     * primitive return type gets the raw body, and anything else falls through to Gson.
     */
    @Provides
    fun provideBaseUrl(): Retrofit = Retrofit.Builder()
        .baseUrl(ApiHosts.host(ServiceURLs.BaseURL) + "/")
        .client(OkHttpClient.Builder().addInterceptor(::toSetHost).build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Retrofit generates the implementation of the annotated interface, and the wrapper provider
     * below takes it as its only dependency.
     */
    @Provides
    fun provideMainServiceImpl(retrofit: Retrofit): MainServiceImpl = retrofit.create(MainServiceImpl::class.java)

    @Provides
    fun provideMainService(mainServiceImpl: MainServiceImpl) = MainService(mainServiceImpl)

    @Provides
    fun provideFinanceServiceImpl(retrofit: Retrofit): FinanceServiceImpl = retrofit.create(FinanceServiceImpl::class.java)

    @Provides
    fun provideFinanceService(financeServiceImpl: FinanceServiceImpl) = FinanceService(financeServiceImpl)

    @Provides
    fun provideWeatherServiceImpl(retrofit: Retrofit): WeatherServiceImpl = retrofit.create(WeatherServiceImpl::class.java)

    @Provides
    fun provideWeatherService(weatherServiceImpl: WeatherServiceImpl) = WeatherService(weatherServiceImpl)

    /**
     * With the API setting, the other hosts that some services name in full (config and weather
     * files) are that address too.
     */
    private fun toSetHost(chain: Interceptor.Chain): Response {
        // The property is read on every request, not when the client is built, and when it is
        // unset the request goes out unchanged. Only the scheme, host and port are swapped while
        // the path and query stay. For example, an https request on port 443, with a property
        // naming http on port 8080, leaves over http on 8080 to the property's host.
        val host = System.getProperty(ApiHosts.PROPERTY)?.toHttpUrl() ?: return chain.proceed(chain.request())
        val url = chain.request().url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
