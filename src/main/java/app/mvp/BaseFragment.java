/*
 * Connects the older fragments to their host: it finds the host's component, runs two setup hooks
 * once the view exists, and passes loading and error reports up to the Activity. Subclasses
 * override onViewReady, setUp and onViewAttached as needed.
 */
package app.mvp;

import android.os.Bundle;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import app.common.ScreenUtils;
import app.di.UiComponent;
import com.solrinix.ntv.ui.base.BaseActivity;

/**
 * The base of the older fragments: gives them their host Activity's component (router), calls
 * onViewReady and setUp once the view exists, and is the MvpView their presenters report to.
 */
public class BaseFragment extends Fragment implements MvpView {

    /**
     * The component of the hosting older Activity, or null outside a BaseActivity.
     */
    @Nullable
    public UiComponent getRouter() {
        // The host is checked on every call, so this returns null before the fragment is attached
        // or after it is detached, when getActivity is null.
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getComponent() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewReady runs before setUp, so views found in onViewReady can be used in setUp.
        onViewReady(view);
        setUp();
    }

    public void onViewReady(View view) {
    }

    public void setUp() {
    }

    public int getScreenWidth() {
        return ScreenUtils.getScreenWidth(getContext());
    }

    @Override
    public void onViewAttached() {
    }

    @Override
    public void hideLoading() {
        // Both reports go to the host only when it implements MvpView; otherwise they are dropped.
        if (getActivity() instanceof MvpView) {
            ((MvpView) getActivity()).hideLoading();
        }
    }

    @Override
    public void onError(@NonNull String message) {
        if (getActivity() instanceof MvpView) {
            ((MvpView) getActivity()).onError(message);
        }
    }
}
