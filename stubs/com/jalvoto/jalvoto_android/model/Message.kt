// Stand-in for the push SDK's message (com.jalvoto.jalvoto_android.model.Message), which no registry
// serves here: what a push carries, as the app reads it (params with _platform, _id, _url; title,
// text, image and the date it came, an ISO date-time). Serializable, as the "message" extra.
package com.jalvoto.jalvoto_android.model

import java.io.Serializable

data class Message(
    val params: Map<String, String> = emptyMap(),
    val title: String? = null,
    val message: String? = null,
    val mediaUrl: String? = null,
    val date: String? = null
) : Serializable
