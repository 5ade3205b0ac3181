// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android.tblnative

import android.content.Context

/** One recommended item: the address a tap opens, and the views the SDK makes for its parts. */
class TBLRecommendationItem(private val title: String, private val description: String, private val branding: String, val clickUrl: String?) {
    fun getTitleView(context: Context): TBLTextView = TBLTextView(context).apply { text = title }

    fun getDescriptionView(context: Context): TBLTextView = TBLTextView(context).apply { text = description }

    fun getBrandingView(context: Context): TBLTextView = TBLTextView(context).apply { text = branding }

    fun getThumbnailView(context: Context): TBLImageView = TBLImageView(context)
}
