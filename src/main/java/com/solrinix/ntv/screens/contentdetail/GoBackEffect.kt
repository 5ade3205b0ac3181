package com.solrinix.ntv.screens.contentdetail

import com.solrinix.ntv.navigation.Router

/**
 * Suspending helper that navigates one step back through the router.
 */
private suspend fun goBackEffect(router: Router) {
    router.goBack()
}
