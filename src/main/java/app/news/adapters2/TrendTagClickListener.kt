/*
 * Callback that TrendTagAdapter calls with the tapped trend tag item.
 */
package app.news.adapters2

import com.solrinix.ntv.data.network.model.response.trends.TrendTagListItemModel

interface TrendTagClickListener {
    fun onTrendTagClick(item: TrendTagListItemModel)
}
