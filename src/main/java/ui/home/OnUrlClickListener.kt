/*
 * Callback through which BroadageAdapter hands over a URL tapped inside its banner page.
 */
package ui.home

interface OnUrlClickListener {
    fun onUrlSelected(url: String)
}
