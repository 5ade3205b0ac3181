package com.solrinix.ntv.di.module

import com.solrinix.ntv.data.network.ServiceURLs
import com.solrinix.ntv.data.network.service.FinanceService
import com.solrinix.ntv.data.network.service.MainService
import com.solrinix.ntv.data.network.service.WeatherService
import com.solrinix.ntv.data.network.serviceimpl.FinanceServiceImpl
import com.solrinix.ntv.data.network.serviceimpl.MainServiceImpl
import com.solrinix.ntv.data.network.serviceimpl.WeatherServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The older services: Rx Retrofit interfaces on the API base URL, plain-text answers as Strings,
 * JSON through Gson.
 */
@DisableInstallInCheck // a plain Dagger module of the older screens, not installed in Hilt
@Module
class NetworkModule {

    @Provides
    fun provideBaseUrl(): Retrofit = Retrofit.Builder()
        .baseUrl(ServiceURLs.BaseURL)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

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
}
