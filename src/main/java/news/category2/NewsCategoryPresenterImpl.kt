/*
 * Fetches a category's subcategories and passes them to the view. loadSubCategories gives the main
 * network service the id, a fixed "2" and a fresh CategoriesObserver. On success the observer runs
 * the base callback handling first, then shows the list only when the response body is non-null.
 */
package news.category2

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import app.rx.SchedulerProvider
import javax.inject.Inject
import retrofit2.Response

class NewsCategoryPresenterImpl<V : NewsCategoryView> @Inject
internal constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), NewsCategoryPresenter<V> {

    override fun loadSubCategories(catID: String) {
        networkComponent.mainService.getSubCategories(catID, "2", CategoriesObserver())
    }

    // Inner so it can reach the presenter's mvpView; the view is handed to the base callback when
    // each observer is built.
    internal inner class CategoriesObserver : MvpServiceCallback<List<NewCategoryModel>>(mvpView) {
        public override fun onSuccess(response: Response<List<NewCategoryModel>>) {
            super.onSuccess(response)
            val list = response.body()
            if (list != null)
                mvpView.showCategories(list);
        }
    }
}
