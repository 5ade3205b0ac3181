/*
 * Presenter contract for the article screen that adds nothing to MvpPresenter.
 */
package article

import app.mvp.MvpPresenter

interface ArticlePresenter<V> : MvpPresenter<V>
