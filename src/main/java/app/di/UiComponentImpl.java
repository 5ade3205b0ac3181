/*
 * Builds presenters for every screen in UiComponent and writes them into each screen through that
 * screen's members injector. The constructor stores the ActivityModule and the two parent
 * components, then initialize wires provider chains: a presenter factory draws the data store,
 * scheduler provider, disposables and network component, and a module provide method wraps the
 * presenter it returns. Chains wrapped in DoubleCheck create their presenter once per component
 * and hand that same object to later injections, while helper methods such as basePresenter build
 * a new one on every call. Activities receive a new BasePresenter and then their screen presenter;
 * fragments receive only their screen presenter.
 */
package app.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.di.factory.*;
import app.gallery.GalleryFragment;
import app.gallery.GalleryFragment_MembersInjector;
import app.gallery.GalleryMvpPresenter;
import app.gallery.GalleryMvpView;
import app.gallery.GalleryPresenter;
import app.news.list.FinanceNewsFragment;
import app.news.list.FinanceNewsFragment_MembersInjector;
import app.news.list.FinanceNewsMvpView;
import app.news.list.FinanceNewsPresenter;
import app.photogallery.PhotoNewsDetailFragment;
import app.photogallery.PhotoNewsDetailFragment_MembersInjector;
import app.photogallery.PhotoNewsDetailMvpPresenter;
import app.photogallery.PhotoNewsDetailMvpView;
import app.photogallery.PhotoNewsDetailPresenter;
import app.schedule.StreamListFragment;
import app.schedule.StreamListFragment_MembersInjector;
import app.schedule.StreamListMvpPresenter;
import app.schedule.StreamListMvpView;
import app.schedule.StreamListPresenter;

import assetlist.FinanceAssetListActivity_MembersInjector;
import assetlist.FinanceAssetListMvpPresenter;
import assetlist.FinanceAssetListPresenter;
import assetlist.FinanceAssetListPresenter_Factory;

import base.BaseActivity_MembersInjector;
import app.mvp.BasePresenter;
import base.MvpView;

import categorydetail.CategoryDetailActivity_MembersInjector;
import categorydetail.CategoryDetailMvpPresenter;
import categorydetail.CategoryDetailMvpView;
import categorydetail.CategoryDetailPresenter;
import categorydetail.CategoryDetailPresenter_Factory;

import com.solrinix.ntv.di.component.ApplicationComponent;
import com.solrinix.ntv.di.component.NetworkComponent;
import com.solrinix.ntv.ui.category.CategoryDetailActivity;
import com.solrinix.ntv.ui.category.finance.FinanceCategoryDetailActivity;
import com.solrinix.ntv.ui.category.finance.assetlist.FinanceAssetListActivity;
import com.solrinix.ntv.ui.category.nlife.NLifeCategoryDetailActivity;
import com.solrinix.ntv.ui.category.sporskor.SporSkorCategoryDetailActivity;
import com.solrinix.ntv.ui.category.webinar.WebinarListActivity;
import com.solrinix.ntv.ui.liveplayer.LivePlayerActivity;
import com.solrinix.ntv.ui.main.MainActivity;
import com.solrinix.ntv.ui.main.home.HomeFragment;
import com.solrinix.ntv.ui.main.menu.MenuFragment;
import com.solrinix.ntv.ui.main.menu.settings.MenuSettingsFragment;
import com.solrinix.ntv.ui.main.menu.settings.policies.WebActivity;
import com.solrinix.ntv.ui.main.photo.PhotoFragment;
import com.solrinix.ntv.ui.main.video.VideoFragment;
import com.solrinix.ntv.ui.main.widgets.WidgetsFragment;
import com.solrinix.ntv.ui.main.widgets.WidgetsPresenter;
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity;
import com.solrinix.ntv.ui.news.newsdetail.fragment.NewsFragment;
import com.solrinix.ntv.ui.news.newsdetail.videodetail.VideoDetailActivity;
import com.solrinix.ntv.ui.player.PlayerActivity;
import com.solrinix.ntv.ui.program.programdetail.ProgramDetailActivity;
import com.solrinix.ntv.ui.search.SearchActivity;
import com.solrinix.ntv.ui.splash.SplashActivity;
import com.solrinix.ntv.ui.trends.TrendListActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import app.data.DataManager;

import financecategory.FinanceCategoryDetailActivity_MembersInjector;
import financecategory.FinanceCategoryMvpPresenter;
import financecategory.FinanceCategoryMvpView;
import financecategory.FinanceCategoryPresenter;
import financecategory.FinanceCategoryPresenter_Factory;

import home.HomeFragment_MembersInjector;
import home.HomeMvpPresenter;
import home.HomeMvpView;
import app.home.news.HomePresenter;
import home.HomePresenter_Factory;

import javax.inject.Provider;

import liveplayer.LivePlayerActivity_MembersInjector;
import liveplayer.LivePlayerMvpPresenter;
import liveplayer.LivePlayerMvpView;
import liveplayer.LivePlayerPresenter;
import liveplayer.LivePlayerPresenter_Factory;

import main.MainActivity_MembersInjector;
import main.MainMvpPresenter;
import main.MainMvpView;
import main.MainPresenter;
import main.MainPresenter_Factory;

import menu.MenuFragment_MembersInjector;
import menu.MenuMvpPresenter;
import menu.MenuMvpView;
import menu.MenuPresenter;
import menu.MenuPresenter_Factory;

import news.category.CategoryNewsFragment;
import news.category.CategoryNewsFragment_MembersInjector;
import news.category.CategoryNewsMvpView;
import news.category.CategoryNewsPresenter;
import news.video.NewsVideoFragment;
import news.video.NewsVideoFragment_MembersInjector;
import news.video.NewsVideoMvpPresenter;
import news.video.NewsVideoPresenter;
import news.video.NewsVideoPresenter_Factory;

import newsdetail.NewsDetailActivity_MembersInjector;
import newsdetail.NewsDetailMvpPresenter;
import newsdetail.NewsDetailMvpView;
import news.NewsDetailPresenter;
import newsdetail.NewsDetailPresenter_Factory;

import newspage.NewsFragment_MembersInjector;
import app.news.NewsMvpPresenter;
import app.news.NewsMvpView;
import newspage.NewsPresenter;

import nlife.NLifeCategoryDetailActivity_MembersInjector;
import nlife.NLifeCategoryMvpPresenter;
import nlife.NLifeCategoryMvpView;
import nlife.NLifeCategoryPresenter;
import nlife.NLifeCategoryPresenter_Factory;

import photo.PhotoFragment_MembersInjector;
import photo.PhotoMvpPresenter;
import photo.PhotoMvpView;
import photo.PhotoPresenter;
import photo.PhotoPresenter_Factory;

import player.PlayerActivity_MembersInjector;
import player.PlayerMvpPresenter;
import player.PlayerPresenter;
import player.PlayerPresenter_Factory;

import policies.WebActivity_MembersInjector;
import policies.WebMvpPresenter;
import policies.WebPresenter;
import policies.WebPresenter_Factory;

import program.ProgramListFragment;
import program.ProgramListFragment_MembersInjector;
import program.ProgramListMvpPresenter;
import program.ProgramListMvpView;
import program.ProgramListPresenter;
import program.ProgramListPresenter_Factory;

import programdetail.ProgramDetailActivity_MembersInjector;
import programdetail.ProgramDetailMvpPresenter;
import programdetail.ProgramDetailMvpView;
import programdetail.ProgramDetailPresenter;
import programdetail.ProgramDetailPresenter_Factory;

import app.rx.SchedulerProvider;

import search.SearchActivity_MembersInjector;
import search.SearchMvpPresenter;
import search.SearchPresenter;
import search.SearchPresenter_Factory;

import settings.MenuSettingsFragment_MembersInjector;
import settings.MenuSettingsPresenter;

import splash.SplashActivity_MembersInjector;
import splash.SplashMvpPresenter;
import splash.SplashMvpView;
import splash.SplashPresenter;
import splash.SplashPresenter_Factory;

import sporskor.SporSkorCategoryDetailActivity_MembersInjector;
import sporskor.SporSkorCategoryMvpPresenter;
import sporskor.SporSkorCategoryMvpView;
import sporskor.SporSkorCategoryPresenter;
import sporskor.SporSkorCategoryPresenter_Factory;

import trends.TrendListActivity_MembersInjector;
import trends.TrendListMvpPresenter;
import trends.TrendListMvpView;
import trends.TrendListPresenter;
import trends.TrendListPresenter_Factory;

import video.VideoFragment_MembersInjector;
import video.VideoMvpPresenter;
import video.VideoMvpView;
import video.VideoPresenter;
import video.VideoPresenter_Factory;

import videodetail.VideoDetailActivity_MembersInjector;
import videodetail.VideoDetailMvpPresenter;
import videodetail.VideoDetailPresenter;
import videodetail.VideoDetailPresenter_Factory;

import webinar.WebinarListActivity_MembersInjector;
import webinar.WebinarListMvpPresenter;
import webinar.WebinarListMvpView;
import webinar.WebinarListPresenter;
import webinar.WebinarListPresenter_Factory;

import widgets.WidgetsFragment_MembersInjector;
import widgets.WidgetsMvpPresenter;
import widgets.WidgetsMvpView;
import widgets.WidgetsPresenter_Factory;

public final class UiComponentImpl implements UiComponent {
  /**
   * Read by the per-call helper methods, which fetch the data store through it directly on each
   * call rather than going through applicationProvider.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Passed to the module's static provide methods whenever a presenter, context or layout manager
   * is built outside the cached chains.
   */
  public final ActivityModule appModule;

  /**
   * Handed directly as the fourth constructor argument to each presenter that the per-call helpers
   * build. The cached chains get this same object through networkComponentProvider.
   */
  public final NetworkComponent networkComponent;

  /**
   * Supplies the DataManager. It calls getDataStore on every get, so each factory construction
   * sees whatever the application component returns at that moment.
   */
  public Provider<DataManager> applicationProvider;

  /**
   * Supplies the SchedulerProvider by calling the module on every get. It is not cached, so each
   * presenter built by a factory gets whatever the module returns for that call.
   */
  public Provider<SchedulerProvider> contextProvider;

  /**
   * Supplies a CompositeDisposable by calling the module on each get. Whether presenters share one
   * container therefore depends on the module, not on this class.
   */
  public Provider<io.reactivex.disposables.CompositeDisposable> eventBusProvider;

  /**
   * Returns the component passed to the constructor on every get.
   */
  public Provider<NetworkComponent> networkComponentProvider;

  /**
   * Builds a new MainPresenter each time it is asked. Only mainPresenterProvider asks it, and that
   * cached wrapper asks once.
   */
  public Provider<MainPresenter<MainMvpView>> mainDataProvider;

  /**
   * Cached. The first get builds the presenter, and every later get returns that same object,
   * including for a second MainActivity injected by this component.
   */
  public Provider<MainMvpPresenter<MainMvpView>> mainPresenterProvider;

  public Provider<HomePresenter<HomeMvpView>> homeDataProvider;

  public Provider<HomeMvpPresenter<HomeMvpView>> homePresenterProvider;

  /**
   * In this pair the names are the other way round: widgetsPresenter holds the uncached factory
   * and widgetsProvider holds the cached wrapper that injectWidgetsFragment2 reads.
   */
  public Provider<WidgetsPresenter<WidgetsMvpView>> widgetsPresenter;

  public Provider<WidgetsMvpPresenter<WidgetsMvpView>> widgetsProvider;

  public Provider<VideoPresenter<VideoMvpView>> videoPresenter;

  public Provider<VideoMvpPresenter<VideoMvpView>> videoPresenterProvider;

  public Provider<PhotoPresenter<PhotoMvpView>> photoPresenter;

  public Provider<PhotoMvpPresenter<PhotoMvpView>> photoPresenterProvider;

  public Provider<MenuPresenter<MenuMvpView>> menuPresenter;

  public Provider<MenuMvpPresenter<MenuMvpView>> menuPresenterProvider;

  /**
   * Typed on Object rather than a view interface, as are the video detail, player, web, news video
   * and asset list pairs. The generic therefore gives callers no check on the view type.
   */
  public Provider<SearchPresenter<Object>> searchPresenter;

  public Provider<SearchMvpPresenter<Object>> searchPresenterProvider;

  public Provider<LivePlayerPresenter<LivePlayerMvpView>> livePresenter;

  public Provider<LivePlayerMvpPresenter<LivePlayerMvpView>> livePresenterProvider;

  public Provider<NewsDetailPresenter<NewsDetailMvpView>> newsDataProvider;

  public Provider<NewsDetailMvpPresenter<NewsDetailMvpView>> newsPresenterProvider;

  public Provider<ProgramListPresenter<ProgramListMvpView>> programListDataProvider;

  public Provider<ProgramListMvpPresenter<ProgramListMvpView>> programListPresenterProvider;

  public Provider<ProgramDetailPresenter<ProgramDetailMvpView>> programDetailDataProvider;

  public Provider<ProgramDetailMvpPresenter<ProgramDetailMvpView>> programDetailPresenterProvider;

  public Provider<CategoryDetailPresenter<CategoryDetailMvpView>> categoryDetailDataProvider;

  public Provider<CategoryDetailMvpPresenter<CategoryDetailMvpView>> categoryDetailPresenterProvider;

  public Provider<FinanceCategoryPresenter<FinanceCategoryMvpView>> financeDataProvider;

  public Provider<FinanceCategoryMvpPresenter<FinanceCategoryMvpView>> financePresenterProvider;

  public Provider<VideoDetailPresenter<Object>> videoDetailDataProvider;

  public Provider<VideoDetailMvpPresenter<Object>> videoDetailPresenterProvider;

  public Provider<PlayerPresenter<Object>> playerDataProvider;

  public Provider<PlayerMvpPresenter<Object>> playerPresenterProvider;

  public Provider<SplashPresenter<SplashMvpView>> splashDataProvider;

  public Provider<SplashMvpPresenter<SplashMvpView>> splashPresenterProvider;

  public Provider<WebPresenter<Object>> webDataProvider;

  public Provider<WebMvpPresenter<Object>> webPresenterProvider;

  public Provider<NewsVideoPresenter<Object>> newsVideoDataProvider;

  public Provider<NewsVideoMvpPresenter<Object>> newsVideoPresenterProvider;

  public Provider<TrendListPresenter<TrendListMvpView>> trendListDataProvider;

  public Provider<TrendListMvpPresenter<TrendListMvpView>> trendListPresenterProvider;

  public Provider<WebinarListPresenter<WebinarListMvpView>> webinarDataProvider;

  public Provider<WebinarListMvpPresenter<WebinarListMvpView>> webinarPresenterProvider;

  /**
   * Despite its name, this is the uncached factory. assetPresenterProvider is the cached one that
   * the asset list activity receives.
   */
  public Provider<FinanceAssetListPresenter<Object>> assetListPresenter;

  public Provider<FinanceAssetListMvpPresenter<Object>> assetPresenterProvider;

  public Provider<NLifeCategoryPresenter<NLifeCategoryMvpView>> nLifeDataProvider;

  public Provider<NLifeCategoryMvpPresenter<NLifeCategoryMvpView>> nLifePresenterProvider;

  public Provider<SporSkorCategoryPresenter<SporSkorCategoryMvpView>> sporSkorDataProvider;

  public Provider<SporSkorCategoryMvpPresenter<SporSkorCategoryMvpView>> sporSkorPresenterProvider;

  /**
   * The fields are set before initialize so that the per-call helpers can read them later;
   * initialize itself reads only its parameters. No null checks are done here, because the Builder
   * does them before calling this.
   */
  public UiComponentImpl(
      ActivityModule appModuleParam,
      ApplicationComponent applicationComponentParam,
      NetworkComponent networkComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.appModule = appModuleParam;
    this.networkComponent = networkComponentParam;
    initialize(appModuleParam, applicationComponentParam, networkComponentParam);
  }

  /**
   * The Builder's constructor is private, so this is the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new BasePresenter on each call, reading the data store, scheduler provider and
   * disposables straight from their sources. Every activity injector calls it, so no two activity
   * injections share one. If getDataStore returns null, checkNotNull throws a NullPointerException
   * carrying the given message.
   */
  public final BasePresenter<MvpView> basePresenter() {
    return new BasePresenter<MvpView>(Preconditions.checkNotNull(applicationComponent.getDataStore(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule), ActivityModule_ProvideDisposablesFactory.provideDisposables(appModule), networkComponent);
  }

  /**
   * Takes the same four arguments as basePresenter. Only injectFinanceNewsFragment calls it, so
   * each finance news fragment gets its own presenter.
   */
  public final FinanceNewsPresenter<FinanceNewsMvpView> financeNewsPresenter() {
    return new FinanceNewsPresenter<FinanceNewsMvpView>(Preconditions.checkNotNull(applicationComponent.getDataStore(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule), ActivityModule_ProvideDisposablesFactory.provideDisposables(appModule), networkComponent);
  }

  /**
   * Asks the module for a context and passes it to the module's layout manager method. Nothing is
   * cached here, so every gallery fragment injection makes both module calls again.
   */
  public final LinearLayoutManager linearLayoutManager() {
    return ActivityModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(appModule, ActivityModule_ProvideContextFactory.provideContext(appModule));
  }

  /**
   * Only injectMenuSettingsFragment2 uses this, so the settings fragment never shares a presenter
   * with the cached menu chain.
   */
  public final MenuSettingsPresenter<Object> menuSettingsPresenter() {
    return new MenuSettingsPresenter<Object>(Preconditions.checkNotNull(applicationComponent.getDataStore(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule), ActivityModule_ProvideDisposablesFactory.provideDisposables(appModule), networkComponent);
  }

  /**
   * Used only by injectCategoryNewsFragment, which gives every category news fragment a new
   * presenter.
   */
  public final CategoryNewsPresenter<CategoryNewsMvpView> categoryNewsPresenter() {
    return new CategoryNewsPresenter<CategoryNewsMvpView>(Preconditions.checkNotNull(applicationComponent.getDataStore(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule), ActivityModule_ProvideDisposablesFactory.provideDisposables(appModule), networkComponent);
  }

  /**
   * Called only from galleryMvpPresenter, which passes the result through the module before the
   * fragment sees it.
   */
  public final GalleryPresenter<GalleryMvpView> galleryPresenter() {
    return new GalleryPresenter<GalleryMvpView>(Preconditions.checkNotNull(applicationComponent.getDataStore(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule), ActivityModule_ProvideDisposablesFactory.provideDisposables(appModule), networkComponent);
  }

  public final NewsPresenter<NewsMvpView> newsPresenter() {
    return new NewsPresenter<NewsMvpView>(Preconditions.checkNotNull(applicationComponent.getDataStore(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule), ActivityModule_ProvideDisposablesFactory.provideDisposables(appModule), networkComponent);
  }

  public final PhotoNewsDetailPresenter<PhotoNewsDetailMvpView> photoNewsDetailPresenter() {
    return new PhotoNewsDetailPresenter<PhotoNewsDetailMvpView>(Preconditions.checkNotNull(applicationComponent.getDataStore(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule), ActivityModule_ProvideDisposablesFactory.provideDisposables(appModule), networkComponent);
  }

  /**
   * Hands a new GalleryPresenter to the module, which returns it typed as the MvpPresenter. Unlike
   * the cached chains, each call repeats the whole construction.
   */
  public final GalleryMvpPresenter<GalleryMvpView> galleryMvpPresenter() {
    return ActivityModule_ProvideGalleryPresenterFactory.provideGalleryPresenter(appModule, galleryPresenter());
  }

  /**
   * Same shape as galleryMvpPresenter: a new stream list presenter is built and then passed
   * through the module on every call.
   */
  public final StreamListMvpPresenter<StreamListMvpView> streamListMvpPresenter() {
    return ActivityModule_ProvideStreamListPresenterFactory.provideStreamListPresenter(appModule, streamListPresenter());
  }

  /**
   * Builds a new NewsPresenter and runs it through the module for each NewsFragment injection.
   */
  public final NewsMvpPresenter<NewsMvpView> newsMvpPresenter() {
    return ActivityModule_ProvideNewsPresenterFactory.provideNewsPresenter(appModule, newsPresenter());
  }

  /**
   * No caching here: each PhotoNewsDetailFragment injection gets a presenter built just for it.
   */
  public final PhotoNewsDetailMvpPresenter<PhotoNewsDetailMvpView> photoNewsDetailMvpPresenter() {
    return ActivityModule_ProvidePhotoNewsDetailPresenterFactory.providePhotoNewsDetailPresenter(appModule, photoNewsDetailPresenter());
  }

  /**
   * Used only by streamListMvpPresenter.
   */
  public final StreamListPresenter<StreamListMvpView> streamListPresenter() {
    return new StreamListPresenter<StreamListMvpView>(Preconditions.checkNotNull(applicationComponent.getDataStore(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule), ActivityModule_ProvideDisposablesFactory.provideDisposables(appModule), networkComponent);
  }

  /**
   * Order matters here. The four base providers are assigned first because each presenter factory
   * receives their current field values; a factory created before them would capture null and fail
   * when get runs. Each screen then gets a pair: an uncached factory, followed by a DoubleCheck
   * wrapper around the module method that receives that factory.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(
      final ActivityModule appModuleParam,
      final ApplicationComponent applicationComponentParam,
      final NetworkComponent networkComponentParam) {
    // Reads getDataStore on each get, not once here.
    this.applicationProvider = new ApplicationProvider(applicationComponentParam);
    this.contextProvider = ActivityModule_ProvideSchedulerProviderFactory.create(appModuleParam);
    this.eventBusProvider = ActivityModule_ProvideDisposablesFactory.create(appModuleParam);
    // InstanceFactory always returns this same object.
    this.networkComponentProvider = InstanceFactory.create(networkComponentParam);
    this.mainDataProvider =
        MainPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    // DoubleCheck keeps the first result, so the module method and MainPresenter_Factory each run
    // at most once per component.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainPresenterFactory.create(appModuleParam, mainDataProvider));
    this.homeDataProvider =
        HomePresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.homePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideHomePresenterFactory.create(appModuleParam, homeDataProvider));
    // Same four providers as every other factory here, so all cached presenters draw on one
    // data-store source and one network component.
    this.widgetsPresenter =
        WidgetsPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.widgetsProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWidgetsPresenterFactory.create(appModuleParam, widgetsPresenter));
    this.videoPresenter =
        VideoPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.videoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideVideoPresenterFactory.create(appModuleParam, videoPresenter));
    this.photoPresenter =
        PhotoPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.photoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePhotoPresenterFactory.create(appModuleParam, photoPresenter));
    this.menuPresenter =
        MenuPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.menuPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMenuPresenterFactory.create(appModuleParam, menuPresenter));
    this.searchPresenter =
        SearchPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.searchPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSearchPresenterFactory.create(appModuleParam, searchPresenter));
    this.livePresenter =
        LivePlayerPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.livePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLivePlayerPresenterFactory.create(appModuleParam, livePresenter));
    this.newsDataProvider =
        NewsDetailPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.newsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNewsDetailPresenterFactory.create(appModuleParam, newsDataProvider));
    this.programListDataProvider =
        ProgramListPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    // The module method gets the factory itself, not a presenter, so construction is deferred
    // until the first get on the wrapper.
    this.programListPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideProgramListPresenterFactory.create(
                appModuleParam, programListDataProvider));
    this.programDetailDataProvider =
        ProgramDetailPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.programDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideProgramDetailPresenterFactory.create(
                appModuleParam, programDetailDataProvider));
    this.categoryDetailDataProvider =
        CategoryDetailPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.categoryDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCategoryDetailPresenterFactory.create(
                appModuleParam, categoryDetailDataProvider));
    this.financeDataProvider =
        FinanceCategoryPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.financePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFinanceCategoryPresenterFactory.create(
                appModuleParam, financeDataProvider));
    this.videoDetailDataProvider =
        VideoDetailPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.videoDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideVideoDetailPresenterFactory.create(
                appModuleParam, videoDetailDataProvider));
    this.playerDataProvider =
        PlayerPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.playerPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePlayerPresenterFactory.create(appModuleParam, playerDataProvider));
    this.splashDataProvider =
        SplashPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.splashPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSplashPresenterFactory.create(appModuleParam, splashDataProvider));
    this.webDataProvider =
        WebPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.webPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWebPresenterFactory.create(appModuleParam, webDataProvider));
    this.newsVideoDataProvider =
        NewsVideoPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.newsVideoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNewsVideoPresenterFactory.create(
                appModuleParam, newsVideoDataProvider));
    this.trendListDataProvider =
        TrendListPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.trendListPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTrendListPresenterFactory.create(
                appModuleParam, trendListDataProvider));
    this.webinarDataProvider =
        WebinarListPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.webinarPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWebinarListPresenterFactory.create(
                appModuleParam, webinarDataProvider));
    this.assetListPresenter =
        FinanceAssetListPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.assetPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFinanceAssetListPresenterFactory.create(
                appModuleParam, assetListPresenter));
    this.nLifeDataProvider =
        NLifeCategoryPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.nLifePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNLifeCategoryPresenterFactory.create(
                appModuleParam, nLifeDataProvider));
    this.sporSkorDataProvider =
        SporSkorCategoryPresenter_Factory.create(
            applicationProvider, contextProvider, eventBusProvider, networkComponentProvider);
    this.sporSkorPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSporSkorCategoryPresenterFactory.create(
                appModuleParam, sporSkorDataProvider));
  }

  @Override
  public void injectLivePlayerActivity(LivePlayerActivity target) {
    injectLivePlayerActivity2(target);
  }

  @Override
  public void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity) {
    injectVideoDetailActivity2(videoDetailActivity);
  }

  @Override
  public void injectNLifeCategoryDetailActivity(
      NLifeCategoryDetailActivity nLifeCategoryDetailActivity) {
    injectNLifeCategoryDetailActivity2(nLifeCategoryDetailActivity);
  }

  @Override
  public void injectFinanceCategoryDetailActivity(
      FinanceCategoryDetailActivity financeCategoryDetailActivity) {
    injectFinanceCategoryDetailActivity2(financeCategoryDetailActivity);
  }

  @Override
  public void injectMenuSettingsFragment(MenuSettingsFragment menuSettingsFragment) {
    injectMenuSettingsFragment2(menuSettingsFragment);
  }

  @Override
  public void injectMenuFragment(MenuFragment menuFragment) {
    injectMenuFragment2(menuFragment);
  }

  /**
   * The PhotoNewsDetailFragment goes to injectPhotoNewsDetailFragment, which builds it a new
   * presenter each time.
   */
  @Override
  public void injectPanel(PhotoNewsDetailFragment panel) {
    injectPhotoNewsDetailFragment(panel);
  }

  @Override
  public void injectPlayerActivity(PlayerActivity target) {
    injectPlayerActivity2(target);
  }

  @Override
  public void injectSporSkorCategoryDetailActivity(
      SporSkorCategoryDetailActivity sporSkorCategoryDetailActivity) {
    injectSporSkorCategoryDetailActivity2(sporSkorCategoryDetailActivity);
  }

  @Override
  public void injectMainActivity(MainActivity target) {
    injectMainActivity2(target);
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    injectSplashActivity2(splashActivity);
  }

  /**
   * The StreamListFragment goes to injectStreamListFragment, with a new presenter on every call.
   */
  @Override
  public void injectFeedView(StreamListFragment target) {
    injectStreamListFragment(target);
  }

  @Override
  public void injectFinanceAssetListActivity(FinanceAssetListActivity financeAssetListActivity) {
    injectFinanceAssetListActivity2(financeAssetListActivity);
  }

  @Override
  public void injectNewsDetailActivity(NewsDetailActivity newsDetailActivity) {
    injectNewsDetailActivity2(newsDetailActivity);
  }

  @Override
  public void injectTrendListActivity(TrendListActivity trendListActivity) {
    injectTrendListActivity2(trendListActivity);
  }

  @Override
  public void injectVideoFragment(VideoFragment videoFragment) {
    injectVideoFragment2(videoFragment);
  }

  @Override
  public void injectWidgetsFragment(WidgetsFragment widgetsFragment) {
    injectWidgetsFragment2(widgetsFragment);
  }

  /**
   * The CategoryNewsFragment goes to injectCategoryNewsFragment.
   */
  @Override
  public void injectDialog(CategoryNewsFragment fragment) {
    injectCategoryNewsFragment(fragment);
  }

  /**
   * The FinanceNewsFragment goes to injectFinanceNewsFragment.
   */
  @Override
  public void injectSheet(FinanceNewsFragment fragment) {
    injectFinanceNewsFragment(fragment);
  }

  /**
   * The GalleryFragment goes to injectGalleryFragment, which also supplies a layout manager.
   */
  @Override
  public void injectSearchResult(GalleryFragment fragment) {
    injectGalleryFragment(fragment);
  }

  @Override
  public void injectSearchActivity(SearchActivity searchActivity) {
    injectSearchActivity2(searchActivity);
  }

  @Override
  public void injectOverlay(NewsVideoFragment fragment) {
    // The NewsVideoFragment goes to injectNewsVideoFragment, which uses a cached presenter.
    injectNewsVideoFragment(fragment);
  }

  @Override
  public void injectWebinarListActivity(WebinarListActivity webinarListActivity) {
    injectWebinarListActivity2(webinarListActivity);
  }

  @Override
  public void injectPhotoFragment(PhotoFragment photoFragment) {
    injectPhotoFragment2(photoFragment);
  }

  @Override
  public void injectWebActivity(WebActivity webActivity) {
    injectWebActivity2(webActivity);
  }

  @Override
  public void injectHomeFragment(HomeFragment home) {
    injectHomeFragment2(home);
  }

  @Override
  public void injectProgramDetailActivity(ProgramDetailActivity target) {
    injectProgramDetailActivity2(target);
  }

  @Override
  public void injectItemView(ProgramListFragment target) {
    // The ProgramListFragment goes to injectProgramListFragment, which uses a cached presenter.
    injectProgramListFragment(target);
  }

  @Override
  public void injectCategoryDetailActivity(CategoryDetailActivity target) {
    injectCategoryDetailActivity2(target);
  }

  @Override
  public void injectNewsFragment(NewsFragment widgetsFragment) {
    injectNewsFragment2(widgetsFragment);
  }

  /**
   * Activity injection runs in two steps: first a new BasePresenter through the base-class
   * injector, then the cached screen presenter through the screen's own injector. Every activity
   * helper below repeats this order.
   */
  @CanIgnoreReturnValue
  public final CategoryDetailActivity injectCategoryDetailActivity2(CategoryDetailActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    CategoryDetailActivity_MembersInjector.injectPresenter(instance, categoryDetailPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final FinanceAssetListActivity injectFinanceAssetListActivity2(
      FinanceAssetListActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    FinanceAssetListActivity_MembersInjector.injectPresenter(instance, assetPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final FinanceCategoryDetailActivity injectFinanceCategoryDetailActivity2(
      FinanceCategoryDetailActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    FinanceCategoryDetailActivity_MembersInjector.injectPresenter(instance, financePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CategoryNewsFragment injectCategoryNewsFragment(CategoryNewsFragment instance) {
    CategoryNewsFragment_MembersInjector.injectPresenter(instance, categoryNewsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final FinanceNewsFragment injectFinanceNewsFragment(FinanceNewsFragment instance) {
    FinanceNewsFragment_MembersInjector.injectPresenter(instance, financeNewsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    // The presenter is written before the layout manager. Both are built anew on each call, so a
    // recreated gallery fragment never reuses either one.
    GalleryFragment_MembersInjector.injectPresenter(instance, galleryMvpPresenter());
    GalleryFragment_MembersInjector.injectLinearLayoutManager(instance, linearLayoutManager());
    return instance;
  }

  @CanIgnoreReturnValue
  public final HomeFragment injectHomeFragment2(HomeFragment instance) {
    // Home fragments injected by one component share a single presenter, whereas
    // CategoryNewsFragment and GalleryFragment get a new one each time.
    HomeFragment_MembersInjector.injectPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final LivePlayerActivity injectLivePlayerActivity2(LivePlayerActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    LivePlayerActivity_MembersInjector.injectPresenter(instance, livePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MenuFragment injectMenuFragment2(MenuFragment instance) {
    MenuFragment_MembersInjector.injectPresenter(instance, menuPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MenuSettingsFragment injectMenuSettingsFragment2(MenuSettingsFragment instance) {
    // The settings presenter is built per call, with no cached chain behind it.
    MenuSettingsFragment_MembersInjector.injectPresenter(instance, menuSettingsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MainActivity injectMainActivity2(MainActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    MainActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NLifeCategoryDetailActivity injectNLifeCategoryDetailActivity2(
      NLifeCategoryDetailActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    NLifeCategoryDetailActivity_MembersInjector.injectPresenter(instance, nLifePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NewsDetailActivity injectNewsDetailActivity2(NewsDetailActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    NewsDetailActivity_MembersInjector.injectPresenter(instance, newsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NewsFragment injectNewsFragment2(NewsFragment instance) {
    NewsFragment_MembersInjector.injectPresenter(instance, newsMvpPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NewsVideoFragment injectNewsVideoFragment(NewsVideoFragment instance) {
    // Cached presenter: a recreated NewsVideoFragment injected by the same component receives the
    // presenter object that the earlier fragment had.
    NewsVideoFragment_MembersInjector.injectPresenter(instance, newsVideoPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PhotoFragment injectPhotoFragment2(PhotoFragment instance) {
    PhotoFragment_MembersInjector.injectPresenter(instance, photoPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PhotoNewsDetailFragment injectPhotoNewsDetailFragment(
      PhotoNewsDetailFragment instance) {
    PhotoNewsDetailFragment_MembersInjector.injectPresenter(instance, photoNewsDetailMvpPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PlayerActivity injectPlayerActivity2(PlayerActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    PlayerActivity_MembersInjector.injectPresenter(instance, playerPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ProgramDetailActivity injectProgramDetailActivity2(ProgramDetailActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    ProgramDetailActivity_MembersInjector.injectPresenter(instance, programDetailPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ProgramListFragment injectProgramListFragment(ProgramListFragment instance) {
    ProgramListFragment_MembersInjector.injectPresenter(instance, programListPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SearchActivity injectSearchActivity2(SearchActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    SearchActivity_MembersInjector.injectPresenter(instance, searchPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SplashActivity injectSplashActivity2(SplashActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    SplashActivity_MembersInjector.injectPresenter(instance, splashPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SporSkorCategoryDetailActivity injectSporSkorCategoryDetailActivity2(
      SporSkorCategoryDetailActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    SporSkorCategoryDetailActivity_MembersInjector.injectPresenter(instance, sporSkorPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final StreamListFragment injectStreamListFragment(StreamListFragment instance) {
    // Each injection gets a new stream list presenter through streamListMvpPresenter.
    StreamListFragment_MembersInjector.injectPresenter(instance, streamListMvpPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final TrendListActivity injectTrendListActivity2(TrendListActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    TrendListActivity_MembersInjector.injectPresenter(instance, trendListPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final VideoDetailActivity injectVideoDetailActivity2(VideoDetailActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    VideoDetailActivity_MembersInjector.injectPresenter(instance, videoDetailPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final VideoFragment injectVideoFragment2(VideoFragment instance) {
    VideoFragment_MembersInjector.injectPresenter(instance, videoPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final WebActivity injectWebActivity2(WebActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    WebActivity_MembersInjector.injectPresenter(instance, webPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final WebinarListActivity injectWebinarListActivity2(WebinarListActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenter());
    WebinarListActivity_MembersInjector.injectPresenter(instance, webinarPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final WidgetsFragment injectWidgetsFragment2(WidgetsFragment instance) {
    // Reads widgetsProvider, the cached wrapper, not the raw widgetsPresenter factory.
    WidgetsFragment_MembersInjector.injectPresenter(instance, widgetsProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs. Each setter rejects null at once with a NullPointerException, and
   * calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    public ActivityModule moduleInstance;

    public ApplicationComponent applicationComponentInstance;

    public NetworkComponent networkComponentInstance;

    private Builder() {}

    public Builder setModule(ActivityModule module) {
      this.moduleInstance = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setApplicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponentInstance = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder setNetworkComponent(
        NetworkComponent networkComponent) {
      this.networkComponentInstance = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the missing class if any
     * setter was skipped. Each build makes a separate component with its own cached presenters, so
     * screens injected by different components never share them.
     */
    public UiComponent build() {
      Preconditions.checkBuilderRequirement(moduleInstance, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponentInstance, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(networkComponentInstance, NetworkComponent.class);
      return new UiComponentImpl(
          moduleInstance, applicationComponentInstance, networkComponentInstance);
    }
  }

  /**
   * Adapts ApplicationComponent to a Provider so the presenter factories can draw the DataManager
   * from it. Nothing is cached, so getDataStore runs once per factory construction.
   */
  public static class ApplicationProvider implements Provider<DataManager> {
    public final ApplicationComponent applicationComponent;

    public ApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      // Fails with a NullPointerException and this message if the application component returns
      // null.
      return Preconditions.checkNotNull(applicationComponent.getDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
