/*
 * Builds an MvpView<Object> from a NetworkPresenter<Object> supplied by the provider, via
 * ActivityModule.provideMvpView. get() fetches the presenter, calls the module and throws
 * NullPointerException on a null result. The static proxy does the same for a caller that already
 * holds a presenter.
 */
package app.di.factory;

import app.sport.presenter.MvpView;
import app.sport.presenter.NetworkPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleVFactory implements Factory<MvpView<Object>> {
    public final ActivityModule module;

    /**
     * Asked again on every get(), before the module call. If it throws, provideMvpView is not
     * invoked, and nothing is cached.
     */
    public final Provider<NetworkPresenter<Object>> networkPresenterProvider;

    public ModuleVFactory(ActivityModule module,
                          Provider<NetworkPresenter<Object>> networkPresenterProvider) {
        this.module = module;
        this.networkPresenterProvider = networkPresenterProvider;
    }

    @Override
    public MvpView<Object> get() {
        return Preconditions.checkNotNull(
                module.provideMvpView(networkPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; its arguments are not checked here.
     */
    public static ModuleVFactory create(ActivityModule module,
                                        Provider<NetworkPresenter<Object>>
                                                networkPresenterProvider) {
        return new ModuleVFactory(module, networkPresenterProvider);
    }

    /**
     * Proxies {@link ActivityModule#provideMvpView(NetworkPresenter)}, rejecting a null result.
     */
    public static MvpView<Object> proxyProvideMvpView(
            ActivityModule instance, NetworkPresenter<Object> networkPresenter) {
        return Preconditions.checkNotNull(
                instance.provideMvpView(networkPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
