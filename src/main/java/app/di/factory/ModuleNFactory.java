/*
 * Converts a GalleryPresenter<GalleryView> from the provider into the GalleryContract<GalleryView>
 * binding via ActivityModule.provideGalleryContract. get() delegates to the static proxy, so the
 * null check lives in one place. With no create method and private fields, the constructor is the
 * only way to build this factory from outside.
 */
package app.di.factory;

import app.gallery.GalleryContract;
import app.gallery.GalleryPresenter;
import app.gallery.GalleryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleNFactory implements Factory<GalleryContract<GalleryView>> {
    private final ActivityModule module;

    private final Provider<GalleryPresenter<GalleryView>> presenterProvider;

    public ModuleNFactory(ActivityModule module, Provider<GalleryPresenter<GalleryView>> provider) {
        this.module = module;
        this.presenterProvider = provider;
    }

    @Override
    public GalleryContract<GalleryView> get() {
        // The provider is called on every get(), and nothing is cached here.
        return proxyProvideGalleryContract(module, presenterProvider.get());
    }

    /**
     * Proxies {@link ActivityModule#provideGalleryContract(GalleryPresenter)}, rejecting a null result.
     */
    public static GalleryContract<GalleryView> proxyProvideGalleryContract(
            ActivityModule instance, GalleryPresenter<GalleryView> presenter) {
        return Preconditions.checkNotNull(
                instance.provideGalleryContract(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
