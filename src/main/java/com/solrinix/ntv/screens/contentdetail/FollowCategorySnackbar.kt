/*
 * Shows a snackbar saying the user now follows the category of the loaded content, reading its
 * title from the state flow's current value.
 */
package com.solrinix.ntv.screens.contentdetail

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.StateFlow

suspend fun followCategorySnackbar(
    snackBarHostState: SnackbarHostState,
    uiState: StateFlow<ContentDetailUiState>
) {
    snackBarHostState.showSnackbar(
        "${uiState.value.resource?.data?.category?.title} " +
                "kategorisini takip etmeye başladınız."
    )
}
