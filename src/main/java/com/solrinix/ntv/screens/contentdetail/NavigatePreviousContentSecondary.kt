/*
 * Private copy of the previous-content navigation: sets a leftward exit, goes back, then opens the
 * previous id.
 */
package com.solrinix.ntv.screens.contentdetail

import com.solrinix.ntv.navigation.ExitDirection
import com.solrinix.ntv.navigation.Router

private suspend fun navigatePreviousContentSecondary(
    viewModel: ContentDetailViewModel,
    router: Router
) {
    viewModel.previousContentId?.let {
        // let already rules out null; this check also skips an empty id.
        if (!viewModel.previousContentId.isNullOrEmpty()) {
            router.setExitDirection(ExitDirection.LEFT)
            router.goBack()
            router.goContentDetail(it, viewModel.ids)
        }
    }
}
