/*
 * Chooses between the in-app player and a generic view intent for a URL, and starts it as a new
 * task.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solrinix.ntv.ui.player.PlayerActivity

/**
 * Opens a link met in the app: a live broadcast page ("/canli-yayin") in the player with the live
 * stream's address when one is known, any other link in the app that handles it (the browser).
 */
class LinkOpener {
    fun open(url: String, context: Context, streamUrl: String?) {
        // Both conditions must hold; a live page with a null or empty stream address falls through
        // to the view intent.
        val intent = if (url.contains("/canli-yayin") && !streamUrl.isNullOrEmpty()) {
            PlayerActivity.createIntent(context, streamUrl, null, null, null, null)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application context.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
