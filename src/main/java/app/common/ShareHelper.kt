/*
 * Builds one plain-text send intent, aims it at a specific app package when asked, and falls back
 * to the system chooser when that package cannot take it.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

/**
 * Shares a text (a title and its link) through one app, or through the system's chooser when that
 * app is not installed.
 */
class ShareHelper {

    fun shareWhatsapp(activity: Activity, text: String) = shareWith(activity, text, "com.whatsapp")

    fun shareFacebook(activity: Activity, text: String) = shareWith(activity, text, "com.facebook.katana")

    fun shareTwitter(activity: Activity, text: String) = shareWith(activity, text, "com.twitter.android")

    fun shareDefault(activity: Activity, text: String) {
        // A null chooser title leaves the system's default title in place.
        activity.startActivity(Intent.createChooser(sendIntent(text), null))
    }

    /**
     * When the package is not installed, startActivity throws ActivityNotFoundException and the
     * same text goes to the chooser instead of failing.
     */
    private fun shareWith(activity: Activity, text: String, packageName: String) {
        try {
            activity.startActivity(sendIntent(text).setPackage(packageName))
        } catch (e: ActivityNotFoundException) {
            shareDefault(activity, text)
        }
    }

    private fun sendIntent(text: String) =
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
}
