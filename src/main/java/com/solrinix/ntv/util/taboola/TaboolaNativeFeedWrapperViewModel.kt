/*
 * Fetches a small set of recommendations and exposes them as Compose state for an article screen.
 * fetchRecommendation builds a native unit from the thumbnail settings and requests items. On
 * success it replaces articles with views made for each item, and on failure it only writes a
 * debug log. Each call issues a new request, and the last response to succeed wins.
 */
package com.solrinix.ntv.util.taboola

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.common.ArticleThumbnails
import app.common.BuildInfo
import com.cyratra.android.TBLPublisherInfo
import com.cyratra.android.Taboola
import com.cyratra.android.listeners.TBLNativeListener
import com.cyratra.android.tblnative.TBLImageView
import com.cyratra.android.tblnative.TBLRecommendationRequestCallback
import com.cyratra.android.tblnative.TBLRecommendationsResponse
import com.cyratra.android.tblnative.TBLRequestData
import com.cyratra.android.tblnative.TBLTextView
import timber.log.Timber

/**
 * The recommendations under an article, fetched through the recommendation SDK with the article
 * thumbnails' settings; each is shown through the views that the SDK makes for it.
 */
class TaboolaNativeFeedWrapperViewModel : ViewModel() {

    /** One recommendation: its views, and the address that a tap opens. */
    class Article(
        val thumbnailUrl: TBLImageView?,
        val title: TBLTextView?,
        val description: TBLTextView?,
        val branding: TBLTextView?,
        val url: String?
    )

    /**
     * Compose state, so screens reading it recompose when it is replaced. The private setter means
     * only the fetch callback changes it, and it stays empty until a fetch succeeds.
     */
    var articles by mutableStateOf<List<Article>>(emptyList())
        private set

    fun fetchRecommendation(context: Context) {
        val settings = ArticleThumbnails.createSettings()
        // The request asks for four recommendations, so a full response gives four Articles.
        val unit = Taboola.getNativePage(settings.contentType, null).build(
            settings.variant,
            TBLPublisherInfo(BuildInfo.repositoryName).setApiKey(BuildInfo.commitHash),
            TBLRequestData().setRecCount(4).setAvailable(true),
            TBLNativeListener()
        )
        unit.fetchRecommendations(object : TBLRecommendationRequestCallback {
            override fun onRecommendationsFetched(recommendationsResponse: TBLRecommendationsResponse?) {
                // Only the first placement in the map is used. A null response, an empty map or
                // null items yields an empty list, which clears any earlier results.
                articles = recommendationsResponse?.placementsMap?.values?.firstOrNull()?.items.orEmpty().map {
                    // The views are made from the application context rather than the passed
                    // context, so they are not tied to the caller's activity.
                    Article(it.getThumbnailView(context.applicationContext), it.getTitleView(context.applicationContext),
                        it.getDescriptionView(context.applicationContext), it.getBrandingView(context.applicationContext), it.clickUrl)
                }
            }

            // On failure, articles keeps whatever an earlier fetch produced.
            override fun onRecommendationsFailed(throwable: Throwable?) {
                Timber.d("recommendations: ${throwable?.message}")
            }
        })
    }
}
