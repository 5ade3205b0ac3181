/*
 * View side that receives the subcategory list loaded by its presenter.
 */
package news.category2

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel

interface NewsCategoryView : MvpView {
    fun showCategories(categories: List<NewCategoryModel>)
}
