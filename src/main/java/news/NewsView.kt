/*
 * Callbacks a presenter drives: details, a resolved redirect URL, and errors, where a null error
 * means a response flagged unsuccessful.
 */
package news

import app.mvp.MvpView
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewsDetailModel
import com.solrinix.ntv.data.network.model.response.news.VideoDetailModel

interface NewsView : MvpView {
    fun showError(networkError: NetworkError?)
    fun showRedirectUrl(responseUrl: String)
    fun showNewsDetail(newsDetail: NewsDetailModel)
    fun showVideoDetail(videoDetailModel: VideoDetailModel)
}
