/*
 * Keeps two composable lambdas as single shared instances for the settings screen: a top bar with
 * no back button and the label of its create-page button.
 */
package com.solrinix.ntv.screens.mypage.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.solrinix.ntv.ui.components.MainTopAppBar

object ComposableSingletonsMyPageSettingsScreenKt {
    // Top bar of the settings screen
    val topAppBarLambda: @Composable () -> Unit = {
        MainTopAppBar(showBackButton = false)
    }

    // Label of the "create my page" button
    val buttonTextLambda: @Composable RowScope.() -> Unit = {
        Text("Sayfamı Oluştur")
    }
}
