/*
 * Holds the main screen's state. It merges a private MainUiState with the stored my-page flag, and
 * it runs an update check that also reads the menu, market, weather and script data. On creation
 * it checks for an update, restores the font scale and open count, and decides two seconds later
 * whether to show the push prompt. The update check runs again on every ON_RESUME once the first
 * result has arrived. The other methods take UI events: dialog answers, full screen, the overlay
 * player and scroll-to-top.
 */
package com.solrinix.ntv.screens.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solrinix.ntv.data.remote.apimodel.forceupdate.ForceUpdateResponseModel
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.repo.DatastoreRepo
import com.solrinix.ntv.data.repo.ForceUpdateRepo
import com.solrinix.ntv.data.repo.MenuRepo
import com.solrinix.ntv.player.PlayerViewModel
import com.solrinix.ntv.ui.theme.fontScaleState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import widget.WidgetUrlHolder

@HiltViewModel
class MainViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val menuRepo: MenuRepo,
    private val forceUpdateRepo: ForceUpdateRepo,
    private val datastore: DatastoreRepo,
    application: Application
) : AndroidViewModel(application) {

    //region UI State
    private val _uiState = MutableStateFlow(MainUiState())
    /**
     * The stored my-page flag overrides isMyPage on every emission, and null counts as false.
     * Eagerly starts collecting at creation, so readers see the default MainUiState only until
     * both flows have emitted.
     */
    val uiState: StateFlow<MainUiState> = _uiState
        .combine(datastore.getMyPageState) { state, myPageState ->
            state.copy(isMyPage = myPageState ?: false)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = MainUiState()
        )
    //endregion

    //region ForceUpdate Section
    private val _forceUpdate = MutableStateFlow<Resource<ForceUpdateResponseModel>>(Resource.Loading())
    val forceUpdate: StateFlow<Resource<ForceUpdateResponseModel>> = _forceUpdate
    /**
     * Compose reads these flags to show the dialogs. The update check sets the first one, and init
     * sets the second one.
     */
    val openForceUpdateDialog: MutableState<Boolean> = mutableStateOf(false)
    val openPushPermissionDialog: MutableState<Boolean> = mutableStateOf(false)
    //endregion

    // Scroll event for home screen
    private val _scrollToTop = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * With one extra buffer slot, tryEmit never suspends. An event that arrives while no one is
     * collecting is dropped, because nothing is replayed.
     */
    val scrollToTop: SharedFlow<Unit> = _scrollToTop.asSharedFlow()

    // Symbols for market watch widget
    val widgetSymbols = listOf("USDTRY", "EURTRY", "SGLD", "XU100")

    /**
     * The update check and this coroutine start at the same time, with no set order between them.
     * The font scale is applied before the open count is set, and the push prompt waits for both.
     */
    init {
        checkForceUpdate()

        viewModelScope.launch {
            // Load saved font scale from DataStore
            val savedFontScale = datastore.getFontSize.first()
            // With no stored scale, the normal size of 1f is used.
            fontScaleState.value = savedFontScale ?: 1f

            _uiState.value = _uiState.value.copy(appOpenCount = datastore.getAppOpenCount.first() ?: 0)

            // The push prompt appears two seconds after the stored values load, and only if the
            // datastore says it should.
            delay(2000)
            openPushPermissionDialog.value = datastore.showPushPermissionDialog()
        }
    }

    /**
     * After one second the three requests run one after another. A failed request leaves its field
     * as it was, and the requests after it still run.
     */
    private fun getMenu() {
        viewModelScope.launch {
            delay(1000)

            // Fetch menu
            val menuResponse = menuRepo.getMenu()
            if (menuResponse is Resource.Success) {
                // If a success carries no data, menuItems becomes null rather than an empty list.
                _uiState.value = _uiState.value.copy(
                    menuItems = menuResponse.data?.items?.map { menuItem ->
                        menuItem.toMenuItem()
                    }
                )
            }

            // Fetch market data for watch widget
            val marketResponse = menuRepo.getMarketData(widgetSymbols)
            if (marketResponse is Resource.Success) {
                _uiState.value = _uiState.value.copy(
                    marketData = marketResponse.data ?: emptyList()
                )
            }

            // Fetch weather forecast
            val weatherResponse = menuRepo.getWeatherForecast()
            if (weatherResponse is Resource.Success) {
                _uiState.value = _uiState.value.copy(
                    weatherForecast = weatherResponse.data ?: emptyList()
                )
            }
        }
    }

    //region API INTEGRATIONS

    fun checkForceUpdate() {

        getMenu()

        viewModelScope.launch {
            // The result is stored first, so the screen sees a Loading, error or success state
            // even when no dialog follows.
            _forceUpdate.value = forceUpdateRepo.getForceUpdateInfo()

            if (_forceUpdate.value is Resource.Success && _forceUpdate.value.data != null) {
                val data = (_forceUpdate.value as Resource.Success<ForceUpdateResponseModel>).data

                val allowedVersions = data?.allowedVersions

                // 7005 is the version code of this build
                if (!allowedVersions.isNullOrEmpty() && !allowedVersions.contains(7005) && data?.status == 1) {
                    // At level 0 the prompt shows once for each first allowed version: a saved
                    // 7010 against a first entry of 7010 shows nothing. Any other level shows the
                    // dialog on every check.
                    if (data?.forceLevel == 0) {
                        // Check if dialog was already shown for this version
                        // A missing value reads as 0.
                        val savedVersion = datastore.getVersion.first()
                        viewModelScope.launch {
                            val version = _forceUpdate.value?.data?.allowedVersions?.firstOrNull()
                            if (savedVersion != version) {
                                openForceUpdateDialog.value = true
                                // The first allowed version is saved so the same version is
                                // skipped next time, and null is saved as 0.
                                datastore.setVersion(version ?: 0)
                            }
                        }
                    } else {
                        openForceUpdateDialog.value = true
                    }
                }

                // Save scripts to DataStore for persistence
                val data2 = _forceUpdate.value?.data
                // These values are saved after every successful check, whether or not an update is
                // needed, and a missing value is saved as an empty string.
                datastore.setTwitterScript(data2?.scripts?.twitter ?: "")
                datastore.setInstagramScript(data2?.scripts?.instagram ?: "")
                datastore.setWidgetUrl(data2?.widgetUrl ?: "")

                // Update widget URL holder
                WidgetUrlHolder.widgetUrl.value =
                    data2?.widgetUrl
                        ?: "https://www.newsportal.example/mobile-widget"

                // Store interstitialAdInterval in UI state
                _uiState.update { state ->
                    state.copy(interstitialAdInterval = data2?.interstitialAdInterval)
                }
            }
        }
    }

    //endregion

    //region METHODS

    /**
     * Coming back to the foreground checks for an update again, so a required update shows again
     * after a visit to the store. While the first check is still loading, nothing is started.
     */
    fun onLifecycle(event: Lifecycle.Event) {
        // The Loading check keeps a resume from starting a second check before the first result
        // arrives.
        if (event == Lifecycle.Event.ON_RESUME && _forceUpdate.value !is Resource.Loading) {
            checkForceUpdate()
        }
    }

    /**
     * Confirming the update dialog opens the store link; the dialog closes itself either way.
     */
    fun onForceUpdateAction(context: Context, confirmed: Boolean, data: ForceUpdateResponseModel?) {
        val link = data?.link
        if (confirmed && !link.isNullOrEmpty()) {
            // Declining the dialog, or a missing or empty link, starts nothing.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }

    /**
     * Confirming the push prompt asks for the notification permission.
     */
    fun onPushPermissionAction(context: Context, confirmed: Boolean) {
        if (confirmed && context is Activity) {
            // Outside an Activity nothing is requested. The result reaches the Activity's
            // permission callback under request code 101.
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
        }
    }

    /**
     * Only the stored push setting changes here.
     */
    fun enableNotifications(enable: Boolean) {
        viewModelScope.launch {
            datastore.setPushEnabled(enable)
        }
    }

    /**
     * The new flag reaches uiState through the combine above.
     */
    fun triggerFullScreen(value: Boolean) {
        _uiState.value = _uiState.value.copy(isFullScreen = value)
    }

    // The player that the live screen shows over the app in full screen, while it is shown
    val isGlobalPlayerVisible: MutableState<Boolean> = mutableStateOf(false)
    /**
     * A reference to the player shown over the app. It is set and cleared through the two methods
     * below.
     */
    private var globalVideoModel: PlayerViewModel? = null

    fun setGlobalPlayerVisible(visible: Boolean) {
        isGlobalPlayerVisible.value = visible
    }

    fun setGlobalVideoModel(model: PlayerViewModel) {
        globalVideoModel = model
    }

    fun clearGlobalVideoModel() {
        globalVideoModel = null
    }

    fun triggerHomeScrollToTop() {
        // This is called from outside coroutines, so tryEmit is used, and the buffer above lets it
        // succeed without waiting.
        _scrollToTop.tryEmit(Unit)
    }

    //endregion
}
