package app.di.factory

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.news.NewsMvpPresenter
import app.news.NewsMvpView
import app.news2.NewsPresenterImpl
import app.photogallery.PhotoDetailMvpPresenter
import app.photogallery.PhotoDetailMvpView
import app.photogallery.PhotoDetailPresenter
import app.rx.SchedulerProvider
import article.ArticlePresenter
import article.ArticlePresenterImpl
import categorybase.BaseCategoryPresenter
import categorybase.BaseCategoryView
import categorylist.CategoryListPresenter
import categorylist.CategoryListPresenterImpl
import categorylist.CategoryListView
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import io.reactivex.disposables.CompositeDisposable
import news.NewsDetailPresenter
import news.category.NewsView
import news.category2.NewsCategoryPresenter
import news.category2.NewsCategoryPresenterImpl
import news.category2.NewsCategoryView
import newslist.NewsListMvpPresenter
import newslist.NewsListMvpView
import newslist.NewsListPresenter
import program.ProgramListPresenter
import program.ProgramListPresenterImpl
import program.ProgramListView
import trend.TrendPresenter
import trend.TrendPresenterImpl
import trend.TrendView
import webinar.Presenter
import webinar.PresenterImpl
import webinar.View2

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
    fun provideNewsListMvpPresenter(presenter: NewsListPresenter<NewsListMvpView>): NewsListMvpPresenter<NewsListMvpView> = presenter

    @Provides
    fun provideNewsCategoryPresenter(presenter: NewsCategoryPresenterImpl<NewsCategoryView>): NewsCategoryPresenter<NewsCategoryView> = presenter

    @Provides
    fun provideArticlePresenter(presenter: ArticlePresenterImpl<Any>): ArticlePresenter<Any> = presenter

    @Provides
    fun provideCategoryListPresenter(presenter: CategoryListPresenterImpl<CategoryListView>): CategoryListPresenter<CategoryListView> = presenter

    @Provides
    fun provideNewsMvpPresenter(presenter: app.news.NewsPresenter<NewsMvpView>): NewsMvpPresenter<NewsMvpView> = presenter

    @Provides
    fun provideCategoryNewsPresenter(presenter: news.category.NewsPresenterImpl<NewsView>): news.category.NewsPresenter<NewsView> = presenter

    @Provides
    fun provideTrendPresenter(presenter: TrendPresenterImpl<TrendView>): TrendPresenter<TrendView> = presenter

    @Provides
    fun provideWebinarPresenter(presenter: PresenterImpl<View2>): Presenter<View2> = presenter

    @Provides
    fun provideNewsListPresenter(presenter: NewsPresenterImpl<app.news2.NewsView>): app.news2.NewsPresenter<app.news2.NewsView> = presenter

    @Provides
    fun provideNewsPresenter(presenter: NewsDetailPresenter<news.NewsView>): news.NewsPresenter<news.NewsView> = presenter

    @Provides
    fun providePhotoDetailMvpPresenter(presenter: PhotoDetailPresenter<PhotoDetailMvpView>): PhotoDetailMvpPresenter<PhotoDetailMvpView> = presenter
}
