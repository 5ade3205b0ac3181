/*
 * Shows a single ad slot in a RecyclerView. The adapter reports one row of the advertisement
 * layout, and its holder puts the AdItem's adView into that layout's container. It then requests
 * the ad with the item's tags as "ntv_cat" custom targeting. The AdItem's loaded flag outlives
 * holders and binds, so this setup runs at most once per AdItem.
 */
package app.ads2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdItem
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import com.solrinix.ntv.R
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class AdAdapter(private val ad: AdItem?) : RecyclerView.Adapter<BaseViewHolder>() {

    inner class AdViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun onBind() {
        }

        override fun bind(position: Int) {
            super.bind(position)

            try {
                // Runs only while ad.loaded is false, so rebinding never adds ad.adView to a second parent
                // or requests it again.
                if (ad != null && !ad.loaded) {
                    val adRequestBuilder = AdManagerAdRequest.Builder()
                    adRequestBuilder.addCustomTargeting("ntv_cat", ad.tags)
                    val adRequest = adRequestBuilder.build()

                    itemView.findViewById<RelativeLayout>(ViewIds.ad_container).addView(ad.adView)
                    ad.adView?.loadAd(adRequest)

                    ad.loaded = true;
                    // The layout params are read after addView because adding the view to the
                    // RelativeLayout container gives it RelativeLayout.LayoutParams. Since loaded
                    // was already set on the line above, a failure here is not retried on the next
                    // bind.
                    val param = ad.adView?.layoutParams as RelativeLayout.LayoutParams
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    ad.adView?.layoutParams = param
                }

            } catch (e: Exception) {
                // Ad setup failures are ignored
            }
        }
    }

    /**
     * There is always one row, even when ad is null. In that case the row is inflated but its
     * container stays empty.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The view type is the layout id, and onCreateViewHolder inflates that same layout whatever
     * type it receives.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_advertisement
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_advertisement, parent, false)
        return AdViewHolder(view)
    }
}
