// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android.tblnative

import android.content.Context
import android.widget.ImageView

/** The image view the SDK makes for an item's thumbnail. */
class TBLImageView(context: Context) : ImageView(context)
