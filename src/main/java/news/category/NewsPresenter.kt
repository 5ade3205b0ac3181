package news.category

import app.mvp.MvpPresenter

/**
 * Presenter contract for category news screens; V is bound to NewsView so results reach these
 * callbacks.
 */
interface NewsPresenter<V:NewsView>:MvpPresenter<V>
