/*
 * Empty interface that only gives MvpPresenter<V> a category-specific name.
 */
package categorybase

import app.mvp.MvpPresenter

interface BaseCategoryView<V>
    :MvpPresenter<V> {
}
