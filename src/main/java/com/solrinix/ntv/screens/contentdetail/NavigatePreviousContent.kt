/*
 * Opens the previous content item's detail screen, with a leftward exit direction and the same ids
 * list handed on.
 */
package com.solrinix.ntv.screens.contentdetail

import com.solrinix.ntv.navigation.ExitDirection
import com.solrinix.ntv.navigation.Router

suspend fun navigatePreviousContent(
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
