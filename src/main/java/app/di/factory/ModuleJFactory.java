/*
 * Turns a LivePresenter<LiveMvpView> from the held Provider into a LiveMvpPresenter<LiveMvpView>
 * by passing it through ActivityModule.provideLiveMvpPresenter. Both get() and the static proxy
 * run that module call and then check the result, so a binding that yields null fails here with
 * NullPointerException rather than later at the injection site.
 */
package app.di.factory;

import app.live.LiveMvpPresenter;
import app.live.LiveMvpView;
import app.live.LivePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleJFactory implements Factory<LiveMvpPresenter<LiveMvpView>> {
    public final ActivityModule module;

    /**
     * Queried again on every get(). This factory caches nothing, so whether repeated calls share
     * one instance depends on this provider and the module.
     */
    public final Provider<LivePresenter<LiveMvpView>> providerProvider;

    public ModuleJFactory(ActivityModule module,
                          Provider<LivePresenter<LiveMvpView>> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    @Override
    public LiveMvpPresenter<LiveMvpView> get() {
        return Preconditions.checkNotNull(
                module.provideLiveMvpPresenter(providerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModuleJFactory create(ActivityModule module,
                                        Provider<LivePresenter<LiveMvpView>> provider) {
        return new ModuleJFactory(module, provider);
    }

    /**
     * Proxies {@link ActivityModule#provideLiveMvpPresenter(LivePresenter)}, rejecting a null result.
     */
    public static LiveMvpPresenter<LiveMvpView> proxyProvideLiveMvpPresenter(
            ActivityModule instance, LivePresenter<LiveMvpView> livePresenter) {
        return Preconditions.checkNotNull(
                instance.provideLiveMvpPresenter(livePresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
