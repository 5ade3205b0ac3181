/*
 * Renders the live page: an inline live player, then a daily broadcast schedule shown as a tab row
 * paired with a horizontal pager, and a fullscreen player overlay on top. Schedule data comes from
 * the uiState flow of LiveViewModel. The day list drives both the tab titles and the page count,
 * and each successful load animates the pager to the second day. Two separate PlayerViewModel
 * instances are used: one feeds the inline block, and the other feeds the fullscreen overlay and
 * is registered as the global player on the activity-scoped MainViewModel. Back presses go through
 * handleBack, which clears the global player, a requested landscape orientation, fullscreen and
 * device landscape, in that order, before leaving the route.
 */
package com.solrinix.ntv.screens.live

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.player.PlayerViewModel
import com.solrinix.ntv.player.ui.VideoPlayerScreen
import com.solrinix.ntv.screens.contentdetail.VideoDetailState
import com.solrinix.ntv.screens.contentdetail.blocks.VideoBlock
import com.solrinix.ntv.screens.main.MainViewModel
import com.solrinix.ntv.ui.components.AppScrollableTabRow
import com.solrinix.ntv.ui.theme.typography
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.delay
import util.formatBroadcastTime
import com.solrinix.ntv.ui.theme.menuMainItem
import com.solrinix.ntv.ui.theme.menuSubItem

@Composable
fun LiveScreen(
    router: Router,
    model: LiveViewModel,
) {
    val context = LocalContext.current
    // The cast needs an Activity that is a ViewModelStoreOwner, otherwise it throws. Scoping
    // MainViewModel to the activity makes this screen share one instance, including its
    // global-player flags, with everything else hosted by that activity.
    val activity = LocalActivity.current as ViewModelStoreOwner
    val mainViewModel = hiltViewModel<MainViewModel>(activity)

    val scope = rememberCoroutineScope()
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE


    val state by model.uiState.collectAsState()
    // While the resource has no data, orEmpty yields an empty list, so the pager has zero pages
    // and the tab row has no titles.
    val days = state.resource.data.orEmpty()

    // The two different keys give two distinct PlayerViewModel instances in the same store. With
    // the same key, both calls would return one object.
    val videoModel = hiltViewModel<PlayerViewModel>(
        key = "1"
    )
    val playerViewModel = hiltViewModel<PlayerViewModel>(
        key = "2"
    )
    // Holds the detail handed to the fullscreen player. It is set when entering fullscreen and
    // reset to null by onExitFullscreen.
    val videoState = remember { mutableStateOf<VideoDetailState?>(null) }

    val isFullscreen = remember { mutableStateOf(false) }

    // pageCount is a lambda read on demand, so the pager follows the new size of days after
    // loading without recreating its state.
    val pagerState = rememberPagerState(pageCount = { days.size })
    // derivedStateOf lets readers recompose only when the current page index actually changes.
    val selectedTab = remember { derivedStateOf { pagerState.currentPage } }


    fun handleBack() {
        when {
            mainViewModel.isGlobalPlayerVisible.value -> {
                mainViewModel.setGlobalPlayerVisible(false)
                mainViewModel.clearGlobalVideoModel()
            }

            // && binds tighter than ||, so each side checks both the type and the orientation, and
            // the smart cast lets the next line assign requestedOrientation. For example, with
            // fullscreen on and landscape requested, the first back press only rotates to portrait
            // and the second leaves fullscreen.
            context is Activity && context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                    context is Activity && context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            isFullscreen.value -> {
                playerViewModel.toggleFullscreen()
                isFullscreen.value = false
            }

            // This branch is reached when the device is in landscape but no landscape orientation
            // was requested. It forces portrait and re-shows the system bars. The cast throws if
            // context is not an Activity.
            isLandscape -> {
                (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                // API 30 and above use the window's insets controller, while older versions fall
                // back to the deprecated visibility flag.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    context.window.insetsController?.show(WindowInsetsCompat.Type.systemBars())
                } else {
                    @Suppress("DEPRECATION")
                    context.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            }

            else -> {
                // Back leaves the screen only when none of the player or orientation states above
                // is active.
                router.popBackstack()
            }
        }
    }
    // The handler is always enabled, so a system back press on this screen is always handled by
    // handleBack.
    BackHandler(enabled = true) {
        handleBack()
    }

    // Keyed on the resource, so the effect reruns for each new resource value. Every Success waits
    // 200 ms and then animates to page index 1, the second day in the list.
    LaunchedEffect(state.resource) {
        if (state.resource is Resource.Success) {
            delay(200)
            pagerState.animateScrollToPage(1)
        }
    }

    LazyColumn(
        modifier = Modifier
            .systemBarsPadding()
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(top = 60.dp),
        contentPadding = PaddingValues(bottom = 80.dp),
        reverseLayout = false,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // Adds the static page header as its own list item, with no state of its own.
        item(content = ComposableSingletonsLiveScreen.liveHeader)
        // The detail is stored before fullscreen is switched on, so VideoPlayerScreen reads its
        // URL and position in the same recomposition.
        item {
            // The inline player uses videoModel, but entering fullscreen switches to
            // playerViewModel: it registers that model globally and flips isFullscreen, which
            // makes the overlay at the end of this function appear.
            VideoBlock(
                playerViewModel = videoModel,
                isLive = true,
                onFullScreen = {
                    videoState.value = VideoDetailState(isLive = true)
                    mainViewModel.setGlobalVideoModel(playerViewModel)
                    mainViewModel.setGlobalPlayerVisible(true)
                    playerViewModel.toggleFullscreen()
                    isFullscreen.value = true
                }
            )

        }

        item(content = ComposableSingletonsLiveScreen.scheduleHeader)
        item {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The tab row and the pager share pagerState and scope, so tapping a tab scrolls
                // the pager and swiping moves selectedTab.
                AppScrollableTabRow(
                    selectedTabIndex = selectedTab.value,
                    pagerState = pagerState,
                    coroutineScope = scope,
                    tabTitles = days.map { day ->
                        val date = day?.date
                        if (date != null) {
                            // Only offset- or instant-based dates are converted to this zone, and
                            // values without an offset are taken as already local. For example,
                            // 22:30 at offset Z becomes 01:30 the next day at UTC+3, so the tab
                            // shows the following weekday.
                            val targetZone = ZoneId.of("Europe/Istanbul")
                            // This pattern is the last fallback and handles the space-separated
                            // date and time form.
                            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale("TR"))

                            val formatters = listOf(
                                DateTimeFormatter.ISO_OFFSET_DATE_TIME,
                                DateTimeFormatter.ISO_INSTANT,
                                DateTimeFormatter.ISO_DATE_TIME,
                                DateTimeFormatter.ISO_LOCAL_DATE_TIME,
                                formatter
                            )

                            // The first format that parses the date wins; ISO_DATE_TIME is never used.
                            val dateTime = formatters.firstNotNullOfOrNull { f ->
                                try {
                                    // Each branch matches one listed formatter by equality and
                                    // uses the parse call that suits it.
                                    when (f) {
                                        DateTimeFormatter.ISO_OFFSET_DATE_TIME -> {
                                            val zdt = ZonedDateTime.parse(date, f)
                                            zdt.withZoneSameInstant(targetZone).toLocalDateTime()
                                        }
                                        DateTimeFormatter.ISO_INSTANT -> {
                                            // Instant.parse applies ISO_INSTANT itself, so f is
                                            // not passed.
                                            val instant = Instant.parse(date)
                                            LocalDateTime.ofInstant(instant, targetZone)
                                        }
                                        DateTimeFormatter.ISO_LOCAL_DATE_TIME -> {
                                            // Local forms get no zone conversion, so their day is
                                            // used exactly as written.
                                            LocalDateTime.parse(date, f)
                                        }
                                        formatter -> {
                                            LocalDateTime.parse(date, f)
                                        }
                                        else -> null
                                    }
                                } catch (_: DateTimeParseException) {
                                    // A failed parse yields null so the next formatter is tried.
                                    // If none succeeds, dateTime is null and the tab title becomes
                                    // an empty string.
                                    null
                                }
                            }

                            // Turkish day name with its first letter capitalized
                            dateTime?.dayOfWeek?.getDisplayName(TextStyle.FULL, Locale.forLanguageTag("tr"))
                                ?.replaceFirstChar {
                                    if (it.isLowerCase()) it.titlecase(Locale.forLanguageTag("tr")) else it.toString()
                                }
                                ?: ""
                        } else {
                            ""
                        }
                    },
                )
                // Pages are aligned to the top because days with fewer broadcasts produce shorter
                // pages.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.Top
                ) { page ->
                    val items = days[page]?.items.orEmpty()
                    if (items.isEmpty()) {
                        Text(
                            text = "Bu gün için yayın akışı bulunmamaktadır.",
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colorScheme.primary
                        )
                    } else {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .fillMaxWidth()
                        ) {
                            // Every row of the day is composed at once in a plain Column rather
                            // than lazily.
                            items.forEach { item ->
                                Row(
                                    modifier = Modifier.padding(vertical = 4.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // The time column has a fixed width of 138 dp, 22 dp of which
                                    // is end padding, so titles start at the same x position on
                                    // every row.
                                    Row(
                                        modifier = Modifier
                                            .width(138.dp)
                                            .padding(end = 22.dp),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Top,
                                    ) {
                                        val startTime = item?.startTime?.let { formatBroadcastTime(it) }
                                        val endTime = item?.endTime?.let { formatBroadcastTime(it) }
                                        Text(
                                            text = "$startTime",
                                            color = MaterialTheme.colorScheme.primary,
                                            style = typography.menuMainItem,
                                        )
                                        Text(
                                            text = " - ",
                                            color = MaterialTheme.colorScheme.primary,
                                            style = typography.menuMainItem,
                                        )
                                        Text(
                                            text = "$endTime",
                                            color = MaterialTheme.colorScheme.primary,
                                            maxLines = 1,
                                            style = typography.menuMainItem,
                                        )
                                    }
                                    Text(
                                        text = "${item?.title}",
                                        modifier = Modifier,
                                        color = MaterialTheme.colorScheme.primary,
                                        style = typography.menuSubItem
                                    )
                                }
                            }
                        }
                    }

                }
            }
        }

    }

    // The overlay is composed after the LazyColumn and only while isFullscreen is true. It reads
    // videoState null-safely, so a cleared state passes nulls.
    if (isFullscreen.value) {
        // onExitFullscreen reverses the onFullScreen steps and also clears videoState. The
        // fullscreen branch of handleBack only toggles fullscreen and resets the flag.
        VideoPlayerScreen(
            viewModel = playerViewModel,
            videoUrl = videoState.value?.videoUrl,
            isLive = videoState.value?.isLive,
            startPos = videoState.value?.position,
            liveSlug = "ntv",
            onExitFullscreen = {
                mainViewModel.setGlobalPlayerVisible(false)
                mainViewModel.clearGlobalVideoModel()
                playerViewModel.toggleFullscreen()
                videoState.value = null
                isFullscreen.value = false
            }
        )
    }
}
