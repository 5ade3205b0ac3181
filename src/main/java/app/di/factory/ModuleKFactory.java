/*
 * Produces SportPresenter<SportView> by taking a SportPresenterImpl<SportView> from its provider
 * and passing it to ActivityModule.provideSportPresenter. get() repeats the proxy's null check
 * inline instead of calling it, so the two paths must change together.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sport.SportPresenter;
import sport.SportPresenterImpl;
import sport.SportView;

public final class ModuleKFactory implements Factory<SportPresenter<SportView>> {
    public final ActivityModule module;

    public final Provider<SportPresenterImpl<SportView>> sportPresenterImplProvider;

    public ModuleKFactory(ActivityModule module,
                          Provider<SportPresenterImpl<SportView>> sportPresenterImplProvider) {
        this.module = module;
        this.sportPresenterImplProvider = sportPresenterImplProvider;
    }

    @Override
    public SportPresenter<SportView> get() {
        // The provider is asked before the module runs, because Java evaluates the argument first;
        // if the provider throws, provideSportPresenter is never called. A null from the module
        // raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideSportPresenter(sportPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create takes the same arguments as the constructor and checks neither of them for null.
     */
    public static ModuleKFactory create(ActivityModule module,
                                        Provider<SportPresenterImpl<SportView>>
                                                sportPresenterImplProvider) {
        return new ModuleKFactory(module, sportPresenterImplProvider);
    }

    /**
     * Proxies {@link ActivityModule#provideSportPresenter(SportPresenterImpl)}, rejecting a null result.
     */
    public static SportPresenter<SportView> proxyProvideSportPresenter(
            ActivityModule instance, SportPresenterImpl<SportView> sportPresenter) {
        return Preconditions.checkNotNull(
                instance.provideSportPresenter(sportPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
