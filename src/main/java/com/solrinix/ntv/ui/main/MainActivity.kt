/*
 * Runs the app's main screen. A bottom navigation bar switches among five tab fragments, and a
 * separate settings fragment is opened from the toolbar. All of them share one container and are
 * toggled with hide and show rather than replaced. currentFragment is the shared pointer to the
 * visible fragment: each switch pauses it, hides it, shows the target, then resumes the target and
 * redraws the toolbar through setToolbarState. onCreate injects dependencies and attaches the
 * presenter before setupViews, which installs the home fragment, wires clicks, asks for live data
 * and routes the launch intent. The presenter later calls back with the stream URL, the logo and
 * version data, and the version data may trigger a delayed update dialog.
 */
package com.solrinix.ntv.ui.main

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ads.AdManager
import app.ads.AnalyticsHelper
import app.common.LinkOpener
import app.common.ViewUtils
import app.ids.ViewIds
import app.live.LiveMvpPresenter
import app.live.LiveMvpView
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.liveplayer.LivePlayerActivity
import com.solrinix.ntv.ui.main.home.HomeFragment
import com.solrinix.ntv.ui.main.menu.MenuFragment
import com.solrinix.ntv.ui.main.menu.settings.MenuSettingsFragment
import com.solrinix.ntv.ui.main.photo.PhotoFragment
import com.solrinix.ntv.ui.main.widgets.WidgetsFragment
import com.solrinix.ntv.ui.news.newsdetail.NewsDetailActivity
import com.solrinix.ntv.ui.player.PlayerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject
import news.video.NewsVideoFragment

class MainActivity: BaseActivity(), LiveMvpView {
    @Inject
    lateinit var presenter: LiveMvpPresenter<LiveMvpView>

    /**
     * handleLaunchIntent sets this to true for intents with a "FromNotification" extra or an
     * "app_link" extra. showVersionCheck reads it to skip the optional update dialog.
     */
    var launchedFromNotification = false
    var started = false
    /**
     * Lazy cache behind getCachedView. Only views that were actually found are stored, so an id
     * missing from the layout is looked up again on each call.
     */
    private val viewsById: MutableMap<Int, View> = mutableMapOf()
    /**
     * Holds whatever showLiveBroadcastUrl last stored. openLivePlayer and the app link branch read
     * it at call time, so a call made before the presenter answers passes the initial value.
     */
    private var streamUrl = ""
    /**
     * Captured once from supportFragmentManager when the activity is constructed. Every
     * transaction in this class goes through it.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Created eagerly and added in setupViews under manager tag "1". The other fragments are
     * created lazily on first use under tags "2" to "6".
     */
    val homeFragment = HomeFragment()
    /**
     * The five tag strings from here down are keys for setToolbarState only. They are not the
     * fragment manager tags, which are "1" to "6".
     */
    val widgetTag = "widget"
    val videoTag = "video"
    val photoTag = "photo"
    val menuTag = "menu"
    private val menuSettingsTag = "menu_settings"
    val homeTag = "home"
    /**
     * Starts at homeFragment to match what setupViews adds. The navigation listener and
     * onBackPressed compare against it to decide what to do.
     */
    var currentFragment: Fragment = homeFragment

    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task forward and finishes any
         * activities above it.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            /**
             * The link travels under "app_link". handleLaunchIntent only looks at it when the
             * intent has no "FromNotification" extra.
             */
            fun createAppLinkIntent(context: Context, appLink: String): Intent =
            Intent(context, MainActivity::class.java).apply {
                putExtra("app_link", appLink)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

        /**
         * Copies every extra from the bundle. Keys such as "FromNotification", "NAVIGATE_TO" or
         * "NAVIGATE_SUB_TO" therefore reach handleLaunchIntent and the video tab.
         */
        fun createIntentWithBundle(context: Context, bundle: Bundle): Intent =
            Intent(context, MainActivity::class.java).apply {
                putExtras(bundle)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
    }

    private var appLinkUri: Uri? = null

    /**
     * Stays null until showVersionCheck runs. setupViews uses its interstitial interval when
     * present and falls back to 10.
     */
    private var checkVersionResponse: CheckVersionResponseModel? = null

    var widgetsFragment: WidgetsFragment? = null

    var videoFragment: NewsVideoFragment? = null

    var photoFragment: PhotoFragment? = null

    var menuFragment: MenuFragment? = null

    private var menuSettingsFragment: MenuSettingsFragment? = null

    /**
     * Each known item returns true, which lets the bottom bar mark it selected; unknown ids return
     * false. Setting selectedItemId in code also runs this listener, which is how onBackPressed
     * and handleLaunchIntent switch tabs.
     */
    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_home -> {
                // Reselecting the visible home tab scrolls it to the top instead of running a
                // transaction.
                if (currentFragment == homeFragment) {
                    homeFragment.scrollToTop()

                } else {
                    fragmentManager
                        .beginTransaction()
                        .hide(currentFragment)
                        .show(homeFragment)
                        .commit()

                    // Hidden fragments stay resumed in the fragment manager. These direct calls
                    // let the outgoing tab stop its work and the incoming tab restart it.
                    currentFragment.onPause()
                    currentFragment = homeFragment
                    currentFragment.onResume()
                        updateToolbarForTag(this, homeTag)
                }
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_widget -> {
                // Created and added under tag "2" on first selection only; later selections reuse
                // the same instance. The add and the show are separate commits that run in order.
                if (widgetsFragment == null) {
                    widgetsFragment = WidgetsFragment()
                    fragmentManager.beginTransaction()
                        .add(R.id.main_container, widgetsFragment!!, "2")
                        .commit()
                }

                // The outgoing fragment is paused before it is hidden, and the incoming one is
                // resumed only after currentFragment points at it.
                currentFragment.onPause()

                fragmentManager
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(widgetsFragment!!)
                    .commit()

                currentFragment = widgetsFragment!!
                currentFragment.onResume()
                updateToolbarForTag(this, widgetTag)

                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_video -> {
                if (videoFragment == null) {
                    videoFragment = NewsVideoFragment()
                    fragmentManager.beginTransaction()
                        .add(R.id.main_container, videoFragment!!, "3")
                        .commit()
                }

                currentFragment.onPause()

                fragmentManager
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(videoFragment!!)
                    .commit()

                // The sub-tab is read from the activity's launch intent on every visit. A
                // "NAVIGATE_SUB_TO" extra therefore applies to each later selection of this tab,
                // not just the first.
                currentFragment = videoFragment!!
                // getStringExtra gives null when the extra is absent; orEmpty() then yields "",
                // so selectedTab always gets a non-null string.
                videoFragment!!.selectedTab = intent.getStringExtra("NAVIGATE_SUB_TO").orEmpty()
                currentFragment.onResume()
                updateToolbarForTag(this, videoTag)

                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_photo -> {
                if (photoFragment == null) {
                    photoFragment = PhotoFragment()
                    fragmentManager.beginTransaction()
                        .add(R.id.main_container, photoFragment!!, "4")
                        .commit()
                }

                currentFragment.onPause()

                fragmentManager
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(photoFragment!!)
                    .commit()

                currentFragment = photoFragment!!
                currentFragment.onResume()
                updateToolbarForTag(this, photoTag)

                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_menu -> {
                // The menu tab uses tag "5". Only its toolbar state shows info_toolbar, the icon
                // that opens the settings fragment.
                if (menuFragment == null) {
                    menuFragment = MenuFragment()
                    fragmentManager.beginTransaction()
                        .add(R.id.main_container, menuFragment!!, "5")
                        .commit()
                }

                currentFragment.onPause()
                fragmentManager
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(menuFragment!!)
                    .commit()
                currentFragment = menuFragment!!
                currentFragment.onResume()
                updateToolbarForTag(this, menuTag)
                return@OnNavigationItemSelectedListener true
            }

            else -> return@OnNavigationItemSelectedListener false
        }
    }

    /**
     * Passes the last stored streamUrl and 0 to the live player. The view argument is not used.
     */
    private fun openLivePlayer(activity: MainActivity, view: View) {
        activity.startActivity(LivePlayerActivity.newIntent(activity, activity.streamUrl, 0))
    }

    /**
     * Settings is created under tag "6" on first use. Unlike tab switches, this path calls no
     * onPause or onResume and leaves the bottom bar selection on the menu item. onBackPressed
     * leaves settings by reselecting the menu tab.
     */
    private fun openMenuSettings(activity: MainActivity, view: View) {
        if (activity.menuSettingsFragment == null) {
            activity.menuSettingsFragment = MenuSettingsFragment()
            activity.fragmentManager.beginTransaction()
                .add(R.id.main_container, activity.menuSettingsFragment!!, "6")
                .commit()
        }
        activity.fragmentManager
            .beginTransaction()
            .hide(activity.currentFragment)
            .show(activity.menuSettingsFragment!!)
            .commit()
        activity.currentFragment = activity.menuSettingsFragment!!
        activity.setToolbarState(activity.menuSettingsTag)
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, the
     * ActivityNotFoundException is caught and the same package id is opened as a Play Store web
     * URL. The dialog arguments are not used.
     */
    private fun openStoreForUpdate(activity: MainActivity, di: DialogInterface, i: Int) {
        val appPackageName = activity.packageName
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Negative-button handler, attached only to optional update dialogs.
     */
    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun updateToolbarForTag(activity: MainActivity, tag: String) {
        activity.setToolbarState(tag)
    }

    /**
     * Toggles four toolbar views per tag. Home shows the logo and the live view. Every other tag
     * shows the title text with its own string, and only the menu tag shows info_toolbar. An
     * unknown tag leaves the toolbar as it is. Each lookup uses !!, so a layout lacking any of
     * these ids throws.
     */
    fun setToolbarState(toolbarTag: String) {
        if (toolbarTag == homeTag) {
            getCachedView(ViewIds.toolbar_logo)!!.visibility = View.VISIBLE
            getCachedView(ViewIds.toolbar_title)!!.visibility = View.GONE
            getCachedView(ViewIds.info_toolbar)!!.visibility = View.GONE
            getCachedView(ViewIds.live_view)!!.visibility = View.VISIBLE
        } else if (toolbarTag == widgetTag) {
            getCachedView(ViewIds.toolbar_logo)!!.visibility = View.GONE
            getCachedView(ViewIds.toolbar_title)!!.visibility = View.VISIBLE
            getCachedView(ViewIds.info_toolbar)!!.visibility = View.GONE
            getCachedView(ViewIds.live_view)!!.visibility = View.GONE
            (getCachedView(ViewIds.toolbar_title) as TextView).text = getText(R.string.toolbar_widget_title)

        } else if (toolbarTag == videoTag) {
            getCachedView(ViewIds.toolbar_logo)!!.visibility = View.GONE
            getCachedView(ViewIds.toolbar_title)!!.visibility = View.VISIBLE
            getCachedView(ViewIds.info_toolbar)!!.visibility = View.GONE
            getCachedView(ViewIds.live_view)!!.visibility = View.GONE
            (getCachedView(ViewIds.toolbar_title) as TextView).text = getText(R.string.toolbar_video_title)

        } else if (toolbarTag == photoTag) {
            getCachedView(ViewIds.toolbar_logo)!!.visibility = View.GONE
            getCachedView(ViewIds.toolbar_title)!!.visibility = View.VISIBLE
            getCachedView(ViewIds.info_toolbar)!!.visibility = View.GONE
            getCachedView(ViewIds.live_view)!!.visibility = View.GONE
            (getCachedView(ViewIds.toolbar_title) as TextView).text = getText(R.string.toolbar_photo_title)

        } else if (toolbarTag == menuTag) {
            getCachedView(ViewIds.toolbar_logo)!!.visibility = View.GONE
            getCachedView(ViewIds.toolbar_title)!!.visibility = View.VISIBLE
            getCachedView(ViewIds.info_toolbar)!!.visibility = View.VISIBLE
            getCachedView(ViewIds.live_view)!!.visibility = View.GONE
            (getCachedView(ViewIds.toolbar_title) as TextView).text = getText(R.string.toolbar_menu_title)

        } else if (toolbarTag == menuSettingsTag) {
            getCachedView(ViewIds.toolbar_logo)!!.visibility = View.GONE
            getCachedView(ViewIds.toolbar_title)!!.visibility = View.VISIBLE
            getCachedView(ViewIds.info_toolbar)!!.visibility = View.GONE
            getCachedView(ViewIds.live_view)!!.visibility = View.GONE
            (getCachedView(ViewIds.toolbar_title) as TextView).text = getString(R.string.toolbar_settings_title)

        }
    }
    /**
     * The order matters: the listener is installed before handleLaunchIntent sets selectedItemId,
     * so that assignment actually switches tabs.
     */
    private fun setupViews() {
        (getCachedView(ViewIds.nav_view) as BottomNavigationView).setOnNavigationItemSelectedListener(navigationListener)
        val transaction = fragmentManager.beginTransaction()
        // Removes any fragments already in main_container, such as ones the manager restored after
        // recreation, so they do not stack under the fresh home fragment.
        fragmentManager.fragments.filter { it.id == R.id.main_container }.forEach { transaction.remove(it) }
        transaction
            .add(R.id.main_container, homeFragment, "1")
            .commit()
        // Matches currentFragment, which already points at homeFragment.
        setToolbarState(homeTag)
        (getCachedView(ViewIds.live_title) as TextView).setOnClickListener { this.openLivePlayer(this, it) }
        (getCachedView(ViewIds.info_toolbar) as ImageView).setOnClickListener {this.openMenuSettings(this, it)  }
        // The presenter answers asynchronously through the LiveMvpView callbacks below.
        presenter.fetchLiveData()
        // May start another activity or switch tabs, so it runs after the home fragment and click
        // handlers are in place.
        handleLaunchIntent()
        // Uses the version response's interval if one has already arrived; otherwise it uses 10.
        AdManager.requestInterstitial(this, "Anasayfa", 0, arrayListOf(), checkVersionResponse?.interstitialAdInterval ?: 10)
    }

    /**
     * The two fixed keys "logo1" and "logo2" map to bundled drawables. Any other string is passed
     * to the image loader as a URL.
     */
    override fun showSavedUrl(logo: String) {
        if (logo == "logo1") {
            ViewUtils.loadResourceImage(R.drawable.ntv_logo_toolbar, getCachedView(ViewIds.toolbar_logo) as ImageView)
        } else if (logo == "logo2") {
            ViewUtils.loadResourceImage(R.drawable.ntv_mesafe_logo, getCachedView(ViewIds.toolbar_logo) as ImageView)
        } else {
            ViewUtils.loadPicassoImage(logo, getCachedView(ViewIds.toolbar_logo) as ImageView)
        }
    }

    /**
     * The permission request runs on every call.
     */
    override fun showVersionCheck(data: CheckVersionResponseModel) {
        // Stored unconditionally, before any early return below, so the ad interval can use it
        // even when no dialog is shown.
        checkVersionResponse = data
        requestNotificationPermission()

        // data is a non-null parameter, so this block always runs; the checks inside return early
        // in order.
        data?.apply {
            // Sadece opsiyonel güncelleme ise ve uygulama bildirimden açılmıyorsa
            // Zorunlu güncellemede her zaman devam et
            if ((forceLevel == 0) && launchedFromNotification) {
                // An optional update is skipped when the app was opened from a notification or an
                // app link. A forced update carries on.
                return
            }
            // A status of 0 ends here with no dialog.
            if (status == 0) {
                return
            }
            // Uygulama version güncelle kontrolü yapıyor
            if (allowedVersions == null) {
                return
            }

            // İzin verilen versiyonlar arasında 6910 varsa dialog gösterme
            if (allowedVersions!!.contains(6910)) {
                return
            }
            // The dialog is built here but shown only if the remaining checks pass.
            val dialog = AlertDialog.Builder(this@MainActivity).apply {
                setTitle(title)
                // A forceLevel of 0 marks an optional update, which gets the optional message and
                // a cancel button. Any other value gets the forced message and only the store
                // button.
                if (forceLevel == 0) {
                    setMessage(optionalMessage)
                } else {
                    setMessage(forceMessage)
                }

                setPositiveButton(actionButtonTitle, { di, i ->
                    this@MainActivity.openStoreForUpdate(this@MainActivity, di, i)
                })
                if (forceLevel == 0) {
                    setNegativeButton(cancelButtonTitle)
                            { di, i -> this@MainActivity.dismissDialog(di, i) }
                }
            }.create().apply {
                // Touching outside and pressing back are both disabled, so the dialog's buttons
                // are the only way to close it.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }

            // An optional update is shown once per first allowed version. Example: stored 120,
            // list [121, 119] → store 121 and show. The next call with the same list returns
            // early. Forced updates skip this step and show on every call.
            if (forceLevel == 0) {
                // En son yeni update göster dilek edilen version'u kaydediyorum
                if (allowedVersions!!.isEmpty()) {
                    return
                }
                val lastPosition = presenter.getForceUpdateAppVersion()
                if (lastPosition == allowedVersions?.get(0)) {
                    return
                }
                presenter.setForceUpdateAppVersion(allowedVersions!!.get(0))
            }

            // Posts to the main looper with a 2000 ms delay. showDialogSafely rechecks the
            // activity at that later moment, since it may have finished meanwhile.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                this@MainActivity.showDialogSafely(this@MainActivity, dialog)
            }, 2000)
        }

    }

    /**
     * Shows the dialog only while the activity is not finishing and still has a window. Any
     * exception thrown by show() is caught and ignored.
     */
    private fun showDialogSafely(activity: MainActivity, dialog: AlertDialog?) {
        try {
            if (!activity.isFinishing && activity.window != null && dialog != null) {
                dialog.show()
            }
        }
        catch (e: Exception) {
        }
    }


    override fun showLiveBroadcastUrl(streamURL: String) {
        streamUrl = streamURL
    }

    /**
     * Home uses the default back behaviour. Settings goes back to the menu tab. Any other tab goes
     * to home. The last two cases work by setting selectedItemId, which runs navigationListener.
     */
    override fun onBackPressed() {
        if (currentFragment == homeFragment) {
            super.onBackPressed()
        } else if (currentFragment == menuSettingsFragment) {
            (getCachedView(ViewIds.nav_view) as BottomNavigationView).selectedItemId = R.id.navigation_menu
        } else {
            (getCachedView(ViewIds.nav_view) as BottomNavigationView).selectedItemId =
                R.id.navigation_home

        }

    }

    /**
     * The component injects the presenter and attaches this view before setupViews calls
     * presenter.fetchLiveData. If component is null, presenter is never assigned and setupViews
     * fails on the lateinit access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        component?.apply {
            injectMainActivity(this@MainActivity)
            presenter.attachView(this@MainActivity)
        }
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        if (!started) {
            started = true
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Routes the launch intent three ways. An intent with "FromNotification" opens the content
     * named by the first matching extra key. Otherwise an "app_link" extra goes to LinkOpener.
     * Otherwise the tab from "NAVIGATE_TO" is selected, defaulting to home, where a reselect only
     * scrolls to the top.
     */
    private fun handleLaunchIntent() {
        if (intent?.extras != null && intent.extras!!.containsKey("FromNotification")) {
            launchedFromNotification = true
            val extras = intent.extras
            if (extras!!.containsKey("news_detail")) {
                // NewsDetailActivity gets the content id plus a one-item list holding a model with
                // that same id and a "story" type.
                val newsList = ArrayList<NewsListModel>()
                val newsModel = NewsListModel()
                newsModel.contentID = extras.getString("news_detail").toString() + ""
                newsModel.contentType = "story"
                newsList.add(newsModel)
                startActivity(NewsDetailActivity.newIntent(
                    this@MainActivity,
                    newsModel.contentID!!, newsList))

            } else if (extras.containsKey("photo_gallery")) {
                val newsList = ArrayList<NewsListModel>()
                val photoModel = NewsListModel()
                photoModel.contentID = extras.getString("photo_gallery").toString() + ""
                photoModel.contentType = "photo"
                newsList.add(photoModel)
                startActivity(extras.getString("photo_gallery")?.let { photoId ->
                    NewsDetailActivity.newIntent(
                        this@MainActivity,
                        photoId, newsList)
                })

            } else if (extras.containsKey("video")) {
                // A "video_content_id" extra takes priority and opens the detail screen. Without
                // one, the "video" value goes straight to the player.
                if (extras.containsKey("video_content_id")) {
                    val newsList = ArrayList<NewsListModel>()
                    val videoModel = NewsListModel()
                    videoModel.contentID = extras.getString("video_content_id").toString() + ""
                    videoModel.contentType = "video"
                    newsList.add(videoModel)
                    startActivity(NewsDetailActivity.newIntent(
                        this@MainActivity,
                        videoModel.contentID!!, newsList))
                } else {
                    startActivity(extras.getString("video")?.let {
                        PlayerActivity.createIntent(this@MainActivity, it, arrayListOf(), null, "", "")
                    })
                }
            } else if (extras.containsKey("live_stream")) {
                AnalyticsHelper.init(this@MainActivity, "canli_izle_count")
                if (extras.getString("live_stream") != null) {
                    // Opens the live player when the extra holds a non-null value. The value
                    // itself is not passed; the URL argument is "".
                    startActivity(LivePlayerActivity.newIntent(this@MainActivity, "", 0))
                }
            } else if (extras.containsKey("webURL")) {
                var webURL = extras.getString("webURL")
                if (!webURL.isNullOrEmpty()) {
                    if ((webURL != null && !webURL.startsWith("http://"))
                        && (webURL != null && !webURL.startsWith("https://"))) {
                        webURL = "http://$webURL"
                    }
                    val intent2 = Intent(
                        Intent.ACTION_VIEW,
                        webURL!!.toUri())
                    intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent2)
                }
            }
        } else if (getIntent().hasExtra("app_link")) {
            // App links also set launchedFromNotification, so they suppress the optional update
            // dialog as well.
            launchedFromNotification = true
            appLinkUri = Uri.parse(getIntent().getStringExtra("app_link"))
            getIntent().getStringExtra("app_link")?.let {
                LinkOpener().open(it, activityContext, streamUrl)
            }
        } else {
            (getCachedView(ViewIds.nav_view) as BottomNavigationView).selectedItemId =
                intent.getIntExtra("NAVIGATE_TO", R.id.navigation_home)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
            }
        }
    }

    /**
     * A runtime grant for POST_NOTIFICATIONS exists only from API 33 on. The request is made only
     * when the permission is not already granted.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // Android 13 (API 33)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
            }
        }
    }

    /**
     * The first call for an id runs findViewById and stores the result only if a view was found.
     * Later calls return the stored view, and null means the layout has no view with that id.
     */
    fun getCachedView(id: Int): View? {
        var view = viewsById[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewsById[id] = view
            }
        }
        return view
    }
}
