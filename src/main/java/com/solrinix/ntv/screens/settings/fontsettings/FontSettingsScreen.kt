/*
 * Shows a text-size settings screen: the user picks a scale with FontSelector and reads sample
 * text below it. The screen keeps its own copy of the scale, seeded from typography.fontScale, and
 * passes each change to FontSettingsViewModel.updateFontScale, which applies and stores it.
 */
package com.solrinix.ntv.screens.settings.fontsettings

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.components.FontSelector
import com.solrinix.ntv.ui.components.MainTopAppBar
import com.solrinix.ntv.ui.theme.fontScale
import com.solrinix.ntv.ui.theme.typography
import kotlinx.coroutines.launch
import com.solrinix.ntv.ui.theme.contentText
import com.solrinix.ntv.ui.theme.contentTitle

@SuppressLint("UnsafeOptInUsageError")
@Composable
fun FontSettingsScreen(router: Router, viewModel: FontSettingsViewModel) {
    // remember has no key, so typography.fontScale is read only on first composition, and later
    // changes to it do not reset this value while the screen stays composed.
    val fontScaleState = remember { mutableFloatStateOf(typography.fontScale) }
    val isVisible = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(fontScaleState.floatValue) {
    }

    // goBack runs in a coroutine from the screen's scope, which is cancelled when the screen
    // leaves composition.
    Scaffold(topBar = { MainTopAppBar("Metin Ayarları", onBackClick = { scope.launch { router.goBack() } }) }) {
        // padding(it) applies the Scaffold's inner padding first so the column starts below the
        // top bar, then 10 dp is added on each side.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "Metin boyutunu buradan ayarlayabilir alt taraftan önizleme olarak takip edebilirsiniz.",
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentText
            )
            // The local state is set before the view model call, so the selector shows the new
            // value on the next recomposition whatever the view model does with it.
            FontSelector(fontScale = fontScaleState.floatValue,
                onFontScaleChange = {
                    fontScaleState.floatValue = it
                    viewModel.updateFontScale(it)
                }
            )
            Text(
                "Test Alanı.",
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentTitle
            )

            // Modifier order matters: the height fixes a 250 dp box, the background fills all of
            // it, and the later padding insets the text inside the tinted area.
            Text(
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Donec vulputate odio vitae purus dignissim, vitae maximus velit blandit.",
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentText,
                modifier = Modifier
                    .height(250.dp)
                    .background(MaterialTheme.colorScheme.tertiary)
                    .padding(10.dp)
            )

        }
    }
}
