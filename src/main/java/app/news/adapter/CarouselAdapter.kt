/*
 * Shows the news list as a single carousel row that holds a looping pager and a page indicator.
 * selectedPosition picks the carousel variant: the color string, the indicator colors, the
 * container padding and which ListPagerAdapter subclass fills the pager. The row exists whenever
 * newsList is non-null, and setNewsList replaces the list and redraws it. setSelectedPosition
 * sends no notification, so the position must be set before the row binds or rebinds.
 */
package app.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.gallery.NewsClickListener
import app.mvp.BaseViewHolder
import app.news.adapters.NewsCarouselAdapter
import app.news.adapters2.CategoryCarouselAdapter
import app.news.adapters2.MainCarouselAdapter
import app.pager.ListPagerAdapter
import app.util.format.NumberFormatter
import com.rd.animation.type.AnimationType
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.util.view.loopviewpager.LoopViewPager
import com.rd.PageIndicatorView

class CarouselAdapter(
	private val context: Context,
	private var newsList: List<NewsListModel>?,
	private val clickListener: NewsClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

	private inner class CarouselViewHolder(itemView: View) : BaseViewHolder(itemView) {
		override fun onBind() {

		}

		override fun bind(position: Int) {
			super.bind(position)

			// A non-null but empty list still yields one row, yet this block is skipped, so the
			// pager gets no adapter.
			if (NumberFormatter.isCollectionNotEmpty(newsList)) {
				// The color string is passed only to the NewsCarouselAdapter and
				// MainCarouselAdapter built below.
				var color = "#ffffff"
				if (selectedPosition == FIRST_POSITION) {
					color = "#650000"
					// The 10dp side padding is set only in this branch, and other positions keep
					// whatever padding the layout has.
					itemView.findViewById<RelativeLayout>(R.id.carousel_container)
						.setPadding(NumberFormatter.dpToPx(10), 0, NumberFormatter.dpToPx(10), 0)
				} else if (selectedPosition == SECOND_POSITION) {
					color = "#002555"
				} else if (selectedPosition == THIRD_POSITION) {
					// Only the third and fourth positions set indicator colors, and the others
					// keep the layout's colors.
					itemView.findViewById<PageIndicatorView>(R.id.carousel_indicator)
						.selectedColor = context.resources.getColor(R.color.nlife_red)
					itemView.findViewById<PageIndicatorView>(R.id.carousel_indicator).unselectedColor =
						context.resources.getColor(R.color.black)
				} else if (selectedPosition == FOURTH_POSITION) {
					itemView.findViewById<PageIndicatorView>(R.id.carousel_indicator)
						.selectedColor = context.resources.getColor(R.color.sporskor_red)
					itemView.findViewById<PageIndicatorView>(R.id.carousel_indicator).unselectedColor =
						context.resources.getColor(R.color.sporskor_gray)
				} else {
					color = "#002555"
				}

				// Third builds NewsCarouselAdapter and second builds MainCarouselAdapter. Fourth
				// builds MainCarouselAdapter with the position passed as an extra argument. Any
				// other value builds CategoryCarouselAdapter.
				var adapter: ListPagerAdapter<NewsListModel>? = null

				if (selectedPosition == THIRD_POSITION) {
					adapter = newsList?.let {
						NewsCarouselAdapter(
							color,
							context,
							clickListener,
							it, true
						)
					}
				} else if (selectedPosition == SECOND_POSITION) {
					adapter = newsList?.let {
						MainCarouselAdapter(
							color,
							context,
							clickListener,
							it, true
						)
					}
				} else if(selectedPosition == FOURTH_POSITION) {
					adapter = newsList?.let {
						MainCarouselAdapter(
							FOURTH_POSITION,
							color,
							context,
							clickListener,
							it,
							true
						)
					}
				} else {
					adapter = newsList?.let {
						CategoryCarouselAdapter(
							context,
							clickListener,
							it, true
						)
					}
				}

				itemView.findViewById<LoopViewPager>(R.id.carousel_pager)
					.adapter = adapter

				itemView.findViewById<PageIndicatorView>(R.id.carousel_indicator).radius = 4
				// The limit equals the list size so every page stays created. For example, 5 items
				// give a limit of 5 and an indicator of 5 dots starting at dot 0.
				itemView.findViewById<LoopViewPager>(R.id.carousel_pager).offscreenPageLimit = newsList!!.size
				itemView.findViewById<PageIndicatorView>(R.id.carousel_indicator)
					.count = newsList!!.size
				itemView.findViewById<PageIndicatorView>(R.id.carousel_indicator)
					.selection = 0
				itemView.findViewById<PageIndicatorView>(R.id.carousel_indicator).setAnimationType(
					AnimationType.SWAP)

				itemView.findViewById<LoopViewPager>(R.id.carousel_pager)
					.setIndicatorPageChangeListener(object :
						LoopViewPager.IndicatorPageChangeListener {
						// Keeps the indicator dot in step with the pager's selected page.
						override fun onPageSelected(position: Int) {
							itemView.findViewById<PageIndicatorView>(R.id.carousel_indicator)
								.selection =
								position
						}

						override fun onPageScrolled(position: Int, positionOffset: Float) {

						}
					})

				itemView.findViewById<PageIndicatorView>(R.id.carousel_indicator).setAnimationType(
					AnimationType.SWAP)
			}
		}
	}

	private var selectedPosition: Int =
		FIRST_POSITION
	private val screenWidth: Int =
		app.common.ScreenUtils.getScreenWidth(context)
	private val screenHeight: Int =
		app.common.ScreenUtils.getScreenHeight(context)

	companion object {
		val FIRST_POSITION = 0
		val SECOND_POSITION = 1
		val THIRD_POSITION = 2
		val FOURTH_POSITION = 3
	}

	/**
	 * The row exists even when the list is empty; only null gives 0.
	 */
	override fun getItemCount(): Int {
		return if (newsList == null) {
			0
		} else {
			1
		}
	}

	fun setNewsList(newsList: List<NewsListModel>) {
		this.newsList = newsList
		// The whole row is redrawn, which rebuilds the pager adapter in bind.
		notifyDataSetChanged()
	}

	fun getSelectedPosition(): Int {
		return selectedPosition
	}

	override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
		holder.bind(position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		// The view type is itself a layout resource id. getItemViewType ignores its argument, so
		// this always inflates item_carousel_news_list.
		val layout = layoutInflater.inflate(getItemViewType(viewType), parent, false)
		return CarouselViewHolder(layout)
	}

	fun setSelectedPosition(selectedPosition: Int) {
		this.selectedPosition = selectedPosition
	}

	override fun getItemViewType(position: Int): Int {
		return R.layout.item_carousel_news_list
	}

}
