/*
 * Wraps ActivityModule.provideCategoryListPresenter as an injectable factory. Each get() obtains a
 * CategoryListPresenterImpl<CategoryListView> from the provider, lets the module turn it into the
 * CategoryListPresenter<CategoryListView> binding, and throws NullPointerException if the module
 * returns null. The static proxy does the same for a caller that already holds the implementation,
 * and it skips the provider.
 */
package app.di.factory;

import categorylist.CategoryListPresenter;
import categorylist.CategoryListPresenterImpl;
import categorylist.CategoryListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleLFactory implements Factory<CategoryListPresenter<CategoryListView>> {
    /**
     * Used by every get() and never replaced. A null module passed to the constructor or to create
     * fails only once get() dereferences it.
     */
    public final ActivityModule module;

    public final Provider<CategoryListPresenterImpl<CategoryListView>> categoryListPresenterImplProvider;

    public ModuleLFactory(
            ActivityModule module,
            Provider<CategoryListPresenterImpl<CategoryListView>> categoryListPresenterImplProvider) {
        this.module = module;
        this.categoryListPresenterImplProvider = categoryListPresenterImplProvider;
    }

    @Override
    public CategoryListPresenter<CategoryListView> get() {
        // Nothing is cached, so two get() calls query the provider twice and call the module
        // twice.
        return Preconditions.checkNotNull(
                module.provideCategoryListPresenter(categoryListPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModuleLFactory create(ActivityModule module,
                                        Provider<CategoryListPresenterImpl<CategoryListView>>
                                                categoryListPresenterImplProvider) {
        return new ModuleLFactory(module, categoryListPresenterImplProvider);
    }

    /**
     * Proxies {@link ActivityModule#provideCategoryListPresenter(CategoryListPresenterImpl)}, rejecting a null result.
     */
    public static CategoryListPresenter<CategoryListView> proxyProvideCategoryListPresenter(
            ActivityModule instance, CategoryListPresenterImpl<CategoryListView> categoryListPresenter) {
        return Preconditions.checkNotNull(
                instance.provideCategoryListPresenter(categoryListPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
