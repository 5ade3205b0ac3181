// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android.tblnative

import android.content.Context

/** One recommended item, shown through the views the SDK makes for it. */
class TBLRecommendationItem(private val title: String) {
    fun getTitleView(context: Context): TBLTextView = TBLTextView(context).apply { text = title }

    fun getThumbnailView(context: Context): TBLImageView = TBLImageView(context)
}
