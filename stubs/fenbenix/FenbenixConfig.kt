// Stand-in for the Fenbenix/Daion client's settings (fenbenix.FenbenixConfig), which are not served
// here: the fields that the app sets.
package fenbenix

import android.view.ViewGroup
import androidx.media3.common.Player
import options.DaionOptions

class FenbenixConfig {
    var videoPlayerInterface: Player? = null
    var uiContainer: ViewGroup? = null
    var appVersion: String = ""
    var url: String = ""
    var options: DaionOptions? = null
    var listener: FenbenixClient.Listener? = null
}
