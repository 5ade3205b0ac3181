/*
 * Exposes a MainService made by NetworkModule.provideMainService from a MainServiceImpl supplied
 * by mainServiceImplProvider; a NetworkModuleMainServiceImplFactory, being a Provider, can fill
 * that role. get() and the static proxy both reject a null module result with
 * NullPointerException.
 */
package app.di.factory;

import com.solrinix.ntv.data.network.service.MainService;
import com.solrinix.ntv.data.network.serviceimpl.MainServiceImpl;
import com.solrinix.ntv.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleMainServiceFactory implements Factory<MainService> {
    private final NetworkModule module;

    /**
     * Asked on every get() before the module call. If it throws, provideMainService is not
     * reached, and no instance is kept between calls.
     */
    private final Provider<MainServiceImpl> mainServiceImplProvider;

    /**
     * There is no create method, so this constructor is how the factory is built.
     */
    public NetworkModuleMainServiceFactory(NetworkModule module,
                                           Provider<MainServiceImpl> mainServiceImplProvider) {
        this.module = module;
        this.mainServiceImplProvider = mainServiceImplProvider;
    }

    @Override
    public MainService get() {
        return Preconditions.checkNotNull(
                module.provideMainService(mainServiceImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Proxies {@link NetworkModule#provideMainService(MainServiceImpl)}, rejecting a null result.
     */
    public static MainService proxyProvideMainService(
            NetworkModule instance, MainServiceImpl mainServiceImpl) {
        return Preconditions.checkNotNull(
                instance.provideMainService(mainServiceImpl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
