/*
 * Opens the next content item's detail screen, with a rightward exit direction and the same ids
 * list handed on.
 */
package com.solrinix.ntv.screens.contentdetail

import com.solrinix.ntv.navigation.ExitDirection
import com.solrinix.ntv.navigation.Router

suspend fun navigateNextContent(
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
