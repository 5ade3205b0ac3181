/*
 * Shows one web page in a WebView under a toolbar, taking the page URL and title from intent
 * extras that the companion's factory methods write. onCreate sets the layout, injects
 * dependencies and attaches the presenter, then calls setupWebView; every findViewById there
 * depends on the layout already being set. When the is_broadage extra is true, the toolbar and
 * status bar are recolored and the URL is loaded with extra request headers; otherwise it is
 * loaded plainly. A chrome client swaps the page for a full-screen view and back, and a page
 * client hides the progress bar when loading ends.
 */
package com.solrinix.ntv.ui.main.menu.settings.policies

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.ids.ViewIds.customViewContainer
import app.ids.ViewIds.icon_back
import app.ids.ViewIds.toolbar
import app.ids.ViewIds.toolbar_title
import app.ids.ViewIds.web_progress
import app.ids.ViewIds.web_view
import app.util.format.setBackgroundColorRes

import com.solrinix.ntv.R
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.common.LollipopFixedWebView

import javax.inject.Inject

import web.Presenter

class WebActivity : BaseActivity() {

    @Inject
    lateinit var presenter: Presenter<Any>

    /**
     * The extra keys written here must match the keys setupWebView reads, or the page loads
     * without a URL or title.
     */
    companion object IntentFactory{
        fun newIntent(context: Context, contentUrl: String, contentTitle: String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("content_url", contentUrl)
            intent.putExtra("content_title", contentTitle)
            return intent
        }

        // Writes the same extras as newIntent plus the flag; passing false behaves like newIntent,
        // because the flag is read with a default of false.
        fun newBroadageIntent(context: Context, contentUrl: String, contentTitle: String, isBroadage: Boolean): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("content_url", contentUrl)
            intent.putExtra("content_title", contentTitle)
            intent.putExtra("is_broadage", isBroadage)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        // component may be null; then nothing is injected and attachView is skipped, so the
        // presenter is touched only inside the let.
        val component = component
        component?.injectWebActivity(this)
        component?.let { this.presenter.attachView(this) }

        setupWebView()
    }

    fun setupWebView() {
        // A missing title extra gives null, which the TextView shows as empty text.
        findViewById<TextView>(toolbar_title).text = intent.getStringExtra("content_title")

        if(intent.getBooleanExtra("is_broadage", false)) {
            findViewById<Toolbar>(toolbar).setBackgroundColorRes(R.color.sporskor_blue)
            // statusBarColor and the system-bar drawing flag exist only from API 21, hence the
            // version check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                try {
                    // If this color lookup throws, the status bar gets a second color resource
                    // instead of the screen failing to open.
                    window?.statusBarColor = resources.getColor(R.color.sporskor_blue)
                } catch (e: java.lang.Exception) {
                    window?.statusBarColor = resources.getColor(R.color.navy_dark)
                }

            }

            // Broadage pages are loaded with credential headers
            val headers = HashMap<String, String>()
            headers["user"] = "YOUR_USER"
            headers["pass"] = "YOUR_PASSWORD"
            headers["Authorization"] = "Basic " + "YOUR_BASIC_AUTH_TOKEN"

            // The headers go with this load request; in both branches a missing URL extra means
            // nothing is loaded.
            intent.getStringExtra("content_url")?.let { findViewById<LollipopFixedWebView>(web_view).loadUrl(it, headers) }
        }else {
            intent.getStringExtra("content_url")?.let {
                findViewById<LollipopFixedWebView>(web_view).loadUrl(it)
            }
        }

        // JavaScript and DOM storage are on and caching is off, so each visit fetches the page
        // again; file URLs may not reach other file or universal origins.
        findViewById<LollipopFixedWebView>(web_view).settings.setFixedFontFamily("font/roboto_regular.ttf")
        findViewById<LollipopFixedWebView>(web_view).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<LollipopFixedWebView>(web_view).settings.javaScriptEnabled = true
        findViewById<LollipopFixedWebView>(web_view).settings.allowContentAccess = true
        findViewById<LollipopFixedWebView>(web_view).settings.domStorageEnabled = true
        findViewById<LollipopFixedWebView>(web_view).settings.allowFileAccessFromFileURLs = false
        findViewById<LollipopFixedWebView>(web_view).settings.allowUniversalAccessFromFileURLs = false
        findViewById<LollipopFixedWebView>(web_view).settings.allowFileAccess = true
        findViewById<LollipopFixedWebView>(web_view).settings.loadWithOverviewMode = true

        // For a full-screen request, such as page video, the WebView passes its own view, which
        // replaces the toolbar and page inside customViewContainer until it is hidden again.
        findViewById<LollipopFixedWebView>(web_view).webChromeClient= object : WebChromeClient() {

            override fun onHideCustomView() {
                super.onHideCustomView()
                findViewById<Toolbar>(toolbar).visibility = View.VISIBLE
                findViewById<LollipopFixedWebView>(web_view).visibility = View.VISIBLE
                findViewById<FrameLayout>(customViewContainer).visibility = View.GONE
                // Clearing the container means the next onShowCustomView adds to an empty
                // container; otherwise old full-screen views would pile up.
                findViewById<FrameLayout>(customViewContainer).removeAllViews()

                exitImmersiveMode()
                // Leaving full screen locks portrait again; entering it allows any orientation the
                // user permits.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                findViewById<FrameLayout>(customViewContainer).addView(view)
                findViewById<FrameLayout>(customViewContainer).visibility = View.VISIBLE
                findViewById<Toolbar>(toolbar).visibility = View.GONE
                findViewById<LollipopFixedWebView>(web_view).visibility = View.GONE

                enterImmersiveMode()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {

            }
        }

        // The progress bar is only ever hidden here, so it does not reappear for later navigations
        // inside the page.
        findViewById<LollipopFixedWebView>(web_view).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                findViewById<ProgressBar>(web_progress).visibility = View.GONE
            }
        }

        // The back icon closes this activity.
        findViewById<ImageView>(icon_back).setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }
}
