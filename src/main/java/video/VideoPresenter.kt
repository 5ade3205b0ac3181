package video

import app.mvp.MvpPresenter

/**
 * Declares no members; everything comes from MvpPresenter.
 */
interface VideoPresenter<V> : MvpPresenter<V>
