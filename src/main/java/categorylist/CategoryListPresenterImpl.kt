/*
 * Loads the subcategories of one category and hands them to the view. loadSubCategories calls the
 * network component's main service with the category ID, a fixed "2" and a fresh
 * SubCategoriesCallback. On success the callback first runs MvpServiceCallback's own handling,
 * then passes a non-null body to showSubCategories.
 */
package categorylist

import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.di.component.NetworkComponent
import app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import retrofit2.Response

class CategoryListPresenterImpl<V : CategoryListView> @Inject
internal constructor(dataManager: DataManager,
                     schedulerProvider: SchedulerProvider,
                     compositeDisposable: CompositeDisposable,
                     networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent!!), CategoryListPresenter<V> {

    override fun loadSubCategories(catID:String) {
        networkComponent.getMainService().getSubCategories(catID,"2",SubCategoriesCallback())
    }



    // Inner class, so onSuccess reads the presenter's mvpView at delivery time, while the base
    // class receives the view as it was when the callback was built.
    inner class SubCategoriesCallback : MvpServiceCallback<List<NewCategoryModel>>(mvpView) {

        override fun onSuccess(response: Response<List<NewCategoryModel>>) {
            // super runs first. A null payload
            // leaves the view untouched.
            super.onSuccess(response)
            response.body()?.let { mvpView.showSubCategories(it) }
        }
    }

}
