/*
 * Supplies SchedulerProvider straight from ActivityModule.provideSchedulerProvider, which takes no
 * inputs, so this factory holds only the module. get() and the static proxy both call the module
 * on each use and throw NullPointerException if it returns null. Whether one SchedulerProvider is
 * reused is up to the module, not to this class.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.rx.SchedulerProvider;

public final class ModuleUFactory implements Factory<SchedulerProvider> {
    public final ActivityModule module;

    public ModuleUFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        return Preconditions.checkNotNull(
                module.provideSchedulerProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModuleUFactory create(ActivityModule module) {
        return new ModuleUFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideSchedulerProvider()}, rejecting a null result.
     */
    public static SchedulerProvider proxyProvideSchedulerProvider(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSchedulerProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
