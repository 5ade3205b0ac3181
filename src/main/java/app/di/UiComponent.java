/*
 * Declares the injection entry points for the app's screens. Each method takes one activity or
 * fragment and fills its injected presenter members from a graph built out of ActivityModule and
 * the two parent components. A screen's injected members stay unset until the matching method has
 * run on a built component. Several method names do not follow the screen type they take, so pick
 * a method by its parameter type, not by its name.
 */
package app.di;

import app.di.factory.ActivityModule;
import app.gallery.GalleryFragment;
import app.news.list.FinanceNewsFragment;
import app.photogallery.PhotoNewsDetailFragment;
import app.schedule.StreamListFragment;
import news.category.CategoryNewsFragment;
import news.video.NewsVideoFragment;
import program.ProgramListFragment;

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
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity;
import com.solrinix.ntv.ui.news.newsdetail.fragment.NewsFragment;
import com.solrinix.ntv.ui.news.newsdetail.videodetail.VideoDetailActivity;
import com.solrinix.ntv.ui.player.PlayerActivity;
import com.solrinix.ntv.ui.program.programdetail.ProgramDetailActivity;
import com.solrinix.ntv.ui.search.SearchActivity;
import com.solrinix.ntv.ui.splash.SplashActivity;
import com.solrinix.ntv.ui.trends.TrendListActivity;

import dagger.Component;

/**
 * Listing the parent components under dependencies means this component can only draw on what
 * ApplicationComponent and NetworkComponent expose, such as the data store. The module and both
 * components must all be supplied, and the builder's checks reject a build that lacks any of them.
 */
@Component(modules = {ActivityModule.class}, dependencies = {ApplicationComponent.class, NetworkComponent.class})
public interface UiComponent {

    // Members-injection methods return nothing and take exactly one target. Injection follows the
    // declared parameter type, so a subclass passed here only gets the members that
    // LivePlayerActivity itself declares for injection.
    void injectLivePlayerActivity(LivePlayerActivity target);

    void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity);

    void injectNLifeCategoryDetailActivity(NLifeCategoryDetailActivity nLifeCategoryDetailActivity);

    void injectFinanceCategoryDetailActivity(FinanceCategoryDetailActivity financeCategoryDetailActivity);

    void injectMenuSettingsFragment(MenuSettingsFragment menuSettingsFragment);

    void injectMenuFragment(MenuFragment menuFragment);

    // Takes a PhotoNewsDetailFragment. Like injectFeedView, injectDialog, injectSheet,
    // injectSearchResult, injectOverlay and injectItemView, its name does not match its screen
    // type.
    void injectPanel(PhotoNewsDetailFragment panel);

    void injectPlayerActivity(PlayerActivity target);

    void injectSporSkorCategoryDetailActivity(SporSkorCategoryDetailActivity sporSkorCategoryDetailActivity);

    void injectMainActivity(MainActivity target);

    void injectSplashActivity(SplashActivity splashActivity);

    // Takes a StreamListFragment, not a view type; the implementation sends it to the stream list
    // fragment injector.
    void injectFeedView(StreamListFragment target);

    void injectFinanceAssetListActivity(FinanceAssetListActivity financeAssetListActivity);

    void injectNewsDetailActivity(NewsDetailActivity newsDetailActivity);

    void injectTrendListActivity(TrendListActivity trendListActivity);

    void injectVideoFragment(VideoFragment videoFragment);

    void injectWidgetsFragment(WidgetsFragment widgetsFragment);

    void injectDialog(CategoryNewsFragment fragment);

    void injectSheet(FinanceNewsFragment fragment);

    void injectSearchResult(GalleryFragment fragment);

    void injectSearchActivity(SearchActivity searchActivity);

    void injectOverlay(NewsVideoFragment fragment);

    void injectWebinarListActivity(WebinarListActivity webinarListActivity);

    void injectPhotoFragment(PhotoFragment photoFragment);

    void injectWebActivity(WebActivity webActivity);

    void injectHomeFragment(HomeFragment home);

    void injectProgramDetailActivity(ProgramDetailActivity target);

    void injectItemView(ProgramListFragment target);

    void injectCategoryDetailActivity(CategoryDetailActivity target);

    // Takes a NewsFragment even though the parameter is named for widgets; only the declared type
    // decides which members are filled.
    void injectNewsFragment(NewsFragment widgetsFragment);

}
