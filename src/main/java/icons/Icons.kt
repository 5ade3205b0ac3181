/*
 * Two groups of nullable ImageVector slots, for the tab bar and for follow actions; null means the
 * icon has not been built yet.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector

// Each icon is built on first use and kept here
object TabBarIcons {
    var home: ImageVector? = null
    var profile: ImageVector? = null
    var live: ImageVector? = null
}

object FollowIcons {
    var fontIcon: ImageVector? = null
    var shareIcon: ImageVector? = null
}
