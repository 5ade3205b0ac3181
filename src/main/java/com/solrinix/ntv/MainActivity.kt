/*
 * Hosts the MainScreen composition and runs three start-up tasks around it: a one-time relaunch
 * when the application object is not App, consent gathering that decides whether Mobile Ads
 * starts, and reading push-notification parameters from the launching intent. Push data moves from
 * the intent's serialized Message into pushParamsState, and the composition reads that state so
 * MainScreen gets the latest map. onNewIntent repeats the push handling for pushes opened while
 * the activity is alive. Ads start either right away, when consent already allows it, or from the
 * consent callbacks, and adsInitStarted lets only the first of these paths run the SDK
 * initialization.
 */
package com.solrinix.ntv

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.hilt.navigation.compose.hiltViewModel
import com.solrinix.ntv.screens.main.MainScreen
import com.solrinix.ntv.screens.main.MainViewModel
import com.solrinix.ntv.ui.theme.NTVTheme
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvoto.jalvoto_android.JalvoTo
import com.jalvoto.jalvoto_android.model.Message
import consent.ConsentManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivity : BaseActivity(0) {

    /**
     * Compose state holding the parameters of the last opened push. It stays null until a push
     * arrives whose _platform value is non-empty.
     */
    val pushParamsState = mutableStateOf<Map<String, String>?>(null)

    // region Mobile Ads SDK Initialization
    lateinit var googleMobileAdsConsentManager: ConsentManager
    /**
     * The first initializeMobileAdsSdk call sets this to true. Because getAndSet is atomic, the
     * immediate check in onCreate and the consent callback cannot both start initialization.
     */
    val adsInitStarted = AtomicBoolean(false)
    // endregion Mobile Ads SDK Initialization

    override fun onCreate(savedInstanceState: Bundle?) {

        // If the application object is not App, relaunch the activity once in a fresh task
        try {
            // The recoveryAttempted flag limits the relaunch. The first start without App sets the
            // flag and restarts in a cleared task. If the next start also lacks App, the flag is
            // removed and start-up continues here, so a later failure can relaunch again.
            if (application !is App) {
                val sharedPref = getSharedPreferences("recovery", Context.MODE_PRIVATE)
                if (!sharedPref.getBoolean("recoveryAttempted", false)) {
                    sharedPref.edit { putBoolean("recoveryAttempted", true) }
                    val intent = Intent(this, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    startActivity(intent)
                    finish()
                } else {
                    getSharedPreferences("recovery", Context.MODE_PRIVATE).edit { remove("recoveryAttempted") }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "MainActivity recovery check failed")
        }

        // The splash screen is installed before super.onCreate, as the AndroidX splash-screen
        // library requires.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Handle push notification click intents
        handlePushIntent()

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Lock orientation to portrait, following the sensor between the two portrait orientations.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        // Creates the shared ConsentManager only when none exists. The second read inside the lock
        // stops two threads that both saw null from each creating one. applicationContext is
        // passed so the manager does not keep this activity.
        val consentManager = ConsentManager.instance ?: synchronized(ConsentManager) {
            ConsentManager.instance ?: ConsentManager(applicationContext).also { ConsentManager.instance = it }
        }
        googleMobileAdsConsentManager = consentManager

        // Both consent outcomes end here. The FormError is ignored and only canRequestAds decides,
        // so a failed update or form can still start ads if consent stored earlier allows it.
        val onConsentGatheringComplete: (FormError?) -> Unit = { _ ->
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                initializeMobileAdsSdk()
            }
        }
        val params = ConsentRequestParameters.Builder().build()
        // Refreshes the consent status. On success the form is shown only when the platform
        // requires one. Failures and form results both reach onConsentGatheringComplete.
        consentManager.consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError ->
                    onConsentGatheringComplete(formError)
                }
            },
            { requestConsentError -> onConsentGatheringComplete(requestConsentError) }
        )

        // Initialize the Google Mobile Ads SDK now if ads can already be requested.
        if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }

        setContent {
            NTVTheme {
                // hiltViewModel takes MainViewModel from the activity's ViewModel store, so
                // recomposition reuses the same instance.
                val mainViewModel = hiltViewModel<MainViewModel>()
                // A push opened while the app runs gives a new map, which the screen handles anew.
                val pushParams = pushParamsState.value

                // The trailing lambda gives MainScreen the current push map, or an empty map when
                // no push has been published.
                MainScreen(viewModel = mainViewModel) {
                    pushParams ?: emptyMap()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the intent property return this new intent, which handlePushIntent
        // reads. Without it, the original launch intent would be parsed again.
        setIntent(intent)
        handlePushIntent()
    }

    /**
     * Reads a Message from the message extra, reports that it was opened, logs a push_clicked
     * analytics event and publishes the Message's params. Example: params {_platform=web, _url=/a}
     * give a bundle with FromNotification=true and web=/a. Params with a missing or empty
     * _platform leave pushParamsState unchanged.
     */
    fun handlePushIntent() {
        var paramsMap: Map<String, String> = emptyMap()
        
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            try {
                // From API 33 the typed getSerializable overload is used. Older versions use the
                // untyped call with a safe cast, so a value that is not a Message becomes null.
                val parcelable: Message? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    extras?.getSerializable("message", Message::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras?.getSerializable("message") as? Message
                }

                if (parcelable != null) {
                    paramsMap = parcelable.params
                    // Tag the following log entry with PUSH_DATA on every tree
                    val logger = Timber.tag("PUSH_DATA")
                    logger.e(paramsMap.toString())
                    JalvoTo.sendPushNotificationOpenReport(this, parcelable)
                }
            } catch (e: Exception) {
            }
        }

        val platformKey = paramsMap["_platform"]
        val idValue = paramsMap["_id"]
        val urlValue = paramsMap["_url"]
        
        if (!platformKey.isNullOrEmpty()) {
            val notificationParams = Bundle()
            notificationParams.putBoolean("FromNotification", true)
            
            // _id takes priority over _url. If both are missing, the platform key is stored with a
            // null string.
            val valueToLog = idValue ?: urlValue
            notificationParams.putString(platformKey, valueToLog)

            // Analytics failures are caught and printed, so they cannot stop pushParamsState from
            // being updated below.
            try {
                FirebaseAnalytics.getInstance(this).logEvent("push_clicked", notificationParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            // This runs only when a platform key exists, so a normal launch keeps the previous
            // push map.
            pushParamsState.value = paramsMap
        }
    }

    /**
     * Initialize the Google Mobile Ads SDK on a background thread.
     */
    fun initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller sees false and continues.
        // Every later call returns at once.
        if (adsInitStarted.getAndSet(true)) {
            return
        }
        // The scope is created here on Dispatchers.IO and nothing cancels it, so initialization
        // runs off the main thread regardless of the activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            // Initialize the Google Mobile Ads SDK on a background thread.
            MobileAds.initialize(this@MainActivity) {}
        }
    }

}
