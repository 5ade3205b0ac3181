/*
 * Builds a BaseCategoryView<Object> from a BaseCategoryPresenter<Object> supplied by the provider,
 * via ActivityModule.provideBaseCategoryView. Here the output is a view type and the input a
 * presenter. get() and the proxy both throw NullPointerException with the fixed message when the
 * module returns null.
 */
package app.di.factory;

import categorybase.BaseCategoryPresenter;
import categorybase.BaseCategoryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleRFactory implements Factory<BaseCategoryView<Object>> {
    public final ActivityModule module;

    public final Provider<BaseCategoryPresenter<Object>> baseCategoryPresenterProvider;

    public ModuleRFactory(
            ActivityModule module,
            Provider<BaseCategoryPresenter<Object>> baseCategoryPresenterProvider) {
        this.module = module;
        this.baseCategoryPresenterProvider = baseCategoryPresenterProvider;
    }

    @Override
    public BaseCategoryView<Object> get() {
        // The provider runs first, as the argument to the module call, and is asked again on every
        // get(). If the provider throws, the module is never reached.
        return Preconditions.checkNotNull(
                module.provideBaseCategoryView(baseCategoryPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModuleRFactory create(ActivityModule module,
                                        Provider<BaseCategoryPresenter<Object>> baseCategoryPresenterProvider) {
        return new ModuleRFactory(module, baseCategoryPresenterProvider);
    }

    /**
     * Proxies {@link ActivityModule#provideBaseCategoryView(BaseCategoryPresenter)}, rejecting a null result.
     */
    public static BaseCategoryView<Object> proxyProvideBaseCategoryView(
            ActivityModule instance, BaseCategoryPresenter<Object> baseCategoryPresenter) {
        return Preconditions.checkNotNull(
                instance.provideBaseCategoryView(baseCategoryPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
