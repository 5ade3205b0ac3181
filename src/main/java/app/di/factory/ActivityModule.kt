/*
 * A Dagger module built with one AppCompatActivity, so each older screen's component gets its own
 * instance. It supplies that activity as the Context, fresh Rx helpers and a fresh layout manager,
 * and then maps each screen's presenter or view contract to the concrete class Dagger builds for
 * it. None of these methods declares a scope, so any sharing comes from the implementation classes
 * or the component, not from here. Several contracts share simple names across packages, so the
 * fully qualified names in the signatures decide which binding is meant.
 */
package app.di.factory

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.gallery.GalleryContract
import app.gallery.GalleryPresenter
import app.gallery.GalleryView
import app.home.news.HomePresenter
import app.home.news.HomePresenterImpl
import app.home.news.HomeView
import app.live.LiveMvpPresenter
import app.live.LiveMvpView
import app.live.LivePresenter
import app.news.NewsMvpPresenter
import app.news.NewsMvpView
import app.news2.NewsPresenterImpl
import app.photogallery.PhotoDetailMvpPresenter
import app.photogallery.PhotoDetailMvpView
import app.photogallery.PhotoDetailPresenter
import app.rx.SchedulerProvider
import app.schedule.ScheduleMvpPresenter
import app.schedule.ScheduleMvpView
import app.schedule.SchedulePresenter
import app.sport.presenter.MvpView
import app.sport.presenter.NetworkPresenter
import article.ArticlePresenter
import article.ArticlePresenterImpl
import categorybase.BaseCategoryPresenter
import categorybase.BaseCategoryView
import categorylist.CategoryListPresenter
import categorylist.CategoryListPresenterImpl
import categorylist.CategoryListView
import dagger.Module
import dagger.Provides
import com.solrinix.ntv.ui.main.widgets.WidgetsPresenter
import dagger.hilt.migration.DisableInstallInCheck
import finance.widget.FinanceView
import finance.widget.HomeDataView
import io.reactivex.disposables.CompositeDisposable
import menu.MenuMvpView
import menu.MenuPresenter
import menu.MenuPresenterImpl
import photo.PhotoPresenter
import photo.PhotoPresenterImpl
import photo.PhotoView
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
import splash.SplashPresenter
import splash.SplashPresenterImpl
import splash.SplashView
import video.VideoView
import programdetail.ProgramDetailPresenter
import programdetail.ProgramDetailPresenterImpl
import programdetail.ProgramDetailView
import trend.TrendPresenter
import trend.TrendPresenterImpl
import trend.TrendView
import video.VideoPresenter
import video.VideoPresenterImpl
import webinar.Presenter
import webinar.PresenterImpl
import webinar.WebinarView

/**
 * What one older screen's component (UiComponent) provides beyond the application-wide parts:
 * its Activity, Rx helpers, and the presenter bound to each screen's presenter contract.
 */
@DisableInstallInCheck // a plain Dagger module of the older screens, not installed in Hilt
@Module
class ActivityModule(private val activity: AppCompatActivity) {

    /**
     * Anything in this component that injects a Context receives the Activity, not the
     * application, and so holds it for as long as it lives.
     */
    @Provides
    fun provideContext(): Context = activity

    @Provides
    fun provideSchedulerProvider() = SchedulerProvider()

    /**
     * With no scope, every injection point gets its own CompositeDisposable, so clearing one
     * presenter's subscriptions leaves another's running.
     */
    @Provides
    fun provideDisposables() = CompositeDisposable()

    /**
     * A new LinearLayoutManager is made for each injection, which is required because a layout
     * manager can be attached to only one RecyclerView.
     */
    @Provides
    fun provideLinearLayoutManager(context: Context) = LinearLayoutManager(context)

    /**
     * A view contract is served by a presenter instance here, so code that asks for
     * BaseCategoryView<Any> receives the presenter itself.
     */
    @Provides
    fun provideBaseCategoryView(presenter: BaseCategoryPresenter<Any>): BaseCategoryView<Any> = presenter

    @Provides
    fun provideProgramListPresenter(presenter: ProgramListPresenterImpl<ProgramListView>): ProgramListPresenter<ProgramListView> = presenter

    @Provides
    fun provideSplashPresenter(presenter: SplashPresenterImpl<SplashView>): SplashPresenter<SplashView> = presenter

    @Provides
    fun provideLiveMvpPresenter(presenter: LivePresenter<LiveMvpView>): LiveMvpPresenter<LiveMvpView> = presenter

    @Provides
    fun provideHomePresenter(presenter: HomePresenterImpl<HomeView>): HomePresenter<HomeView> = presenter

    /**
     * Likewise, FinanceView<HomeDataView> is served by the widgets presenter, not by a screen.
     */
    @Provides
    fun provideWidgetsPresenter(presenter: WidgetsPresenter<HomeDataView>): FinanceView<HomeDataView> = presenter

    /**
     * This news.video pair is distinct from the video package's VideoPresenter bound below, even
     * though the class names match.
     */
    @Provides
    fun provideNewsVideoPresenter(presenter: news.video.VideoPresenterImpl<Any>): news.video.VideoPresenter<Any> = presenter

    /**
     * Dagger keys include type arguments, so VideoPresenter<VideoView> here and
     * VideoPresenter<Any> further down are separate bindings of the same implementation class.
     */
    @Provides
    fun provideVideoPresenter(presenter: VideoPresenterImpl<VideoView>): VideoPresenter<VideoView> = presenter

    @Provides
    fun provideGalleryContract(presenter: GalleryPresenter<GalleryView>): GalleryContract<GalleryView> = presenter

    @Provides
    fun providePhotoPresenter(presenter: PhotoPresenterImpl<PhotoView>): PhotoPresenter<PhotoView> = presenter

    @Provides
    fun provideMenuPresenter(presenter: MenuPresenterImpl<MenuMvpView>): MenuPresenter<MenuMvpView> = presenter

    /**
     * The web package's Presenter is a different type from the webinar Presenter bound under its
     * short imported name further down.
     */
    @Provides
    fun provideWebPresenter(presenter: web.PresenterImpl<Any>): web.Presenter<Any> = presenter

    @Provides
    fun provideScheduleMvpPresenter(presenter: SchedulePresenter<ScheduleMvpView>): ScheduleMvpPresenter<ScheduleMvpView> = presenter

    @Provides
    fun provideProgramDetailPresenter(presenter: ProgramDetailPresenterImpl<ProgramDetailView>): ProgramDetailPresenter<ProgramDetailView> = presenter

    @Provides
    fun provideVideoDetailPresenter(presenter: VideoPresenterImpl<Any>): VideoPresenter<Any> = presenter

    /**
     * This MvpView is the sport package's generic interface, not app.mvp.MvpView, and is served by
     * NetworkPresenter.
     */
    @Provides
    fun provideMvpView(presenter: NetworkPresenter<Any>): MvpView<Any> = presenter

    @Provides
    fun provideNewsListMvpPresenter(presenter: NewsListPresenter<NewsListMvpView>): NewsListMvpPresenter<NewsListMvpView> = presenter

    @Provides
    fun provideNewsCategoryPresenter(presenter: NewsCategoryPresenterImpl<NewsCategoryView>): NewsCategoryPresenter<NewsCategoryView> = presenter

    @Provides
    fun provideArticlePresenter(presenter: ArticlePresenterImpl<Any>): ArticlePresenter<Any> = presenter

    @Provides
    fun provideCategoryListPresenter(presenter: CategoryListPresenterImpl<CategoryListView>): CategoryListPresenter<CategoryListView> = presenter

    /**
     * Four separate news contracts are bound in this module, from app.news, news.category,
     * app.news2 and news, and each needs its own package-qualified view type.
     */
    @Provides
    fun provideNewsMvpPresenter(presenter: app.news.NewsPresenter<NewsMvpView>): NewsMvpPresenter<NewsMvpView> = presenter

    @Provides
    fun provideCategoryNewsPresenter(presenter: news.category.NewsPresenterImpl<NewsView>): news.category.NewsPresenter<NewsView> = presenter

    @Provides
    fun provideTrendPresenter(presenter: TrendPresenterImpl<TrendView>): TrendPresenter<TrendView> = presenter

    @Provides
    fun provideWebinarPresenter(presenter: PresenterImpl<WebinarView>): Presenter<WebinarView> = presenter

    @Provides
    fun provideNewsListPresenter(presenter: NewsPresenterImpl<app.news2.NewsView>): app.news2.NewsPresenter<app.news2.NewsView> = presenter

    @Provides
    fun provideNewsPresenter(presenter: NewsDetailPresenter<news.NewsView>): news.NewsPresenter<news.NewsView> = presenter

    @Provides
    fun providePhotoDetailMvpPresenter(presenter: PhotoDetailPresenter<PhotoDetailMvpView>): PhotoDetailMvpPresenter<PhotoDetailMvpView> = presenter
}
