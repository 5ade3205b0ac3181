/*
 * The view contract that the trend presenter calls with each page it receives.
 */
package trend

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.trends.TrendNewsListResponseModel

interface TrendView : MvpView {
    /**
     * One page of a trend tag's news, with the tag's title and description.
     */
    fun showTrend(trendResponse: TrendNewsListResponseModel)
}
