/*
 * Exposes a FinanceService built by NetworkModule.provideFinanceService from a FinanceServiceImpl
 * taken from its provider. A Dagger Factory is itself a Provider, so a
 * NetworkModuleFinanceServiceImplFactory can be passed as that provider, giving the chain Retrofit
 * to FinanceServiceImpl to FinanceService.
 */
package app.di.factory;

import com.solrinix.ntv.data.network.service.FinanceService;
import com.solrinix.ntv.data.network.serviceimpl.FinanceServiceImpl;
import com.solrinix.ntv.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleFinanceServiceFactory implements Factory<FinanceService> {
    private final NetworkModule module;

    private final Provider<FinanceServiceImpl> financeServiceImplProvider;

    public NetworkModuleFinanceServiceFactory(
            NetworkModule module, Provider<FinanceServiceImpl> financeServiceImplProvider) {
        this.module = module;
        this.financeServiceImplProvider = financeServiceImplProvider;
    }

    @Override
    public FinanceService get() {
        // Each get() asks the provider first and then the module. A null result throws
        // NullPointerException, and nothing is cached, so two calls repeat both steps. There is no
        // create method.
        return Preconditions.checkNotNull(
                module.provideFinanceService(financeServiceImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Proxies {@link NetworkModule#provideFinanceService(FinanceServiceImpl)}, rejecting a null result.
     */
    public static FinanceService proxyProvideFinanceService(
            NetworkModule instance, FinanceServiceImpl financeServiceImpl) {
        return Preconditions.checkNotNull(
                instance.provideFinanceService(financeServiceImpl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
