package app.di.factory;

import com.solrinix.ntv.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ve.s_2 binding from NetworkModule.provideBaseUrl with no provider inputs. Every
 * get() calls the module again.
 */
public final class NetworkModuleBaseUrlFactory implements Factory<ve.s_2> {
    private final NetworkModule module;

    public NetworkModuleBaseUrlFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public ve.s_2 get() {
        return proxyProvideBaseUrl(module);
    }

    /**
     * Proxies {@link NetworkModule#provideBaseUrl()}, rejecting a null result.
     */
    public static ve.s_2 proxyProvideBaseUrl(NetworkModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
