/*
 * Hides the blocks through shared Compose state, waits briefly, then navigates back.
 */
package com.solrinix.ntv.screens.contentdetail

import androidx.compose.runtime.MutableState
import com.solrinix.ntv.navigation.Router
import kotlinx.coroutines.delay

private suspend fun resetBlocksAndGoBack(showBlocks: MutableState<Boolean>, router: Router) {
    showBlocks.value = false
    // The 50 ms pause sits between the state change and navigation.
    delay(50)
    router.goBack()
}
