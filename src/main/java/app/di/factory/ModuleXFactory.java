/*
 * Converts an app.news NewsPresenter<NewsMvpView> from the provider into the
 * NewsMvpPresenter<NewsMvpView> binding using ActivityModule.provideNewsMvpPresenter. get() and
 * the static proxy each perform the module call and the null check themselves, so they must be
 * kept in step.
 */
package app.di.factory;

import app.news.NewsMvpPresenter;
import app.news.NewsMvpView;
import app.news.NewsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleXFactory implements Factory<NewsMvpPresenter<NewsMvpView>> {
    public final ActivityModule module;

    /**
     * This NewsPresenter is the app.news type, distinct from the news.NewsPresenter and
     * app.news2.NewsPresenter used by other factories in this package. It is fetched on every
     * get().
     */
    public final Provider<NewsPresenter<NewsMvpView>> newsPresenterProvider;

    public ModuleXFactory(ActivityModule module,
                          Provider<NewsPresenter<NewsMvpView>> newsPresenterProvider) {
        this.module = module;
        this.newsPresenterProvider = newsPresenterProvider;
    }

    @Override
    public NewsMvpPresenter<NewsMvpView> get() {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideNewsMvpPresenter(newsPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModuleXFactory create(ActivityModule module,
                                        Provider<NewsPresenter<NewsMvpView>> newsPresenterProvider) {
        return new ModuleXFactory(module, newsPresenterProvider);
    }

    /**
     * Proxies {@link ActivityModule#provideNewsMvpPresenter(NewsPresenter)}, rejecting a null result.
     */
    public static NewsMvpPresenter<NewsMvpView> proxyProvideNewsMvpPresenter(
            ActivityModule instance, NewsPresenter<NewsMvpView> newsMvpPresenter) {
        return Preconditions.checkNotNull(
                instance.provideNewsMvpPresenter(newsMvpPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
