/*
 * Shows a photo gallery as a RecyclerView list in which every fourth slot (positions 3, 7, 11, …)
 * is an advertisement and the rest are photos. setData supplies the photos and prepared AdItem
 * entries and triggers a full rebind. getItemViewType passes the position itself to
 * onCreateViewHolder, which picks the ad or photo layout from it, and onBindViewHolder routes by
 * the same position rule. AdViewHolder attaches and loads each of the first five AdViews once and
 * marks it loaded. PhotoViewHolder maps its position back to a photo index and fills the title,
 * description, counter, image and optional HTML content, reporting image taps to
 * OnPhotoClickListener.
 */
package app.news.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdItem
import app.common.ViewUtils
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.model.FontSizeOption
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.PhotoDetailModel
import com.solrinix.ntv.ui.common.LollipopFixedWebView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import app.common.LinkOpener

class PhotoGalleryAdapter(
    private val context: Context,
    private val listener: OnPhotoClickListener,
    private val adRequest: AdManagerAdRequest.Builder
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Replaced wholesale by setData; all three fields are read by the holders at bind time.
     */
    private var photos: List<PhotoDetailModel> = ArrayList()
    private var ads: List<AdItem> = ArrayList()
    private var showAds = false

    /**
     * Using the position as the view type gives each row its own type. A holder is therefore never
     * recycled for another position, and onCreateViewHolder can read the position from viewType.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Positions with remainder 3 are ad slots. Slots after position 19, from the sixth ad on
        // (23, 27, …), get zero height, which matches bindAd filling only indices 0 to 4.
        return if (viewType % 4 == 3) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_advertisement, parent, false)
            if (viewType > 19) {
                val params = v.layoutParams
                params.height = 0
                v.layoutParams = params
            }
            AdViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_photo_gallery, parent, false)
            PhotoViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Ad holders skip the generic bind and receive the ads list plus this adapter, so they can
        // flag entries as loaded.
        if (holder.itemViewType % 4 == 3) {
            (holder as AdViewHolder).bindAd(ads, this)
            return
        }
        holder.bind(position)
    }

    /**
     * Total rows are photos plus ads. PhotoViewHolder returns early if a photo slot maps past the
     * end of photos.
     */
    override fun getItemCount(): Int = photos.size + ads.size

    fun setData(photos: List<PhotoDetailModel>, ads: List<AdItem>, showAds: Boolean?) {
        this.photos = photos
        this.ads = ads
        // A null showAds keeps the previous setting, while both lists are always replaced.
        if (showAds != null) this.showAds = showAds
        notifyDataSetChanged()
    }

    interface OnPhotoClickListener {
        fun onClick(photo: PhotoDetailModel, pos: Int)
    }

    inner class AdViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind() {
            // no-op
        }

        fun bindAd(ads: List<AdItem>, adapter: PhotoGalleryAdapter) {
            // Maps an ad slot to its ad index: position 3 gives 0, position 7 gives 1 and position
            // 19 gives 4.
            val index = ((adapterPosition + 1) / 4 - 1)
            // Each of the first five ads is attached and requested once; loaded stops a rebind
            // from adding the same AdView again. ads must hold an entry for every index reached
            // here.
            if (index < 5 && ads[index].loaded == false) {
                val adContainer = itemView.findViewById<RelativeLayout>(ViewIds.ad_container)
                adContainer.addView(ads[index].adView)
                // A fresh request is built from the shared builder for each ad.
                ads[index].adView!!.loadAd(adRequest.build())
                adapter.ads[index].loaded = true
                // The AdView has just been added to a RelativeLayout container, so its params are
                // read as RelativeLayout params and centred in the parent.
                val myParams = ads[index].adView!!.layoutParams as RelativeLayout.LayoutParams
                myParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                ads[index].adView!!.layoutParams = myParams
            }
        }
    }

    inner class PhotoViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(adapterPosition: Int) {
            super.bind(adapterPosition)
            // every fourth slot holds an ad, so map the adapter position to the photo index
            val pos: Int = (adapterPosition - adapterPosition / 4)
            Log.e("POS", adapterPosition.toString())
            Log.e("REALPOS", pos.toString())
            // For example, position 5 minus 5/4 gives photo 4, and position 8 gives photo 6. A
            // position that maps past the list leaves the view as it is.
            if (photos.size <= pos) {
                return
            }
            val photo = photos[pos]

            photoTitle(photo)

            photoDescription(photo)

            // The counter shows the 1-based photo number against the total, for example "4 " and
            // "/ 12".
            itemView.findViewById<TextView>(ViewIds.photo_no).text = String.format("%d ", pos + 1)
            itemView.findViewById<TextView>(ViewIds.photo_count).text =
                String.format("/ %d", photos.size)

            photoNumberVisibility()

            photoImage(context, photo)

            // The tap reads photos again, so it reports whatever sits at pos in the list current
            // at click time.
            itemView.findViewById<ImageView>(ViewIds.photo_image).setOnClickListener { listener.onClick(photos[pos], pos) }

            photoWebView(photo)
        }

        private fun photoWebView(photo: PhotoDetailModel) {
            // Only items with HTML show the WebView and hide the plain description. Link taps
            // inside it go to LinkOpener, and returning true keeps the WebView itself from
            // navigating.
            if (photo.hasHtml) {
                val webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        LinkOpener().open(url, context, "")
                        return true
                    }
                }

                val webView = itemView.findViewById<LollipopFixedWebView>(ViewIds.photo_webview)
                val webSettings = webView.settings

                webSettings.setFixedFontFamily("font/roboto_regular.ttf")
                webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

                webSettings.javaScriptEnabled = true
                webSettings.allowContentAccess = true
                webSettings.allowFileAccessFromFileURLs = false
                webSettings.allowUniversalAccessFromFileURLs = false
                webSettings.loadWithOverviewMode = true

                webView.webViewClient = webViewClient
                webView.visibility = View.VISIBLE

                itemView.findViewById<TextView>(ViewIds.photo_description).visibility = View.GONE

                // CSS percent signs are doubled because the string passes through String.format,
                // whose only %s receives htmlDescription. The font size is concatenated in before
                // formatting.
                val html = String.format("<head><style type=\"text/css\">img {width:100%%;margin: 0px;padding: 0px;} iframe {width:100%%;margin: 0px;padding: 0px;} body{background-color:#e9e9e9;margin-left:0px;margin-right:0px;}a:link {color:#0085be; text-decoration:none} video {width:100%%;height:auto;} .instagram-media {display: block;position:relative;margin: 0px;padding: 0px;z-index:1;width:100%%;}.mainImage {position:relative;left:0px;z-index:1;width:100%%;height:auto;}.video-link {position:relative;top:-10px;margin-top:0px;left:0px;z-index:1;width:100%%;height:auto;text-align:center;display:block;} .video-link:after{z-index:2;position:absolute;display: block;content: '     ';width:66px;height:66px;left:50%%;top:50%%;margin-top:-33px;margin-left:-33px;background:url('file:///android_asset/playicon.png') no-repeat;}.text-font-size {font-size: " + FontSizeOption.NORMAL.getFontSize() + "pt}</style><script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script><script type=\"text/javascript\" src=\"https://platform.instagram.com/en_US/embeds.js\"></script></head><body><div id='content' class='text-font-size' style=\"Font-Family:roboto_regular;line-height:120%%;margin-top:10px;margin-bottom:10px; color:#021521;\">%s</div></body>", photo.htmlDescription)

                webView.isHorizontalScrollBarEnabled = false

                // The asset base URL lets asset references in the markup, such as the play icon,
                // resolve against the app's assets.
                webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=UTF-8", null, null)
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {

                    }
                }

                webView.setOnLongClickListener { false }
                webView.isLongClickable = false
                webView.visibility = View.VISIBLE
            }
        }

        private fun photoImage(context: Context, photo: PhotoDetailModel) {
            // Lists with more than 30 rows (photos plus ads) load through loadPicassoImage, and
            // smaller ones use loadImageWithPlaceholder.
            if (itemCount > 30)
                ViewUtils.loadPicassoImage(photo.photoListURL, itemView.findViewById<ImageView>(ViewIds.photo_image))
            else
                ViewUtils.loadImageWithPlaceholder(context, photo.photoListURL, itemView.findViewById<ImageView>(ViewIds.photo_image))
        }

        private fun photoNumberVisibility() {
            // The photo counter is shown only when ads are off.
            if (showAds) {
                itemView.findViewById<LinearLayout>(ViewIds.photo_number_holder).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(ViewIds.photo_number_holder).visibility = View.VISIBLE
            }
        }

        private fun photoDescription(photo: PhotoDetailModel) {
            // The description is set and shown only when non-empty; otherwise the view keeps the
            // state left by the layout or a previous bind.
            if (!TextUtils.isEmpty(photo.photoDescription)) {
                itemView.findViewById<TextView>(ViewIds.photo_description).text = photo.photoDescription
                itemView.findViewById<TextView>(ViewIds.photo_description).visibility = View.VISIBLE
            }
        }

        private fun photoTitle(photo: PhotoDetailModel) {
            // The title view is looked up with safe calls, so a layout without photo_title is
            // simply skipped.
            if (!TextUtils.isEmpty(photo.contentTitle)) {
                itemView.findViewById<TextView>(ViewIds.photo_title)?.text = photo.contentTitle
                itemView.findViewById<TextView>(ViewIds.photo_title)?.visibility = View.VISIBLE
            }
        }

        override fun onBind() {

        }
    }
}
