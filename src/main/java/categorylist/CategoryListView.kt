/*
 * View contract that receives the subcategory models a presenter loaded.
 */
package categorylist

import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import app.mvp.MvpView

interface CategoryListView : MvpView {
    fun showSubCategories(subCategories: List<NewCategoryModel>)
}
