/*
 * Each get() pulls a NewsPresenterImpl<NewsView> from newsPresenterImplProvider, hands it to the
 * module, and returns the module's result only if it is non-null; otherwise Preconditions throws
 * NullPointerException with the fixed message. The static proxy repeats that check for a caller
 * that already holds the implementation, and create is an alternative to the constructor.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.news2.NewsPresenter;
import app.news2.NewsPresenterImpl;
import app.news2.NewsView;

/**
 * Supplies app.news2.NewsPresenter through ActivityModule.provideNewsListPresenter.
 */
public final class ModuleMFactory implements Factory<NewsPresenter<NewsView>> {
    public final ActivityModule module;

    public final Provider<NewsPresenterImpl<NewsView>> newsPresenterImplProvider;

    public ModuleMFactory(ActivityModule module,
                          Provider<NewsPresenterImpl<NewsView>> newsPresenterImplProvider) {
        this.module = module;
        this.newsPresenterImplProvider = newsPresenterImplProvider;
    }

    @Override
    public NewsPresenter<NewsView> get() {
        // The argument is resolved first, so a provider that throws leaves the module method
        // uncalled. Nothing is cached, so each call repeats both steps.
        return Preconditions.checkNotNull(
                module.provideNewsListPresenter(newsPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModuleMFactory create(ActivityModule module,
                                        Provider<NewsPresenterImpl<NewsView>> newsPresenterImplProvider) {
        return new ModuleMFactory(module, newsPresenterImplProvider);
    }

    /**
     * Proxies {@link ActivityModule#provideNewsListPresenter(NewsPresenterImpl)}, rejecting a null result.
     */
    public static NewsPresenter<NewsView> proxyProvideNewsListPresenter(
            ActivityModule instance, NewsPresenterImpl<NewsView> newsPresenter) {
        return Preconditions.checkNotNull(
                instance.provideNewsListPresenter(newsPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
