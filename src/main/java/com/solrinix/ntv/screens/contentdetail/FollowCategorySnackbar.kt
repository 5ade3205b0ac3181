package com.solrinix.ntv.screens.contentdetail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

private suspend fun followCategorySnackbar(
    snackBarHostState: SnackbarHostState,
    uiState: State<ContentDetailUiState>
) {
    // Suspends until the snackbar is dismissed; a missing category shows the word "null".
    snackBarHostState.showSnackbar(
        "${uiState.value.resource?.data?.category?.title} " +
                "kategorisini takip etmeye başladınız."
    )
}
