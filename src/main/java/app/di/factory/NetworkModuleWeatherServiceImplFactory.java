/*
 * get() obtains a retrofit2.Retrofit from retrofitProvider, passes it to
 * NetworkModule.provideWeatherServiceImpl and throws NullPointerException with the fixed message
 * if the result is null. The static proxy does the same for a caller that already holds a
 * Retrofit. The WeatherServiceImpl it yields fills the provider slot of
 * NetworkModuleWeatherServiceFactory.
 */
package app.di.factory;

import com.solrinix.ntv.data.network.serviceimpl.WeatherServiceImpl;
import com.solrinix.ntv.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds WeatherServiceImpl from the retrofit2.Retrofit instance in retrofitProvider, following the same
 * pattern as the finance and main service impl factories.
 */
public final class NetworkModuleWeatherServiceImplFactory implements Factory<WeatherServiceImpl> {
    private final NetworkModule module;

    /**
     * Asked on every get(), before the module call; no Retrofit or implementation is kept between
     * calls.
     */
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public NetworkModuleWeatherServiceImplFactory(
            NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WeatherServiceImpl get() {
        // If retrofitProvider throws, get() stops before the module runs.
        return Preconditions.checkNotNull(
                module.provideWeatherServiceImpl(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Proxies {@link NetworkModule#provideWeatherServiceImpl(retrofit2.Retrofit)}, rejecting a null result.
     */
    public static WeatherServiceImpl proxyProvideWeatherServiceImpl(
            NetworkModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.provideWeatherServiceImpl(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
