/*
 * Receives Firebase Cloud Messaging callbacks and passes them to the Insider SDK. Messages whose
 * data has source "Insider" go to its notification handler, and every new token is registered as
 * its push token.
 */
package com.solrinix.ntv.util.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.useinsider.insider.Insider

class PushMessaging : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Messages without that key, or with any other source value, get only the base class
        // handling.
        if (remoteMessage.data.containsKey("source")) {
            if (remoteMessage.data["source"] == "Insider") {
                Insider.Instance.handleFCMNotification(
                    applicationContext,
                    remoteMessage
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Insider.Instance.setPushToken(token)
    }
}
