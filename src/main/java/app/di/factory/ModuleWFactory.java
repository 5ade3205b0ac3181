/*
 * Produces SplashPresenter<SplashView> by passing a SplashPresenterImpl<SplashView> from the
 * provider through ActivityModule.provideSplashPresenter. Both get() and the static proxy end in
 * the same Preconditions.checkNotNull, which throws NullPointerException with the fixed message if
 * the module yields null.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import splash.SplashPresenter;
import splash.SplashPresenterImpl;
import splash.SplashView;

public final class ModuleWFactory implements Factory<SplashPresenter<SplashView>> {
    public final ActivityModule module;

    /**
     * Called once per get(), with no caching in this class, so whether the splash presenter is
     * shared is decided by this provider.
     */
    public final Provider<SplashPresenterImpl<SplashView>> splashPresenterImplProvider;

    public ModuleWFactory(ActivityModule module,
                          Provider<SplashPresenterImpl<SplashView>> splashPresenterImplProvider) {
        this.module = module;
        this.splashPresenterImplProvider = splashPresenterImplProvider;
    }

    @Override
    public SplashPresenter<SplashView> get() {
        // The provider runs first as the argument, so a throwing provider leaves
        // provideSplashPresenter uncalled.
        return Preconditions.checkNotNull(
                module.provideSplashPresenter(splashPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModuleWFactory create(ActivityModule module,
                                        Provider<SplashPresenterImpl<SplashView>>
                                                splashPresenterImplProvider) {
        return new ModuleWFactory(module, splashPresenterImplProvider);
    }

    /**
     * Proxies {@link ActivityModule#provideSplashPresenter(SplashPresenterImpl)}, rejecting a null result.
     */
    public static SplashPresenter<SplashView> proxyProvideSplashPresenter(
            ActivityModule instance, SplashPresenterImpl<SplashView> splashPresenter) {
        return Preconditions.checkNotNull(
                instance.provideSplashPresenter(splashPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
