/*
 * Produces PhotoPresenter<PhotoView> by handing a PhotoPresenterImpl<PhotoView> from its provider
 * to ActivityModule.providePhotoPresenter. get() and the static proxy each run the module call
 * followed by an identical null check, so an edit to one should be mirrored in the other.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import photo.PhotoPresenter;
import photo.PhotoPresenterImpl;
import photo.PhotoView;

public final class ModuleQFactory implements Factory<PhotoPresenter<PhotoView>> {
    public final ActivityModule module;

    /**
     * Queried on every get(), with no caching in this class. Whether callers share one presenter
     * is decided by this provider and the module.
     */
    public final Provider<PhotoPresenterImpl<PhotoView>> photoPresenterImplProvider;

    public ModuleQFactory(ActivityModule module,
                          Provider<PhotoPresenterImpl<PhotoView>> photoPresenterImplProvider) {
        this.module = module;
        this.photoPresenterImplProvider = photoPresenterImplProvider;
    }

    @Override
    public PhotoPresenter<PhotoView> get() {
        return Preconditions.checkNotNull(
                module.providePhotoPresenter(photoPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart to the constructor; neither checks its arguments for null.
     */
    public static ModuleQFactory create(ActivityModule module,
                                        Provider<PhotoPresenterImpl<PhotoView>>
                                                photoPresenterImplProvider) {
        return new ModuleQFactory(module, photoPresenterImplProvider);
    }

    /**
     * Proxies {@link ActivityModule#providePhotoPresenter(PhotoPresenterImpl)}, rejecting a null result.
     */
    public static PhotoPresenter<PhotoView> proxyProvidePhotoPresenter(
            ActivityModule instance, PhotoPresenterImpl<PhotoView> photoPresenter) {
        return Preconditions.checkNotNull(
                instance.providePhotoPresenter(photoPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
