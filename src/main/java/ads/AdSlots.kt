package ads

import com.solrinix.ntv.data.local.model.PageType

/**
 * The Ad Manager ad unit of a page's banner slot: /ntv/android/<page kind>/<page>/<slot>, the page
 * being the hierarchy (his) when there is one, else the page's slug; an empty part is left out.
 */
fun adSlot(his: String, pageSlugName: String?, adSlotId: String, pageType: PageType): String =
    listOf("/ntv/android", pageType.name, his.ifEmpty { pageSlugName.orEmpty() }, adSlotId)
        .filter { it.isNotEmpty() }
        .joinToString("/")

/**
 * A listing page's slot: the page is its url path (e.g. "spor/futbol"), else its title.
 */
fun getAdData(urlPath: String, title: String, adSlotId: String, pageType: PageType): String =
    adSlot(urlPath.trim('/'), title, adSlotId, pageType)
