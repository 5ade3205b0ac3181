// Stand-in for the Fenbenix/Daion live-stream client (fenbenix.FenbenixClient), which is not served
// here. The real client opens an ad-insertion session for a live stream; this one inserts no ads:
// it hands back the configured stream address as the source to play, and tells the listener when
// there is none.
package fenbenix

import android.net.Uri

class FenbenixClient(val config: FenbenixConfig) {

    /** What the player plays: the stream address and the user agent to request it with. */
    class FenbenixSource(private val uri: Uri, val userAgent: String) {
        fun getUri(): Uri = uri
    }

    interface Listener {
        fun onError(message: String)
    }

    fun getFenbenixSource(callback: (FenbenixSource) -> Unit) {
        if (config.url.isEmpty()) {
            config.listener?.onError("no stream address")
            return
        }
        callback(FenbenixSource(Uri.parse(config.url), "Fenbenix/${config.appVersion}"))
    }

    /** There is no session to close. */
    fun release() {}
}
