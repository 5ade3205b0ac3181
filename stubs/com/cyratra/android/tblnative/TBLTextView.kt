// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android.tblnative

import android.content.Context
import android.widget.TextView

/** The text view the SDK makes for an item's title. */
class TBLTextView(context: Context) : TextView(context)
