package adslots

import com.solrinix.ntv.data.remote.apimodel.content.ApiContent
import com.solrinix.ntv.util.ads.AdScreen

/**
 * The Ad Manager unit of one of a content's slots (LDB, MPU2...): the news section's ad tag, the
 * content's category, the slot. A content without a category has no ad slots.
 */
fun ApiContent.adUnitFor(slot: String): String? =
    category?.slug?.let { "${AdScreen.NEWS.adTag}/$it/$slot" }
