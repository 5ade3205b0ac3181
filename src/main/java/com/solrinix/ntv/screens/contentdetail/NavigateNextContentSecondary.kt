/*
 * Private copy of the next-content navigation: sets a rightward exit, goes back, then opens the
 * next id.
 */
package com.solrinix.ntv.screens.contentdetail

import com.solrinix.ntv.navigation.ExitDirection
import com.solrinix.ntv.navigation.Router

private suspend fun navigateNextContentSecondary(
    viewModel: ContentDetailViewModel,
    router: Router
) {
    viewModel.nextContentId?.let {
        // let already rules out null; this check also skips an empty id.
        if (!viewModel.nextContentId.isNullOrEmpty()) {
            router.setExitDirection(ExitDirection.RIGHT)
            router.goBack()
            router.goContentDetail(it, viewModel.ids)
        }
    }
}
