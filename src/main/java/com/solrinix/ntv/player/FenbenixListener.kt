/*
 * Sends the live-stream client's error messages to the debug log, prefixed with the client's name.
 */
package com.solrinix.ntv.player

import fenbenix.FenbenixClient
import timber.log.Timber

/**
 * Logs what the Fenbenix live-stream client reports.
 */
class FenbenixListener : FenbenixClient.Listener {
    override fun onError(message: String) {
        Timber.d("Fenbenix: $message")
    }
}
