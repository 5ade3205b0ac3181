/*
 * Builds the settings screen from three row composables: a three-option theme picker, a
 * notification switch, and a generic row that shows either a switch or an arrow. SettingsScreen
 * reads the theme from the view model's uiState and writes choices back through setDarkMode and
 * enableNotification. A local notificationsOn flag tracks the POST_NOTIFICATIONS permission: it is
 * seeded when first remembered, rechecked once by a LaunchedEffect, and afterwards changed only by
 * the switch handler or the permission launcher's result. Internal pages open through the Router,
 * social links through the URI handler, and the dark theme adds a query to policy page URLs.
 */
package com.solrinix.ntv.screens.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle


import com.solrinix.ntv.AppResources
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.components.MainTopAppBar
import com.solrinix.ntv.ui.components.TriStateToggle
import com.solrinix.ntv.ui.theme.typography

import kotlinx.coroutines.launch
import com.solrinix.ntv.ui.theme.settingsItem
import com.solrinix.ntv.ui.theme.settingsTitle
import palette.AccentColor

/**
 * One labelled row whose selected index is handed to TriStateToggle as its initial option; the
 * index follows the order of the states list, so 0 is "Sistem", 1 is "Açık" and 2 is "Koyu".
 */
@Composable
fun AppThemeToggle(title: String, value: Int = 0, onSelected: (Int) -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.primary,
            style = typography.settingsItem
        )

        // The index reported by onSelectionChange is passed straight to onSelected, so callers
        // must use the same 0 to 2 order as the states list.
        TriStateToggle(
            states = listOf("Sistem", "Açık", "Koyu"), initialOption = value, onSelectionChange = onSelected
        )

    }
}

/**
 * Stateless switch row: it holds no state of its own, and the caller must update `checked` from
 * onToggle or the switch will not move.
 */
@Composable
fun NotificationSwitch(title: String, checked: Boolean, onToggle: (Boolean) -> Unit = {}) {
    // Follows `checked` on every composition, so the switch always shows the caller's state.
    val isChecked = checked
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable {
                // A tap on the row and a tap on the Switch both report the flipped value, so either
                // target gives the same result.
                onToggle(!isChecked)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.primary,
            style = typography.settingsItem
        )
        // Sağda açık bir switch
        Switch(
            checked = isChecked, onCheckedChange = {
                onToggle(it)
            }, colors = SwitchDefaults.colors(
                checkedThumbColor = AccentColor,
            )
        )
    }
}

/**
 * Row with a title and either a Switch or an arrow icon; the `checked` argument only picks which
 * one is shown, and its Boolean value is never read.
 */
@Composable
fun SettingsItem(
    title: String,
    onClick: () -> Unit = {},
    checked: Boolean? = null,
    onToggle: (Boolean) -> Unit = {}
) {
    // Per-item flag that always starts false and lives as long as this row stays in composition,
    // independent of any caller state.
    var isChecked = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable {
                // The flag is flipped before the callbacks run, so onToggle receives the new
                // value; e.g. the first tap sends true. This happens on arrow rows as well as
                // switch rows.
                isChecked.value = !isChecked.value
                onToggle(isChecked.value)
                // onClick runs after onToggle on every row tap, so navigation rows still trigger
                // their action.
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.primary,
            style = typography.settingsItem
        )

        // A non-null `checked` (true or false alike) shows the switch; null shows the arrow.
        if (checked != null) {
            // The switch shows the local flag, not `checked`, so passing true still draws it off
            // until the user taps it.
            Switch(
                checked = isChecked.value, onCheckedChange = {
                    isChecked.value = it
                    onToggle(isChecked.value)
                }, colors = SwitchDefaults.colors(
                    checkedThumbColor = AccentColor,
                )
            )
        } else {
            Icon(
                painter = painterResource(AppResources.ic_arrow_right),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * Settings page wired to a Router for navigation and a SettingsViewModel for the theme and
 * notification preferences.
 */
@Composable
fun SettingsScreen(
    router: Router,
    viewModel: SettingsViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Below API 33 no runtime notification permission exists, so the flag starts true there; on
    // API 33 and up it reflects the current grant.
    var notificationsOn by remember {
        mutableStateOf(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        )
    }

    // Only darkMode 2, the "Koyu" option, adds the query; e.g. the terms page becomes BASE_URL +
    // "/kullanim-kosullari?theme=black", otherwise BASE_URL + "/kullanim-kosullari".
    val theme = if (uiState.value.darkMode == 2) {
        "?theme=black"
    } else {
        ""
    }

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.sendScreenEvents()
        notificationsOn =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        // Pushes the rechecked permission state to the view model, keeping its notification
        // setting in line with the system grant.
        viewModel.enableNotification(notificationsOn)
    }

    // The callback receives the user's answer to the POST_NOTIFICATIONS request started from the
    // notification switch.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted ->
        notificationsOn = granted
        viewModel.enableNotification(granted)

        // A denial on API 33 or later opens the app's system notification page, where the user can
        // still grant notifications.
        if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    // EXTRA_APP_PACKAGE names this app so the system opens its own notification
                    // page rather than a general list.
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
            )
        }
    }
    Scaffold(
        topBar = {
            MainTopAppBar {
                // Runs in the remembered scope, which is cancelled once the screen leaves
                // composition.
                coroutineScope.launch {
                    router.goBack()
                }
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Fixed version text aligned to the bottom of a full-size Box; the Column below is
            // drawn later, so scrolled content can overlap it.
            Text(
                text = "Versiyon 7005 (334)",
                color = AccentColor,
                style = typography.settingsItem
            )
        }
        // Padding is applied in order: scaffold insets, 16dp horizontal margins, the navigation
        // bar inset, and then scrolling inside that area.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Ayarlar",
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier.height(40.dp),
                style = typography.settingsTitle
            )
            // The stored darkMode index goes in and the chosen index goes straight back to
            // setDarkMode, so the view model owns the value.
            AppThemeToggle(
                title = "Tema",
                value = uiState.value.darkMode,
                onSelected = { selectedIndex ->
                    viewModel.setDarkMode(selectedIndex)
                }
            )
            // Enabling on API 33+ asks for the permission only if it is missing; if it is already
            // granted, or below API 33, the state is set directly. Disabling always goes through
            // system settings.
            NotificationSwitch("Bildirimler", notificationsOn) { isChecked ->
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                            context, Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // The result arrives in the launcher callback, which sets notificationsOn
                        // and informs the view model, so neither is changed here.
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        notificationsOn = true
                        viewModel.enableNotification(true)
                    }
                } else {
                    // The view model is switched off before the system page opens, whatever the
                    // user then does there.
                    viewModel.enableNotification(false)

                    context.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        }
                    )

                    // The local flag is cleared right away, so the switch shows off even though
                    // the system permission is still granted.
                    notificationsOn = false
                }
            }
            // Arrow row whose tap opens the font settings screen through the router.
            SettingsItem(
                title = "Metin Ayarları",
                onClick = {
                    router.goFontSettings()
                }
            )
            Text(
                text = "Politikalarımız",
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .height(50.dp)
                    .padding(top = 20.dp),
                style = typography.settingsTitle
            )
            // Each policy page is opened in the in-app browser with the theme query appended and
            // null as the second argument.
            SettingsItem(title = "Kullanım Koşulları", onClick = {
                router.goWebBrowser(Constants.BASE_URL + "/kullanim-kosullari${theme}", null)
            })
            SettingsItem(title = "Çerez Politikası", onClick = {
                router.goWebBrowser(Constants.BASE_URL + "/cerez-politikasi${theme}", null)
            })
            SettingsItem(title = "KVKK Politikası", onClick = {
                router.goWebBrowser(Constants.BASE_URL + "/kvkk-politikasi${theme}", null)
            })
            Text(
                text = "Bizi Takip Edin",
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .height(50.dp)
                    .padding(top = 20.dp),
                style = typography.settingsTitle
            )
            // Social links go through the Compose URI handler rather than the router, so the
            // system resolves where they open.
            SettingsItem(title = "Youtube", onClick = {
                uriHandler.openUri(Constants.YOUTUBE_URL)
            })
            SettingsItem(title = "Facebook", onClick = {
                uriHandler.openUri(Constants.FACEBOOK_URL)
            })
            SettingsItem(title = "Instagram", onClick = {
                uriHandler.openUri(Constants.INSTAGRAM_URL)
            })
            SettingsItem(title = "X.com", onClick = {
                uriHandler.openUri(Constants.TWITTER_X_URL)
            })

            // The contact page uses the same router path and theme query as the policy pages.
            SettingsItem(
                title = "Bize Ulaşın",
                onClick = {
                    router.goWebBrowser(Constants.BASE_URL + "/iletisim${theme}", null)
                }
            )
        }
    }
}
