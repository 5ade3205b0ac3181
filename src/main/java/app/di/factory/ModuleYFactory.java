/*
 * Supplies ScheduleMvpPresenter<ScheduleMvpView> by taking a SchedulePresenter<ScheduleMvpView>
 * from the provider and passing it through ActivityModule.provideScheduleMvpPresenter. get() calls
 * the static proxy, so the null check that throws NullPointerException on a null module result
 * exists once. There is no create method, so the factory is built with its constructor.
 */
package app.di.factory;

import app.schedule.ScheduleMvpPresenter;
import app.schedule.ScheduleMvpView;
import app.schedule.SchedulePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleYFactory implements Factory<ScheduleMvpPresenter<ScheduleMvpView>> {
    private final ActivityModule module;

    private final Provider<SchedulePresenter<ScheduleMvpView>> presenterProvider;

    public ModuleYFactory(
            ActivityModule module, Provider<SchedulePresenter<ScheduleMvpView>> provider) {
        this.module = module;
        this.presenterProvider = provider;
    }

    @Override
    public ScheduleMvpPresenter<ScheduleMvpView> get() {
        // The provider is queried on each call, and its result is not kept.
        return proxyProvideScheduleMvpPresenter(module, presenterProvider.get());
    }

    /**
     * Proxies {@link ActivityModule#provideScheduleMvpPresenter(SchedulePresenter)}, rejecting a null result.
     */
    public static ScheduleMvpPresenter<ScheduleMvpView> proxyProvideScheduleMvpPresenter(
            ActivityModule instance, SchedulePresenter<ScheduleMvpView> presenter) {
        return Preconditions.checkNotNull(
                instance.provideScheduleMvpPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
