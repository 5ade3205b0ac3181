/*
 * Declares no members of its own and only extends MvpPresenter with the same type parameter.
 */
package app.sport.presenter

import app.mvp.MvpPresenter

interface MvpView<V> : MvpPresenter<V> {

}
