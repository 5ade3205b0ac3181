/*
 * Lays out video or photo gallery cards with ad slots interleaved in one RecyclerView, where every
 * row's view type is its adapter position. onCreateViewHolder and onBindViewHolder apply the same
 * position rule to choose an ad holder or a gallery holder. GalleryItemHolder.bind turns the
 * position into a video or photo index, and AdViewHolder.bindAds turns it into an ad index.
 * updateItems and clearItems replace all lists and rebind everything. Photos take precedence:
 * videos are shown only while the photo list is empty.
 */
package app.news.adapter

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import app.common.ViewUtils
import app.ids.ViewIds
import app.ads.AdItem
import app.model.ImageSize
import app.mvp.BaseViewHolder
import app.config.AppConfig
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryItemModel
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class MixedGalleryAdapter(private val context: Context, private val clickListener: GalleryClickListener) :
    RecyclerView.Adapter<BaseViewHolder>() {

    var darkTheme = false
    private var videoList = listOf<VideoGalleryItemModel>()
    private var photoList = listOf<PhotoGalleryItemModel>()
    /**
     * Held by reference as passed to updateItems, and bindAds sets the loaded flag on entries of
     * this same list.
     */
    private var adList: MutableList<AdItem> = ArrayList()
    private val adRequestBuilder = AdManagerAdRequest.Builder()
    /**
     * When this is null, bindAds still attaches ad views but never calls loadAd.
     */
    private var adRequest: AdManagerAdRequest? = null
    private val screenWidth = ScreenUtils.getScreenWidth(context)
    val screenHeight = ScreenUtils.getScreenHeight(context)

    fun updateItems(videoList: List<VideoGalleryItemModel>, photoList: List<PhotoGalleryItemModel>, ads: MutableList<AdItem>, adRequest: AdManagerAdRequest?) {
        this.videoList = videoList
        this.photoList = photoList
        this.adList = ads
        this.adRequest = adRequest
        notifyDataSetChanged()
    }

    interface GalleryClickListener {
        fun onVideoClick(model: VideoGalleryItemModel)
        fun onPhotoClick(model: PhotoGalleryItemModel)
    }

    inner class GalleryItemHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Shared by openVideo and openPhoto and first set at creation, so a tap within 500 ms of
         * the holder's creation or of its last accepted tap is dropped.
         */
        private var lastClickTime = System.currentTimeMillis()
        private val debounceMillis = 500L

        override fun onBind() {

        }

        fun openVideo(realPos: Int) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime < debounceMillis) {
                return
            }
            lastClickTime = currentTimeMillis
            clickListener.onVideoClick(videoList[realPos])
        }

        fun openPhoto(realPos: Int) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime < debounceMillis) {
                return
            }
            lastClickTime = currentTimeMillis
            clickListener.onPhotoClick(photoList[realPos])
        }

        override fun bind(position: Int) {
            super.bind(position)
            // Reset first because an earlier bind may have hidden this row with GONE.
            this.itemView.visibility = View.VISIBLE
            // Maps the adapter position to the item index, skipping the interleaved ad slots
            val realPos = if (position == 0) {
                0
            } else if (position == 2) {
                1
            } else {
                // Subtracts the ad slots that come before this position. With ads at 1, 3, 6 and
                // 10, position 5 gives 5 - 6/4 - 1 = 3 and position 11 gives 11 - 12/4 - 1 = 7.
                position - ( (position + 1) / 4  ) - 1
            }
            val tempLayoutParams = itemView.findViewById<RelativeLayout>(ViewIds.image_container).layoutParams
            // The image area's height is scaled from the screen height by AppConfig.ImageRatio and
            // does not depend on the card's width.
            tempLayoutParams.height = (screenHeight.toDouble() * AppConfig.ImageRatio.toDouble()).toInt()
            itemView.findViewById<RelativeLayout>(ViewIds.image_container).layoutParams = tempLayoutParams

            // Context.getColor(int) exists from API 23 (M), so older devices keep the layout's own
            // background.
            if(darkTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.findViewById<LinearLayout>(ViewIds.title_container).setBackgroundColor(context.getColor(R.color.dark_card_bg_gray))
            }

            if(photoList.isEmpty()) {
                // Rows past the end of the list exist when the ad count drives getItemCount, and
                // they are hidden.
                if((videoList.size-1) < realPos) {
                    this.itemView.visibility = View.GONE
                    return
                }
                itemView.findViewById<TextView>(ViewIds.news_title).text = videoList[realPos].contentTitle
                itemView.findViewById<TextView>(ViewIds.news_category).text = videoList[realPos].videoCategory
                ViewUtils.loadSizedImage(context, videoList[realPos].videoImageURL, itemView.findViewById<ImageView>(ViewIds.news_image), ImageSize.BIG.getSize())
                this.itemView.setOnClickListener { openVideo(realPos) }
            } else {
                if((photoList.size-1) < realPos) {
                    this.itemView.visibility = View.GONE
                    return
                }
                itemView.findViewById<TextView>(ViewIds.news_title).text = photoList[realPos].contentTitle
                itemView.findViewById<TextView>(ViewIds.news_category).text = photoList[realPos].category
                ViewUtils.loadSizedImage(context, photoList[realPos].photoImageURL, itemView.findViewById<ImageView>(ViewIds.news_image), ImageSize.BIG.getSize())
                this.itemView.setOnClickListener { openPhoto(realPos) }
            }
        }
    }

    inner class AdViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun onBind() {

        }

        fun bindAds(ads: List<AdItem>) {
            if(ads.isEmpty()){
                return
            }
            // Index of the ad that belongs to this slot
            val realPos = when {
                // For slots from 6 on: 6 gives 7/4 + 1 = 2, then 10 gives 3, 14 gives 4, 18 gives
                // 5 and 22 gives 6. This continues the two early slots, 1 giving 0 and 3 giving 1,
                // which are also the only slots that hide mpu_view.
                adapterPosition > 5  -> (adapterPosition + 1) / 4 + 1
                adapterPosition == 1 -> {itemView.findViewById<ImageView>(ViewIds.mpu_view).visibility = View.GONE
                                        0}
                adapterPosition == 3 -> {itemView.findViewById<ImageView>(ViewIds.mpu_view).visibility = View.GONE
                                        1}
                adapterPosition == 6 -> 2
                adapterPosition == 10 -> 3
                adapterPosition == 14 -> 4
                adapterPosition == 18 -> 5
                adapterPosition == 22 -> 6
                else -> 0
            }

            // Slots after 22 stay empty, matching the zero height they get in onCreateViewHolder,
            // so at most seven ads (indices 0 to 6) are ever placed.
            if(adapterPosition > 22) {
                return
            }
            Log.i("REAL_POSITION", realPos.toString())

            // Any exception in this block, such as an index past the end of a shorter ads list, is
            // ignored and leaves the slot without an ad.
            try {
                itemView.findViewById<RelativeLayout>(ViewIds.ad_container).addView(ads[realPos].adView)
                adRequest?.let { ads[realPos].adView?.loadAd(it) }
                ads[realPos].loaded = true
                // Read after addView, by which point the RelativeLayout container has given the ad
                // view RelativeLayout params, which this cast needs.
                val adLayoutParams = ads[realPos].adView?.layoutParams as RelativeLayout.LayoutParams
                // MATCH_PARENT is -1, the same value as RelativeLayout.TRUE, so this turns
                // centering on.
                adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                ads[realPos].adView?.layoutParams = adLayoutParams
            } catch (e:Exception) {
            }
        }
    }

    private fun itemPositions(itemCount: Int): Int {
        var positions = 0
        var items = 0
        while (items < itemCount) {
            // Steps through positions, counting only non-ad ones, until itemCount content rows
            // fit. For 3 items, positions 0, 2 and 4 hold them and 1 and 3 are ads, so 5 is
            // returned; 0 items returns 0.
            if (!(positions == 1 || positions == 3 || (positions > 5 && positions % 4 == 2))) items++
            positions++
        }
        return positions
    }

    override fun getItemCount(): Int {
        return if(photoList.isEmpty()) {
            if(videoList.isEmpty()) {
                0
            } else {
                // Takes the larger of content plus ads and the positions needed for all content.
                // For example, 3 videos and 7 ads give max(10, 5) = 10 rows, and the surplus
                // gallery rows are bound as hidden.
                maxOf(videoList.size + adList.size, itemPositions(videoList.size))
            }
        } else {
            maxOf(photoList.size + adList.size, itemPositions(photoList.size))
        }
    }

    /**
     * Each position is its own view type, so holders are never reused across positions and
     * onCreateViewHolder can read the position from viewType.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Applies the same slot rule as onCreateViewHolder, tested on the view type, which equals
        // the position.
        if (holder.itemViewType == 1 || holder.itemViewType == 3 || (holder.itemViewType > 5 && holder.itemViewType % 4 == 2)) {
            (holder as AdViewHolder).bindAds(adList)

        } else {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Positions 1, 3 and every fourth position from 6 on are ad slots
        if (viewType == 1 || viewType == 3 || (viewType > 5 && viewType % 4 == 2)) {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_advertisement, parent, false)
            // Ad slots past the last ad are collapsed
            if (viewType > 22) {
                val layoutParams = view.layoutParams
                layoutParams.height = 0
                view.layoutParams = layoutParams
            }
            return AdViewHolder(view)
        } else {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_large_card_list, parent, false)
            return GalleryItemHolder(view)
        }
    }

    fun clearItems() {
        videoList = listOf()
        photoList = listOf()
        adList = ArrayList()
        adList.clear()
        notifyDataSetChanged()
    }

}
