/*
 * The view contract that the menu presenter calls once the category list arrives.
 */
package menu

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel

/**
 * The menu tab: the category list to show.
 */
interface MenuMvpView : MvpView {
    fun showCategories(categories: List<NewCategoryModel>)
}
