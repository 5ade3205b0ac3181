/*
 * Callbacks for taps on a news item or on a news category.
 */
package app.gallery

import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

interface NewsClickListener {
    fun onNewsClick(item: NewsListModel)
    fun onCategoryClick(category: NewCategoryModel)
}
