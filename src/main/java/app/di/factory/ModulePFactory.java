/*
 * Adapts ActivityModule.providePhotoDetailMvpPresenter for injection. get() takes a
 * PhotoDetailPresenter<PhotoDetailMvpView> from its provider and passes it to the static proxy,
 * which calls the module and rejects null with NullPointerException. Because the check exists only
 * in the proxy, a change there covers both entry points.
 */
package app.di.factory;

import app.photogallery.PhotoDetailMvpPresenter;
import app.photogallery.PhotoDetailMvpView;
import app.photogallery.PhotoDetailPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModulePFactory implements Factory<PhotoDetailMvpPresenter<PhotoDetailMvpView>> {
    private final ActivityModule module;

    /**
     * Resolved once per get(), before the module call, and not kept afterwards; if it throws, the
     * module method is not reached.
     */
    private final Provider<PhotoDetailPresenter<PhotoDetailMvpView>> presenterProvider;

    public ModulePFactory(
            ActivityModule module, Provider<PhotoDetailPresenter<PhotoDetailMvpView>> provider) {
        this.module = module;
        this.presenterProvider = provider;
    }

    @Override
    public PhotoDetailMvpPresenter<PhotoDetailMvpView> get() {
        return proxyProvidePhotoDetailMvpPresenter(module, presenterProvider.get());
    }

    /**
     * Proxies {@link ActivityModule#providePhotoDetailMvpPresenter(PhotoDetailPresenter)}, rejecting a null result.
     */
    public static PhotoDetailMvpPresenter<PhotoDetailMvpView> proxyProvidePhotoDetailMvpPresenter(
            ActivityModule instance, PhotoDetailPresenter<PhotoDetailMvpView> presenter) {
        return Preconditions.checkNotNull(
                instance.providePhotoDetailMvpPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
