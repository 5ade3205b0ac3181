package web

import app.mvp.MvpPresenter

/**
 * The web page screen's presenter; it adds nothing to MvpPresenter.
 */
interface Presenter<V> : MvpPresenter<V>
