/*
 * Supplies news.NewsPresenter<NewsView> by passing a NewsDetailPresenter<NewsView> from the
 * provider through ActivityModule.provideNewsPresenter. get() routes through the static proxy, so
 * both paths share one null check, which throws NullPointerException if the module returns null.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import news.NewsDetailPresenter;
import news.NewsPresenter;
import news.NewsView;

public final class ModuleOFactory implements Factory<NewsPresenter<NewsView>> {
    private final ActivityModule module;

    private final Provider<NewsDetailPresenter<NewsView>> presenterProvider;

    public ModuleOFactory(ActivityModule module, Provider<NewsDetailPresenter<NewsView>> provider) {
        this.module = module;
        this.presenterProvider = provider;
    }

    @Override
    public NewsPresenter<NewsView> get() {
        // Each call asks the provider again and calls the module again; the factory keeps no
        // result between calls.
        return proxyProvideNewsPresenter(module, presenterProvider.get());
    }

    /**
     * Proxies {@link ActivityModule#provideNewsPresenter(NewsDetailPresenter)}, rejecting a null result.
     */
    public static NewsPresenter<NewsView> proxyProvideNewsPresenter(
            ActivityModule instance, NewsDetailPresenter<NewsView> presenter) {
        return Preconditions.checkNotNull(
                instance.provideNewsPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
