/*
 * Shows a single web banner row whose page is loaded from bannerUrl, and no row while that URL is
 * null or empty. updateBannerUrl swaps the URL and tells the RecyclerView whether row 0 appeared,
 * disappeared or changed, so the row count and the notifications agree. Each bind sets up the
 * row's web view again: the client, the touch handling and the settings first, then the page load.
 * Links tapped inside the page do not open in the web view; their URLs go to the
 * OnUrlClickListener.
 */
package ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.ui.common.LollipopFixedWebView

class BroadageAdapter(
    private val bannerContext: Context?,
    private var bannerUrl: String?,
    private val clickListener: OnUrlClickListener
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Holds the URL that was in place before the latest updateBannerUrl call, or "" if that URL
     * was null. Only updateBannerUrl reads it.
     */
    private var previousBannerUrl = ""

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
        // There is a single view type, so every row gets a BroadageViewHolder.
        return when (viewType) {
            else -> BroadageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_broadge_list, parent, false))
        }
    }

    fun updateBannerUrl(bannerURL: String) {
        // Row 0 is inserted when the previous URL was empty, removed when the new one is, and
        // otherwise changed so the web view reloads.
        previousBannerUrl = bannerUrl ?: ""
        // Assigned before any notify call, so getItemCount already returns the new count when the
        // RecyclerView checks it.
        bannerUrl = bannerURL
        if (previousBannerUrl.isEmpty()) {
            // Going from "" to "" sends no notification, and the count stays 0.
            if (bannerURL.isNotEmpty()) notifyItemInserted(0)
        } else if (bannerURL.isEmpty()) {
            notifyItemRemoved(0)
        } else {
            notifyItemChanged(0)
        }
    }

    // A single web banner row, shown only while a URL is set
    override fun getItemCount(): Int {
        return if (bannerUrl.isNullOrEmpty()) 0 else 1
    }

    /**
     * There is one view type, so every position reports 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class BroadageViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        @SuppressLint("JavascriptInterface", "ClickableViewAccessibility")

        override fun bind(position: Int) {
            super.bind(position)
            // With an empty URL the bind does nothing, and the web view keeps whatever an earlier
            // bind set on it.
            if (NumberFormatter.isNotEmpty(bannerUrl)) {
                itemView.findViewById<LollipopFixedWebView>(ViewIds.broadage_webview).webViewClient = object : WebViewClient() {
                    override fun onPageFinished(
                        view: WebView?,
                        url: String?
                    ) {
                        super.onPageFinished(view, url)
                        // After each page finishes, the banner is resized to the full screen width
                        // and a height of 54 dp, converted to pixels.
                        itemView.findViewById<LollipopFixedWebView>(ViewIds.broadage_webview).layoutParams = RelativeLayout.LayoutParams(
                            ScreenUtils.getScreenWidth(bannerContext),
                            NumberFormatter.dpToPx(54)
                        )
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                    }

                    // Returning true stops the web view from navigating itself, so the tapped URL
                    // is only handed to the listener.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        clickListener.onUrlSelected(url)
                        return true
                    }
                }

                // Form data and the cache are cleared on every bind; together with LOAD_NO_CACHE,
                // each load fetches the page again.
                itemView.findViewById<LollipopFixedWebView>(ViewIds.broadage_webview).clearFormData()
                itemView.findViewById<LollipopFixedWebView>(ViewIds.broadage_webview).clearCache(true)
                itemView.findViewById<LollipopFixedWebView>(ViewIds.broadage_webview).isScrollContainer = false
                itemView.findViewById<LollipopFixedWebView>(ViewIds.broadage_webview).isHorizontalScrollBarEnabled = false
                itemView.findViewById<LollipopFixedWebView>(ViewIds.broadage_webview).isVerticalScrollBarEnabled = false
                // Swallow move events so the banner itself does not scroll
                itemView.findViewById<LollipopFixedWebView>(ViewIds.broadage_webview).setOnTouchListener { v, event ->
                    event.action == MotionEvent.ACTION_MOVE
                }
                val settings: WebSettings = itemView.findViewById<LollipopFixedWebView>(ViewIds.broadage_webview).settings
                settings.fixedFontFamily = "font/roboto_regular.ttf"
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.javaScriptEnabled = true
                settings.allowContentAccess = true
                settings.useWideViewPort = true
                // File URLs may not read other file URLs or any other origin, even though
                // JavaScript is enabled.
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                settings.loadWithOverviewMode = true

                itemView.findViewById<LollipopFixedWebView>(ViewIds.broadage_webview).webChromeClient = object : WebChromeClient() {}
                // The load comes last, so the first page load already uses the client and settings
                // set above.
                bannerUrl?.let { itemView.findViewById<LollipopFixedWebView>(ViewIds.broadage_webview).loadUrl(it) }
            }
        }

        /**
         * All binding work happens in bind(position); this hook is left empty.
         */
        override fun onBind() {
        }
    }
}
