/*
 * One process-wide MutableStateFlow that any code may set and collect.
 */
package widget

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The address of the home-screen widget's page, as the server's update file last gave it.
 */
object WidgetUrlHolder {
    val widgetUrl = MutableStateFlow("")
}
