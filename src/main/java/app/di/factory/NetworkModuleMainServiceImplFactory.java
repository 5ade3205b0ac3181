package app.di.factory;

import com.solrinix.ntv.data.network.serviceimpl.MainServiceImpl;
import com.solrinix.ntv.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds MainServiceImpl from the ve.s_2 instance in retrofitProvider. Each get() requests that
 * instance again.
 */
public final class NetworkModuleMainServiceImplFactory implements Factory<MainServiceImpl> {
    private final NetworkModule module;

    private final Provider<ve.s_2> retrofitProvider;

    public NetworkModuleMainServiceImplFactory(
            NetworkModule module, Provider<ve.s_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MainServiceImpl get() {
        return proxyProvideMainServiceImpl(module, retrofitProvider.get());
    }

    /**
     * Static path for callers that already hold a ve.s_2. A null from provideMainServiceImpl
     * throws NullPointerException.
     */
    public static MainServiceImpl proxyProvideMainServiceImpl(
            NetworkModule instance, ve.s_2 retrofit) {
        return Preconditions.checkNotNull(
                instance.provideMainServiceImpl(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
