/*
 * The callbacks the photo presenter makes: the category list on success, or the NetworkError on
 * failure.
 */
package photo

import app.mvp.MvpView
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel

/**
 * The photo tab: its gallery categories, or the failure that kept them away.
 */
interface PhotoView : MvpView {
    fun onCategoriesLoaded(categories: List<NewCategoryModel>)
    fun onError(networkError: NetworkError)
}
