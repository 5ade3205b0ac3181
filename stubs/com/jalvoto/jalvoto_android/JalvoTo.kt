// Stand-in for the push SDK (com.jalvoto.jalvoto_android.JalvoTo), which no registry serves here.
// Its servers can't be had: the open report is logged, and the inbox is the pushes this device
// received (Insider's stand-in keeps each one here), kept in the app's storage, newest first.
package com.jalvoto.jalvoto_android

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvoto.jalvoto_android.model.Message
import com.jalvoto.jalvoto_android.push.PushMessageInterface

object JalvoTo {
    private const val STORE = "jalvoto_inbox"
    private const val MESSAGES = "messages"
    private val listType = object : TypeToken<List<Message>>() {}.type

    fun sendPushNotificationOpenReport(activity: Activity, message: Message) {
        Log.i("JalvoTo", "open report: ${message.params}")
    }

    fun getPushMessages(activity: Activity, callback: PushMessageInterface) {
        try {
            callback.success(receivedMessages(activity))
        } catch (e: Exception) {
            callback.fail(e.toString())
        }
    }

    internal fun keepReceivedMessage(context: Context, message: Message) {
        val messages = listOf(message) + receivedMessages(context)
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit()
            .putString(MESSAGES, Gson().toJson(messages)).apply()
    }

    private fun receivedMessages(context: Context): List<Message> =
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(MESSAGES, null)
            ?.let { Gson().fromJson<List<Message>>(it, listType) } ?: emptyList()
}
