/*
 * Presenter for the news and video detail screen. It fetches a news or video detail through the
 * main service from networkComponent, and each call gets a fresh inner callback that hides loading
 * and then passes the detail or an error to mvpView. It resolves a URL's redirect target off the
 * main thread and reports it to the same view. Its open methods only log screen views with
 * analytics bundles.
 */
package news

import android.app.Activity
import android.os.AsyncTask
import android.os.Bundle
import app.ads.AnalyticsBundles
import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsDetailModel
import com.solrinix.ntv.data.network.model.response.news.NewsDetailResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.VideoDetailModel
import com.solrinix.ntv.data.network.model.response.news.VideoDetailResponseModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryItemModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Response

class NewsDetailPresenter<V : NewsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), NewsPresenter<V> {

    /**
     * Builds the analytics bundle from the video and its list entry, as openNews and
     * openVideoGallery do with their own bundle builders.
     */
    override fun openVideo(activity: Activity, videoDetailModel: VideoDetailModel, newsListModel: NewsListModel) {
        openCategory(activity, videoDetailModel.videoCategory, AnalyticsBundles().videoDetailBundle(videoDetailModel, newsListModel))
    }

    override fun openNews(activity: Activity, newsDetail: NewsDetailModel, newsListModel: NewsListModel) {
        openCategory(activity, newsDetail.categoryTitle, AnalyticsBundles().newsGalleryBundle(newsDetail, newsListModel))
    }

    /**
     * All three open methods end here: logScreenView always gets the fixed name "cd_title", and
     * only the bundle varies.
     */
    private fun openCategory(activity: Activity, categoryName: String, bundle: Bundle) {
        dataManager.logScreenView(activity, "cd_title", bundle)
    }


    override fun getCategoryName(): String {
        return dataManager.getNewsFontSize()
    }

    override fun checkVersion(): CheckVersionResponseModel? {
        return dataManager.getCheckVersionResponse()
    }

    /**
     * Returns at once; the result reaches the view later through VideoDetailCallback.
     */
    override fun getVideoDetail(contentID: String) {
        networkComponent.getMainService().getVideoDetail(contentID, VideoDetailCallback())
    }

    /**
     * A new task is created per call because an AsyncTask instance can execute only once.
     */
    override fun resolveRedirect(url: String) {
        RedirectResolveTask().execute(url)
    }

    override fun openVideoGallery(activity: Activity, videoDetailModel: VideoDetailModel, videoGalleryModel: VideoGalleryItemModel) {
        openCategory(activity, videoDetailModel.videoCategory, AnalyticsBundles().videoGalleryItemBundle(videoDetailModel, videoGalleryModel))
    }

    /**
     * Only contentID is sent; the response is handled by NewsDetailCallback.
     */
    override fun loadNewsDetail(categoryID: String, contentID: String) {
        networkComponent.getMainService().getNewsDetail(contentID, NewsDetailCallback())
    }

    /**
     * [NewsDetailResponseModel] and [VideoDetailResponseModel] responses carry a success flag.
     * If it is not true, an error will be displayed.
     */
    inner class NewsDetailCallback : MvpServiceCallback<NewsDetailResponseModel>(mvpView) {
        /**
         * super hides loading first. A true flag with a detail shows it; a true flag with a null
         * detail shows nothing; a false or missing flag, or a null body, calls showError(null).
         */
        override fun onSuccess(response: Response<NewsDetailResponseModel>) {
            super.onSuccess(response)
            if (response.body()?.success == true) {
                val newsDetail = response.body()?.newsDetail
                if (newsDetail != null) this@NewsDetailPresenter.mvpView.showNewsDetail(newsDetail)
            } else this@NewsDetailPresenter.mvpView.showError(null)
        }

        /**
         * super already hands the message to mvpView.onError, so the view gets both that and
         * showError.
         */
        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            this@NewsDetailPresenter.mvpView.showError(networkError)
        }
    }

    inner class VideoDetailCallback : MvpServiceCallback<VideoDetailResponseModel>(mvpView) {
        override fun onSuccess(response: Response<VideoDetailResponseModel>) {
            super.onSuccess(response)
            // Same branching as NewsDetailCallback, for the video detail.
            if (response.body()?.success == true) {
                val videoDetail = response.body()?.videoDetail
                if (videoDetail != null) this@NewsDetailPresenter.mvpView.showVideoDetail(videoDetail)
            } else this@NewsDetailPresenter.mvpView.showError(null)
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            this@NewsDetailPresenter.mvpView.showError(networkError)
        }
    }

    inner class RedirectResolveTask : AsyncTask<String, Void, String>() {
        /**
         * Redirects stay off so the first response's Location header is read rather than followed,
         * and FORCE_NETWORK bypasses the cache. Only headers matter, so the body is closed. With
         * no Location header, or on any exception, the input URL comes back unchanged.
         */
        override fun doInBackground(vararg params: String?): String? {
            try {
                val client = OkHttpClient.Builder()
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .build()
                val request = Request.Builder()
                    .url(params[0].toString())
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build()
                val response = client.newCall(request).execute()
                response.body?.close()

                return response.header("Location", params[0])
            } catch (e: Exception) {
                e.printStackTrace()
                return params[0]
            }
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // Runs on the main thread, and a null or empty result is dropped.
            if (result != null && result.isNotEmpty() && mvpView != null) {
                mvpView.showRedirectUrl(result)
            }
        }
    }
}
