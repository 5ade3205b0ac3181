/*
 * get() fetches a retrofit2.Retrofit from retrofitProvider, passes it to
 * NetworkModule.provideFinanceServiceImpl and throws NullPointerException if the module returns
 * null. The static proxy applies the same check to a Retrofit the caller already has. The
 * FinanceServiceImpl it yields is what NetworkModuleFinanceServiceFactory expects from its
 * provider.
 */
package app.di.factory;

import com.solrinix.ntv.data.network.serviceimpl.FinanceServiceImpl;
import com.solrinix.ntv.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds FinanceServiceImpl from the retrofit2.Retrofit instance supplied by retrofitProvider. It has no
 * static create method, so callers use the constructor.
 */
public final class NetworkModuleFinanceServiceImplFactory implements Factory<FinanceServiceImpl> {
    private final NetworkModule module;

    /**
     * Queried on every get(), with no caching here; whether each FinanceServiceImpl gets the same
     * Retrofit depends on this provider.
     */
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public NetworkModuleFinanceServiceImplFactory(
            NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FinanceServiceImpl get() {
        // If retrofitProvider throws, get() stops before the module runs.
        return Preconditions.checkNotNull(
                module.provideFinanceServiceImpl(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Proxies {@link NetworkModule#provideFinanceServiceImpl(retrofit2.Retrofit)}, rejecting a null result.
     */
    public static FinanceServiceImpl proxyProvideFinanceServiceImpl(
            NetworkModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.provideFinanceServiceImpl(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
