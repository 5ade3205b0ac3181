/*
 * Contract the detail screen calls into. The load methods return nothing, and their results arrive
 * later through NewsView. checkVersion reads a stored version check response synchronously and may
 * return null. The open methods take an Activity to log analytics for the shown item.
 */
package news

import android.app.Activity
import app.mvp.MvpPresenter
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsDetailModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.VideoDetailModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryItemModel

interface NewsPresenter<V : NewsView> : MvpPresenter<V> {
    fun getVideoDetail(contentID: String)
    fun resolveRedirect(url: String)
    fun loadNewsDetail(categoryID: String, contentID: String)
    fun getCategoryName(): String
    fun checkVersion(): CheckVersionResponseModel?
    fun openNews(activity: Activity, newsDetail: NewsDetailModel, newsListModel: NewsListModel)
    fun openVideoGallery(activity: Activity, videoDetailModel: VideoDetailModel, videoGalleryModel: VideoGalleryItemModel)
    fun openVideo(activity: Activity, videoDetailModel: VideoDetailModel, newsListModel: NewsListModel)
}
