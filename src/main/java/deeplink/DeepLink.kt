/*
 * Routes a push's parameter map to a screen through the Router.
 */
package deeplink

import android.app.Activity
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.util.PushKey

/**
 * Opens a push's target from its params: `_platform` "native" opens the content `_id`, "web" the
 * web page `_url`. Other or missing params open nothing.
 */
fun Activity?.handleIntentBundle(params: Map<String, String>, router: Router) {
    when (params["_platform"]) {
        PushKey.CONTENT.slug -> params["_id"]?.let { router.goContentDetail(it) }
        // A missing id or url skips the call rather than opening an empty target.
        PushKey.WEB.slug -> params["_url"]?.let { router.goWebBrowser(it, null) }
    }
}
