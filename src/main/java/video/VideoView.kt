/*
 * A presenter reports the video tab's outcome through one of two calls: the loaded category
 * models, or the NetworkError describing what went wrong.
 */
package video

import app.mvp.MvpView
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel

/**
 * The video tab: its gallery categories, or the failure that kept them away.
 */
interface VideoView : MvpView {
    fun showCategories(categories: List<NewCategoryModel>)
    fun showError(networkError: NetworkError)
}
