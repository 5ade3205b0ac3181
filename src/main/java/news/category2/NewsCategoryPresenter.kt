/*
 * Presenter contract whose one added call loads the subcategories of a category id.
 */
package news.category2

import app.mvp.MvpPresenter

interface NewsCategoryPresenter<V : NewsCategoryView> : MvpPresenter<V> {
    fun loadSubCategories(catID: String)
}
