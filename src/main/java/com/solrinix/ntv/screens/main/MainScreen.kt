/*
 * Builds the app's main shell: a modal navigation drawer around a scaffold whose top app bar and
 * bottom navigation bar slide away in full-screen mode, with the navigation container as content
 * and optional force-update or notification-permission dialogs drawn above it. MainScreen creates
 * one nav controller, interstitial ad helper and RouterImpl, then passes that router to the
 * drawer, both bars and deep-link handling. It reads the view model's uiState and forceUpdate
 * flows. The current route together with uiState.isFullScreen decides whether the bars and drawer
 * gestures are available. The intent bundle is handled once the back stack has its first entry,
 * and HomeAppBar supplies the logo, drawer toggle and search action.
 */
package com.solrinix.ntv.screens.main

import ads.InterstitialAdHelper
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.solrinix.ntv.R
import com.solrinix.ntv.navigation.HomeScreenRoute
import com.solrinix.ntv.navigation.NavigationContainer
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.navigation.RouterImpl
import com.solrinix.ntv.navigation.isFullScreen
import com.solrinix.ntv.navigation.LiveScreenRoute
import com.solrinix.ntv.navigation.MyPageScreenRoute
import com.solrinix.ntv.navigation.SearchScreenRoute
import com.solrinix.ntv.navigation.topLevelRoutes
import com.solrinix.ntv.screens.main.components.DrawerContent
import com.solrinix.ntv.ui.components.CustomDialog
import com.solrinix.ntv.ui.theme.bottomMenu
import com.solrinix.ntv.util.OnLifecycleEvent
import deeplink.handleIntentBundle
import kotlinx.coroutines.launch
import com.solrinix.ntv.ui.theme.typography
import palette.AccentColor

/**
 * The scaffold's content lambda ignores its padding parameter, so this lint warning is silenced
 * and the bars' insets are not passed to NavigationContainer.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun MainScreen(
    viewModel: MainViewModel,
    onIntent: () -> Map<String, String>
) {
    // One controller is shared by the router, the bottom bar's selection logic and
    // NavigationContainer, so all three see the same back stack.
    val navController = rememberNavController()
    val context = LocalContext.current
    val activity = LocalActivity.current
    // The `as` cast throws ClassCastException if the composition's context is not an Activity. The
    // helper is remembered, so the threshold set below stays on the same instance across
    // recompositions.
    val intAdHelper = remember { InterstitialAdHelper(context as android.app.Activity) }

    // Built once with no remember keys, so it keeps the first navController and ad helper. Both
    // are themselves remembered, which keeps them consistent.
    val router = remember {
        RouterImpl(
            navHostController = navController,
            interstitialAdHelper = intAdHelper
        )
    }

    // The custom saver lets the drawer's open or closed value survive activity recreation;
    // confirmStateChange returning true accepts every transition.
    val drawerState = rememberSaveable(
        saver = DrawerState.Saver(
            confirmStateChange = { true }
        )
    ) {
        DrawerState(DrawerValue.Closed)
    }

    // Stays null until the navigation graph has pushed its first entry, which the deep-link effect
    // below relies on.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Before any entry exists, the route falls back to the home route's class name, so
    // isFullScreen is evaluated as if home were showing.
    val routeState = navBackStackEntry?.destination?.route ?: HomeScreenRoute::class.java.name

    val coroutineScope = rememberCoroutineScope()

    val uiState by viewModel.uiState.collectAsState()
    
    // Görünüm Modu Kontrolü (Layout Config Change)
    val configuration = LocalConfiguration.current
    // Restarts whenever a new Configuration object arrives, for example on rotation, and closes an
    // open drawer so it is not left open across the layout change.
    LaunchedEffect(configuration) {
        if (drawerState.isOpen) {
            drawerState.close()
        }
    }
    
    val forceUpdate by viewModel.forceUpdate.collectAsState()
    // Each lifecycle event of the hosting owner is forwarded unchanged to the view model.
    OnLifecycleEvent { owner, event ->
        viewModel.onLifecycle(event)
    }

    // Keyed on the lambda instance: the bundle is read once and re-read only if the caller
    // supplies a different onIntent.
    val intentBundle = remember(onIntent) { onIntent.invoke() }

    // The navigation graph is set when the container first composes, after this screen's effects
    // start, so the deep link waits for the first back-stack entry.
    val navigationReady = navBackStackEntry != null
    // The effect is keyed on navigationReady, so its first run returns early and it restarts when
    // the first entry appears. Any exception from handleIntentBundle is printed and swallowed
    // instead of propagating out of the effect.
    LaunchedEffect(intentBundle, navigationReady) {
        if (!navigationReady) return@LaunchedEffect
        try {
            intentBundle.run {
                activity.handleIntentBundle(this, router)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val interstitialCount = uiState.interstitialAdInterval

    // The ad threshold follows the view model's interval and falls back to 5 when it is null. For
    // example, an interval of 3 sets 3, and a missing value sets 5.
    LaunchedEffect(interstitialCount) {
        intAdHelper.adThreshold.intValue = interstitialCount ?: 5
    }

    // Saved across recreation, but the assignment below overwrites it on every composition, so the
    // restored value only matters until that first write.
    val isFullScreenState = rememberSaveable {
        mutableStateOf(false)
    }

    // True when the current route is a full-screen one or the view model requests full screen.
    // That hides both bars and disables drawer swipes; for example, a full-screen route hides them
    // even while uiState.isFullScreen is false.
    isFullScreenState.value = isFullScreen(routeState) || uiState.isFullScreen

    // Enabled only while the drawer is open, so Back first closes the drawer. When the drawer is
    // closed, Back falls through to navigation.
    BackHandler(
        enabled = drawerState.isOpen
    ) {
        coroutineScope.launch {
            // Menüyü kapat
            drawerState.close()
        }
    }

    // Swipe gestures are turned off in full-screen mode so the drawer cannot be dragged over
    // full-screen content. Programmatic open and close still work.
    ModalNavigationDrawer(
        modifier = Modifier.fillMaxSize(),
        drawerState = drawerState,
        gesturesEnabled = !isFullScreenState.value,
        drawerContent = {
            ModalDrawerSheet(
                modifier = Modifier
                    .fillMaxSize(),
                drawerContainerColor = MaterialTheme.colorScheme.background
            ) {
                // Receives the same drawerState and router as the rest of the screen, along with
                // the menu, market and weather data from uiState.
                DrawerContent(
                    drawerState = drawerState,
                    menuItems = uiState.menuItems,
                    currencyWidget = uiState.marketData,
                    weather = uiState.weatherForecast,
                    router = router
                )
            }
        }
    ) {
        Scaffold(
            topBar = {
                AnimatedVisibility(
                    visible = !isFullScreenState.value,
                    enter = slideInVertically(initialOffsetY = { -it }),
                    exit = slideOutVertically(targetOffsetY = { -it })
                ) {
                    // The toggle runs in the screen's coroutine scope because open() and close()
                    // are suspending animations.
                    HomeAppBar(
                        router = router,
                        onDrawerClick = {
                            coroutineScope.launch {
                                // Menüyü aç veya kapat
                                if (drawerState.isClosed) {
                                    drawerState.open()
                                } else drawerState.close()
                            }
                        }
                    )
                }
            },
            bottomBar = {
                AnimatedVisibility(
                    visible = !isFullScreenState.value,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it })
                ) {
                    NavigationBar(
                        containerColor = MaterialTheme.colorScheme.background
                    ) {
                        val currentDestination = navBackStackEntry?.destination
                        // A tab counts as selected if any destination in the current destination's
                        // hierarchy has that tab's route class. Nested screens under a top-level
                        // graph therefore still highlight their tab.
                        topLevelRoutes.forEach { item ->
                            val selected = currentDestination?.hierarchy?.any {
                                it.hasRoute(item.route::class)
                            } == true
                            NavigationBarItem(
                                selected = selected,
                                onClick = {
                                    when (item.route) {
                                        // Tapping Haberler again scrolls the feed to the top.
                                        is HomeScreenRoute -> if (selected) viewModel.triggerHomeScrollToTop() else router.goHome()
                                        is MyPageScreenRoute -> router.goMyPage()
                                        is LiveScreenRoute -> router.goLive()
                                        is SearchScreenRoute -> router.goSearch()
                                    }
                                },
                                icon = {
                                    Icon(
                                        imageVector = item.icon,
                                        contentDescription = item.name
                                    )
                                },
                                label = {
                                    Text(
                                        text = item.name,
                                        textAlign = TextAlign.Center,
                                        style = typography.bottomMenu
                                    )
                                },
                                colors = NavigationBarItemDefaults.colors(
                                    selectedIconColor = AccentColor,
                                    selectedTextColor = AccentColor,
                                    indicatorColor = Color.Transparent,
                                    unselectedIconColor = MaterialTheme.colorScheme.primary,
                                    unselectedTextColor = MaterialTheme.colorScheme.primary
                                )
                            )
                        }
                    }
                }
            },
            content = {
                if (viewModel.openForceUpdateDialog.value) {
                    // The forced update takes precedence over the permission dialog through
                    // if/else-if. At forceLevel 2, back press and outside taps cannot dismiss it,
                    // the force message is shown and showConfirm is true. Any other level,
                    // including null data, is dismissable and shows the optional message.
                    Dialog(
                        onDismissRequest = { viewModel.openForceUpdateDialog.value = false },
                        properties = DialogProperties(
                            dismissOnBackPress = forceUpdate.data?.forceLevel != 2,
                            dismissOnClickOutside = forceUpdate.data?.forceLevel != 2
                        ),
                        content = {
                            CustomDialog(
                                openDialogCustom = viewModel.openForceUpdateDialog,
                                title = forceUpdate.data?.title,
                                text = if (forceUpdate.data?.forceLevel == 2) {
                                    forceUpdate.data?.forceMessage
                                } else {
                                    forceUpdate.data?.optionalMessage
                                },
                                confirmText = forceUpdate.data?.actionButtonTitle,
                                cancelText = forceUpdate.data?.cancelButtonTitle,
                                showConfirm = forceUpdate.data?.forceLevel == 2,
                                onClick = { isConfirmed ->
                                    viewModel.onForceUpdateAction(context, isConfirmed, forceUpdate.data)
                                }
                            )
                        }
                    )
                } else if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // This dialog appears only when no force-update dialog is open,
                    // POST_NOTIFICATIONS is not granted, the view model flag is set and the device
                    // runs API 33 or later. The permission check runs again on every recomposition
                    // of this content.
                    if (viewModel.openPushPermissionDialog.value && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        Dialog(
                            onDismissRequest = { viewModel.openPushPermissionDialog.value = false },
                            properties = DialogProperties(
                                dismissOnBackPress = true,
                                dismissOnClickOutside = true
                            ),
                            content = {
                                CustomDialog(
                                    openDialogCustom = viewModel.openPushPermissionDialog,
                                    title = "Bildirimleri Aç",
                                    text = "Bildirimleri açarak en güncel gelişmelerden haberdar olun!",
                                    confirmText = "Bildirimleri Aç",
                                    cancelText = "Daha Sonra",
                                    showConfirm = false,
                                    onClick = { isConfirmed ->
                                        viewModel.onPushPermissionAction(context, isConfirmed)
                                    }
                                )
                            }
                        )
                }
                NavigationContainer(
                    modifier = Modifier,
                    router = router,
                    navController = navController
                )
            }
        )
    }
}

/**
 * The opt-in is required because CenterAlignedTopAppBar is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeAppBar(
    router: Router,
    onDrawerClick: () -> Unit
) {
    // Drawer handling is left to the caller through onDrawerClick. The search action goes straight
    // to router.goSearch, the same call the bottom bar's search tab makes.
    CenterAlignedTopAppBar(
        title = {
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = null
            )
        },
        navigationIcon = {
            IconButton(onClick = { onDrawerClick() }) {
                Icon(
                    imageVector = Icons.Default.Menu,
                    contentDescription = null
                )
            }
        },
        actions = {
            IconButton(onClick = { router.goSearch() }) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            }
        }
    )
}
