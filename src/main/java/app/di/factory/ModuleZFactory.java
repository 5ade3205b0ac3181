/*
 * Produces TrendPresenter<TrendView> by handing a TrendPresenterImpl<TrendView> from the provider
 * to ActivityModule.provideTrendPresenter, and rejects a null result with NullPointerException.
 * get() repeats the proxy's module call and check inline rather than delegating, so edits must
 * touch both.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import trend.TrendPresenter;
import trend.TrendPresenterImpl;
import trend.TrendView;

public final class ModuleZFactory implements Factory<TrendPresenter<TrendView>> {
    public final ActivityModule module;

    /**
     * Read on every get(); this class stores nothing between calls.
     */
    public final Provider<TrendPresenterImpl<TrendView>> trendPresenterImplProvider;

    public ModuleZFactory(ActivityModule module,
                          Provider<TrendPresenterImpl<TrendView>> trendPresenterImplProvider) {
        this.module = module;
        this.trendPresenterImplProvider = trendPresenterImplProvider;
    }

    @Override
    public TrendPresenter<TrendView> get() {
        // The provider is asked before the module runs, so a provider failure means
        // provideTrendPresenter is never called.
        return Preconditions.checkNotNull(
                module.provideTrendPresenter(trendPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor, with no argument checks.
     */
    public static ModuleZFactory create(ActivityModule module,
                                        Provider<TrendPresenterImpl<TrendView>>
                                                trendPresenterImplProvider) {
        return new ModuleZFactory(module, trendPresenterImplProvider);
    }

    /**
     * Proxies {@link ActivityModule#provideTrendPresenter(TrendPresenterImpl)}, rejecting a null result.
     */
    public static TrendPresenter<TrendView> proxyProvideTrendPresenter(
            ActivityModule instance, TrendPresenterImpl<TrendView> trendPresenter) {
        return Preconditions.checkNotNull(
                instance.provideTrendPresenter(trendPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
