/*
 * Presenter contract for the video screen that adds nothing to MvpPresenter.
 */
package news.video

import app.mvp.MvpPresenter

interface VideoPresenter<V> : MvpPresenter<V>
