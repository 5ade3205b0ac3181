/*
 * Exposes a WeatherService built by NetworkModule.provideWeatherService from a WeatherServiceImpl
 * drawn from its provider; a NetworkModuleWeatherServiceImplFactory can serve as that provider.
 * get() and the static proxy each call the module and throw NullPointerException on null.
 */
package app.di.factory;

import com.solrinix.ntv.data.network.service.WeatherService;
import com.solrinix.ntv.data.network.serviceimpl.WeatherServiceImpl;
import com.solrinix.ntv.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleWeatherServiceFactory implements Factory<WeatherService> {
    private final NetworkModule module;

    private final Provider<WeatherServiceImpl> weatherServiceImplProvider;

    public NetworkModuleWeatherServiceFactory(
            NetworkModule module, Provider<WeatherServiceImpl> weatherServiceImplProvider) {
        this.module = module;
        this.weatherServiceImplProvider = weatherServiceImplProvider;
    }

    @Override
    public WeatherService get() {
        // The provider is queried first, and again on every call. This factory caches nothing, so
        // reuse of one WeatherService depends on the provider and the module.
        return Preconditions.checkNotNull(
                module.provideWeatherService(weatherServiceImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Proxies {@link NetworkModule#provideWeatherService(WeatherServiceImpl)}, rejecting a null result.
     */
    public static WeatherService proxyProvideWeatherService(
            NetworkModule instance, WeatherServiceImpl weatherServiceImpl) {
        return Preconditions.checkNotNull(
                instance.provideWeatherService(weatherServiceImpl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
