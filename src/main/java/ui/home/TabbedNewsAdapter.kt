/*
 * Shows a titled block of tabbed news as one row, where each inner list in sections becomes one
 * page of a pager linked to a TabLayout. The row exists only while sections has entries. bind
 * builds a fresh SectionPagerAdapter, sets the title, sizes the pager and links the tabs, then
 * passes the sections in last.
 */
package ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import app.config.AppConfig
import app.gallery.NewsClickListener
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.news.adapters2.SectionPagerAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.util.view.DynamicHeightViewPager
import com.google.android.material.tabs.TabLayout

class TabbedNewsAdapter(private var context: Context, private var clickListener: NewsClickListener,
                        private var title: String,
                        private var sections: List<List<NewsListModel>>?
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_tabbed_dark_section, parent, false)
        return TabbedNewsViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return if (sections.isNullOrEmpty()) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class TabbedNewsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)

            val sectionPagerAdapter = SectionPagerAdapter(itemView.context, clickListener)
            itemView.findViewById<TextView>(ViewIds.category_title).text = title
            itemView.findViewById<DynamicHeightViewPager>(ViewIds.news_view_pager).adapter = sectionPagerAdapter
            // Keeps one page on each side of the current page alive.
            itemView.findViewById<DynamicHeightViewPager>(ViewIds.news_view_pager).offscreenPageLimit = 1

            val layoutParams = itemView.findViewById<DynamicHeightViewPager>(ViewIds.news_view_pager).layoutParams
            // The height is the screen height times AppConfig.ImageRatio, plus 220dp converted to
            // pixels. With a 2000px screen and a ratio of 0.5, that is 1000px plus the pixel value
            // of 220dp.
            layoutParams.height = (ScreenUtils.getScreenHeight(context) * AppConfig.ImageRatio.toDouble()).toInt() + ScreenUtils.dpToPx(220F, context)

            // Linking after the adapter is set lets the tabs be built from the pager's pages.
            itemView.findViewById<TabLayout>(ViewIds.news_tab).setupWithViewPager(itemView.findViewById<DynamicHeightViewPager>(ViewIds.news_view_pager))
            itemView.isFocusable = false

            // When sections is null the call is skipped, and the pager adapter is left without
            // sections.
            this@TabbedNewsAdapter.sections?.let {
                // The pager adapter gets its own copy of the lists.
                sectionPagerAdapter.setSections(it.map { section -> section.toMutableList() }.toMutableList())
            }
        }

        override fun onBind() {
        }
    }
}
