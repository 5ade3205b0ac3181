package app.di.factory

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.news2.NewsPresenterImpl
import app.photogallery.PhotoDetailMvpPresenter
import app.photogallery.PhotoDetailMvpView
import app.photogallery.PhotoDetailPresenter
import app.rx.SchedulerProvider
import categorybase.BaseCategoryPresenter
import categorybase.BaseCategoryView
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import io.reactivex.disposables.CompositeDisposable
import news.NewsDetailPresenter
import program.ProgramListPresenter
import program.ProgramListPresenterImpl
import program.ProgramListView

/**
 * What one older screen's component (UiComponent) provides beyond the application-wide parts:
 * its Activity, Rx helpers, and the presenter bound to each screen's presenter contract.
 */
@DisableInstallInCheck // a plain Dagger module of the older screens, not installed in Hilt
@Module
class ActivityModule(private val activity: AppCompatActivity) {

    @Provides
    fun provideContext(): Context = activity

    @Provides
    fun provideSchedulerProvider() = SchedulerProvider()

    @Provides
    fun provideDisposables() = CompositeDisposable()

    @Provides
    fun provideLinearLayoutManager(context: Context) = LinearLayoutManager(context)

    @Provides
    fun provideBaseCategoryView(presenter: BaseCategoryPresenter<Any>): BaseCategoryView<Any> = presenter

    @Provides
    fun provideProgramListPresenter(presenter: ProgramListPresenterImpl<ProgramListView>): ProgramListPresenter<ProgramListView> = presenter

    @Provides
    fun provideNewsListPresenter(presenter: NewsPresenterImpl<app.news2.NewsView>): app.news2.NewsPresenter<app.news2.NewsView> = presenter

    @Provides
    fun provideNewsPresenter(presenter: NewsDetailPresenter<news.NewsView>): news.NewsPresenter<news.NewsView> = presenter

    @Provides
    fun providePhotoDetailMvpPresenter(presenter: PhotoDetailPresenter<PhotoDetailMvpView>): PhotoDetailMvpPresenter<PhotoDetailMvpView> = presenter
}
