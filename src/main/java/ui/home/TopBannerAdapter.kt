/*
 * Shows a single image banner row built from a TopBannerWidget. The row count is always 1, so the
 * banner is hidden by making the image GONE rather than by removing the row. The image shows only
 * when the widget has an image and status "1". updateBanner replaces the widget and, for status
 * "1", notifies row 0. A tap hands the banner's url, or "" if it is null, to the click listener.
 */
package ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.ViewUtils
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.checkversion.TopBannerWidget

class TopBannerAdapter(
    private val context: Context?,
    private var banner: TopBannerWidget?,
    private val clickListener: OnItemClickListener
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            else -> TopBannerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false)
            )
        }
    }

    fun updateBanner(newBanner: TopBannerWidget?) {
        val lastPos = itemCount
        if (0 == lastPos) {
            banner = newBanner
            if (newBanner?.status == "1") {
                notifyItemInserted(0)
            }
        } else {
            // Status "1" is the only value that triggers a notification for row 0.
            banner = newBanner
            if (newBanner?.status == "1") {
                notifyItemChanged(0)
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class TopBannerViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(position: Int) {
            super.bind(position)
            // The image is visible only with a non-empty image and status "1"; every other case
            // sets it to GONE.
            if (NumberFormatter.isNotEmpty(banner?.image)) {
                if (banner?.status == "1") {
                    itemView.findViewById<ImageView>(ViewIds.banner_img).visibility = View.VISIBLE
                    // With a null context the image is not loaded, but the view stays visible and
                    // clickable.
                    context?.let { ViewUtils.loadImageNoPlaceholder(it, banner?.image, itemView.findViewById<ImageView>(ViewIds.banner_img)) }
                    itemView.findViewById<ImageView>(ViewIds.banner_img).setOnClickListener {
                        // The url is read when the tap happens, so it comes from the banner held
                        // at that moment.
                        clickListener.onItemClick(banner?.url ?: "")
                    }
                } else {
                    itemView.findViewById<ImageView>(ViewIds.banner_img).visibility = View.GONE
                }
            } else {
                itemView.findViewById<ImageView>(ViewIds.banner_img).visibility = View.GONE
            }
        }

        override fun onBind() {
        }
    }
}
