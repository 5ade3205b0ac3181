package app.di.factory;

import com.solrinix.ntv.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the retrofit2.Retrofit binding from NetworkModule.provideBaseUrl with no provider inputs. Every
 * get() calls the module again.
 */
public final class NetworkModuleBaseUrlFactory implements Factory<retrofit2.Retrofit> {
    private final NetworkModule module;

    public NetworkModuleBaseUrlFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public retrofit2.Retrofit get() {
        return proxyProvideBaseUrl(module);
    }

    /**
     * Proxies {@link NetworkModule#provideBaseUrl()}, rejecting a null result.
     */
    public static retrofit2.Retrofit proxyProvideBaseUrl(NetworkModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
