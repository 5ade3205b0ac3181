/*
 * Turns a ProgramListPresenterImpl<ProgramListView> from the provider into the
 * ProgramListPresenter<ProgramListView> binding by way of
 * ActivityModule.provideProgramListPresenter. The null check is written out in both get() and the
 * static proxy rather than shared, so a change to the message or behaviour must be made twice.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import program.ProgramListPresenter;
import program.ProgramListPresenterImpl;
import program.ProgramListView;

public final class ModuleTFactory implements Factory<ProgramListPresenter<ProgramListView>> {
    public final ActivityModule module;

    /**
     * Consulted on each get(). This factory keeps no instance, so any reuse depends on the
     * provider and the module.
     */
    public final Provider<ProgramListPresenterImpl<ProgramListView>> programListPresenterImplProvider;

    public ModuleTFactory(ActivityModule module,
                          Provider<ProgramListPresenterImpl<ProgramListView>> programListPresenterImplProvider) {
        this.module = module;
        this.programListPresenterImplProvider = programListPresenterImplProvider;
    }

    @Override
    public ProgramListPresenter<ProgramListView> get() {
        // If the module returns null, Preconditions throws NullPointerException carrying the
        // message below, and no value reaches the injection site.
        return Preconditions.checkNotNull(
                module.provideProgramListPresenter(programListPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the same object as the constructor, without checking its arguments.
     */
    public static ModuleTFactory create(ActivityModule module,
                                        Provider<ProgramListPresenterImpl<ProgramListView>>
                                                programListPresenterImplProvider) {
        return new ModuleTFactory(module, programListPresenterImplProvider);
    }

    /**
     * Proxies {@link ActivityModule#provideProgramListPresenter(ProgramListPresenterImpl)}, rejecting a null result.
     */
    public static ProgramListPresenter<ProgramListView> proxyProvideProgramListPresenter(
            ActivityModule instance,
            ProgramListPresenterImpl<ProgramListView> programListPresenter) {
        return Preconditions.checkNotNull(
                instance.provideProgramListPresenter(programListPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
