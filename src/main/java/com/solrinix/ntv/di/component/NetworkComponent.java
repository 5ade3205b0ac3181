/*
 * A Dagger component that exposes the three service wrappers that NetworkModule builds.
 */
package com.solrinix.ntv.di.component;

import com.solrinix.ntv.data.network.service.FinanceService;
import com.solrinix.ntv.data.network.service.MainService;
import com.solrinix.ntv.data.network.service.WeatherService;
import com.solrinix.ntv.di.module.NetworkModule;
import dagger.Component;

/**
 * The older network services, handed to every older presenter.
 */
@Component(modules = NetworkModule.class)
public interface NetworkComponent {

    /**
     * It has no scope, so each getter call runs the module's providers again and builds a new
     * Retrofit and client.
     */
    MainService getMainService();

    FinanceService getFinanceService();

    WeatherService getWeatherService();
}
