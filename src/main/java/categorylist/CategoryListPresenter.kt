/*
 * Presenter contract for a CategoryListView: loads subcategories for a category ID.
 */
package categorylist

import app.mvp.MvpPresenter

interface CategoryListPresenter<V : CategoryListView> : MvpPresenter<V> {
    fun loadSubCategories(catID:String)
}
