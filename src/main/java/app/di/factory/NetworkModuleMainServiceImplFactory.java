package app.di.factory;

import com.solrinix.ntv.data.network.serviceimpl.MainServiceImpl;
import com.solrinix.ntv.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds MainServiceImpl from the retrofit2.Retrofit instance in retrofitProvider. Each get() requests that
 * instance again.
 */
public final class NetworkModuleMainServiceImplFactory implements Factory<MainServiceImpl> {
    private final NetworkModule module;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public NetworkModuleMainServiceImplFactory(
            NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MainServiceImpl get() {
        return proxyProvideMainServiceImpl(module, retrofitProvider.get());
    }

    /**
     * Static path for callers that already hold a retrofit2.Retrofit. A null from provideMainServiceImpl
     * throws NullPointerException.
     */
    public static MainServiceImpl proxyProvideMainServiceImpl(
            NetworkModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.provideMainServiceImpl(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
