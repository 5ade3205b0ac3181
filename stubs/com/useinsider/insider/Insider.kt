// Stand-in for the Insider SDK (com.useinsider.insider.Insider), which no registry serves here, with
// the members the messaging service calls. A push handed to it is kept for the push SDK's inbox
// (the stand-ins share that store in place of the push servers) and shown as a notification that
// opens the app's launcher activity with the push as its "message" extra.
package com.useinsider.insider

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.jalvoto.jalvoto_android.JalvoTo
import com.jalvoto.jalvoto_android.model.Message
import java.time.OffsetDateTime

class Insider private constructor() {
    private var pushToken: String? = null

    fun setPushToken(token: String) {
        pushToken = token
    }

    fun handleFCMNotification(context: Context, remoteMessage: RemoteMessage) {
        val data = remoteMessage.data.toMap()
        val message = Message(data, data["title"], data["message"], data["mediaUrl"], OffsetDateTime.now().toString())
        JalvoTo.keepReceivedMessage(context, message)

        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.putExtra("message", message)
        val open = PendingIntent.getActivity(context, message.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notifications = NotificationManagerCompat.from(context)
        notifications.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(CHANNEL).build())
        notifications.notify(message.hashCode(), NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(message.title)
            .setContentText(message.message)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build())
    }

    companion object {
        private const val CHANNEL = "Insider"
        @JvmField val Instance = Insider()
    }
}
