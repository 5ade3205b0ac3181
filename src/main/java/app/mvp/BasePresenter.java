/*
 * Holds the dependencies an older presenter receives through its constructor, plus the view
 * attached to it. Subclasses reach the data store and network services through the getters and the
 * view through getMvpView. attachView must come first, or getMvpView returns null.
 */
package app.mvp;

import app.data.DataManager;
import app.rx.SchedulerProvider;
import com.solrinix.ntv.di.component.NetworkComponent;
import io.reactivex.disposables.CompositeDisposable;

/**
 * What every older presenter stands on: the attached view, the data store and the network
 * services (NetworkComponent). attachView keeps the view and then tells it that it is attached.
 */
public class BasePresenter<V> implements MvpPresenter<V> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;
    private final NetworkComponent networkComponent;
    private V mvpView;

    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
        this.networkComponent = networkComponent;
    }

    @Override
    public void attachView(V mvpView) {
        // The view is stored before onViewAttached is called, so a screen that starts loading in
        // that callback can already be reached through getMvpView.
        this.mvpView = mvpView;
        // A view that does not implement MvpView is still stored, but it is not notified.
        if (mvpView instanceof MvpView) {
            ((MvpView) mvpView).onViewAttached();
        }
    }

    /**
     * Returns null until attachView has run.
     */
    public V getMvpView() {
        return mvpView;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public NetworkComponent getNetworkComponent() {
        return networkComponent;
    }
}
