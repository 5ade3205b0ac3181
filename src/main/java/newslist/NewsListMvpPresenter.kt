/*
 * Declares loading of a category's first news list and later pages, plus category screen logging.
 */
package newslist

import android.app.Activity
import app.mvp.MvpPresenter

interface NewsListMvpPresenter<V : NewsListMvpView> : MvpPresenter<V> {
    fun loadNewsList(categoryID: String)
    fun loadInfinityNews(categoryID: String, page: Int)
    fun openCategory(activity: Activity, categoryName: String)
}
