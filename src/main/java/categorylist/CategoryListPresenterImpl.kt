package categorylist

import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.di.component.NetworkComponent
import app.data.DataManager
import eb.a_2
import javax.inject.Inject
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import rx.SchedulerProvider
import ve.r_2

class CategoryListPresenterImpl<V : CategoryListView> @Inject
internal constructor(dataManager: DataManager,
                     schedulerProvider: SchedulerProvider,
                     compositeDisposable: a_2,
                     networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent!!), CategoryListPresenter<V> {

    override fun loadSubCategories(catID:String) {
        // The fixed string "2" goes with every request. The result arrives through the callback,
        // not a return value.
        networkComponent.getMainService().getSubCategories(catID,"2",SubCategoriesCallback())
    }



    // Inner, so onSuccess can reach the presenter's mvpView.
    inner class SubCategoriesCallback : MvpServiceCallback<r_2<*>>(mvpView) {

        override fun onSuccess(response: r_2<*>) {
            // super runs first. The payload is then cast unchecked to a list, and a null payload
            // leaves the view untouched.
            super.onSuccess(response)
            (response.a() as List<NewCategoryModel>?)?.let { mvpView.showSubCategories(it) }
        }
    }

}
