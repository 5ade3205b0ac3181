/*
 * Wires ProgramDetailPresenterImpl<ProgramDetailView> into the
 * ProgramDetailPresenter<ProgramDetailView> binding through
 * ActivityModule.provideProgramDetailPresenter. get() draws the implementation from its provider,
 * calls the module and rejects a null result with NullPointerException. The static proxy does the
 * same without the provider, and create offers a static way to build the factory.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import programdetail.ProgramDetailPresenter;
import programdetail.ProgramDetailPresenterImpl;
import programdetail.ProgramDetailView;

public final class ModuleSFactory implements Factory<ProgramDetailPresenter<ProgramDetailView>> {
    /**
     * Held for the factory's lifetime and used by every get(). A null here surfaces only when
     * get() calls through it.
     */
    public final ActivityModule module;

    public final Provider<ProgramDetailPresenterImpl<ProgramDetailView>> programDetailPresenterImplProvider;

    public ModuleSFactory(
            ActivityModule module,
            Provider<ProgramDetailPresenterImpl<ProgramDetailView>> programDetailPresenterImplProvider) {
        this.module = module;
        this.programDetailPresenterImplProvider = programDetailPresenterImplProvider;
    }

    @Override
    public ProgramDetailPresenter<ProgramDetailView> get() {
        // The provider is queried before the module runs. For example, two get() calls mean two
        // provider requests and two module calls, because nothing is stored between them.
        return Preconditions.checkNotNull(
                module.provideProgramDetailPresenter(programDetailPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModuleSFactory create(ActivityModule module,
                                        Provider<ProgramDetailPresenterImpl<ProgramDetailView>>
                                                programDetailPresenterImplProvider) {
        return new ModuleSFactory(module, programDetailPresenterImplProvider);
    }

    /**
     * Proxies {@link ActivityModule#provideProgramDetailPresenter(ProgramDetailPresenterImpl)}, rejecting a null result.
     */
    public static ProgramDetailPresenter<ProgramDetailView> proxyProvideProgramDetailPresenter(
            ActivityModule instance,
            ProgramDetailPresenterImpl<ProgramDetailView> programDetailPresenter) {
        return Preconditions.checkNotNull(
                instance.provideProgramDetailPresenter(programDetailPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
