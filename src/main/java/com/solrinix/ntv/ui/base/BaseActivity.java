/*
 * Builds a dependency component for each older screen on first request and handles the
 * screen-level callbacks of their presenters. The first getComponent call in the process creates
 * the two static components, which every later activity reuses, and then wraps them with an
 * activity module bound to this instance. Presenters report errors here as short toasts, while the
 * attach and loading hooks do nothing. The class also offers window helpers for hiding and showing
 * the system bars and a connectivity check.
 */
package com.solrinix.ntv.ui.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import app.common.ScreenUtils;
import app.data.AppDataManager;
import app.di.DaggerUiComponent;
import app.di.UiComponent;
import app.di.factory.ActivityModule;
import app.mvp.MvpView;
import app.prefs.AppPreferences;
import com.solrinix.ntv.di.component.ApplicationComponent;
import com.solrinix.ntv.di.component.DaggerApplicationComponent;
import com.solrinix.ntv.di.component.DaggerNetworkComponent;
import com.solrinix.ntv.di.component.NetworkComponent;

/**
 * The base of the older screens. It builds their component (UiComponent) on first use from the two
 * application-wide components, which the first older screen creates and all later ones share, and
 * it is the MvpView their presenters report to.
 */
public class BaseActivity extends AppCompatActivity implements MvpView {

    /**
     * Static, so it lives for the whole process and is shared by all activities. It is built from
     * the application context rather than any one activity.
     */
    private static ApplicationComponent applicationComponent;
    /**
     * Only assigned together with applicationComponent in the same branch, so the two are either
     * both null or both set.
     */
    private static NetworkComponent networkComponent;
    /**
     * Per activity instance, built once and then returned on every later call.
     */
    private UiComponent component;

    public UiComponent getComponent() {
        if (component == null) {
            if (applicationComponent == null) {
                applicationComponent = DaggerApplicationComponent.factory().create(
                        new AppDataManager(new AppPreferences(getApplicationContext(), "project_base_pref")));
                networkComponent = DaggerNetworkComponent.create();
            }
            // ActivityModule(this) binds the component to this activity, which is why it is cached
            // per instance and not made static.
            component = DaggerUiComponent.builder()
                    .applicationComponent(applicationComponent)
                    .networkComponent(networkComponent)
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return component;
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * The screen width in pixels, which the players are sized from.
     */
    public int getLocationStatus() {
        return ScreenUtils.getScreenWidth(this);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network leaves capabilities null, which makes the method
        // return false.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public void enterImmersiveMode() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // With this behaviour, a swipe shows the bars only for a moment before they hide again.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public void exitImmersiveMode() {
        // Shows the bars again; the swipe behaviour set on entry stays on the controller.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).show(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Intentionally empty: subclasses override it when they need the hook.
     */
    @Override
    public void onViewAttached() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(@NonNull String message) {
        // Each error becomes a short toast on this activity, with no retry or logging.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
