/*
 * Shows one program's detail from the view model's state. The title goes to the top app bar and,
 * along with the image, description and body, into a scrolling column. The screen only reads
 * state: loading happens in the view model, and each new state value recomposes the layout. Until
 * a program arrives, detail is null, so the optional parts are skipped and the texts render empty.
 * Back presses run the router's goBack inside a coroutine.
 */
package com.solrinix.ntv.screens.program.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.contentdetail.blocks.TextBlock
import com.solrinix.ntv.ui.components.AppImage
import com.solrinix.ntv.ui.components.MainTopAppBar
import com.solrinix.ntv.ui.theme.typography

import dimens.Dimens

import kotlinx.coroutines.launch
import com.solrinix.ntv.ui.theme.contentTitle
import com.solrinix.ntv.ui.theme.contentSpot

@Composable
fun ProgramDetailScreen(router: Router, viewModel: ProgramDetailViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // This scope is bound to this composition, so a pending goBack is cancelled if the screen
    // leaves it.
    val coroutineScope = rememberCoroutineScope()

    // This is null while the program has not loaded, so every read below goes through safe calls.
    val detail = uiState.program.data

    Scaffold(
        topBar = {
            val appBarAction: () -> Unit = remember(coroutineScope, router) {
                { coroutineScope.launch { router.goBack() } }
            }

            MainTopAppBar(
                title = detail?.title,
                onBackClick = appBarAction
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = Dimens.spacing)
                .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(
                Dimens.spacing)
        )
        {
            // There is no placeholder: the image slot is left out entirely when the program has no
            // image.
            detail?.image?.let { image ->
                AppImage(
                    modifier = Modifier.fillMaxWidth(), image = image
                )
            }

            // orEmpty turns a missing title into an empty string, so the Text still takes its
            // spaced slot in the column.
            Text(
                text = detail?.title.orEmpty(),
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentTitle
            )

            Text(
                text = detail?.description.orEmpty(),
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentSpot
            )

            // The empty onURLClick ignores every link, so links inside the body do nothing on this
            // screen.
            detail?.body?.let { body ->
                TextBlock(
                    text = body,
                    onURLClick = { }
                )
            }
        }
    }
}
