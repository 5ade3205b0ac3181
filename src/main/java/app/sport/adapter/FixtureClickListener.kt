/*
 * Turns a tapped link into a match click: trailing slashes are dropped and the last path segment
 * becomes the id, so ".../mac/123/" gives "123". A link with no slash is passed on whole.
 */
package app.sport.adapter

import ui.home.OnUrlClickListener

/**
 * The sports page's clicks: a match in a score partial opens its match centre, the fixture button
 * the fixture. A link tapped in a partial (BroadageAdapter) names the match as its last segment.
 */
interface FixtureClickListener : OnUrlClickListener {
    fun onMatchClick(matchID: String)
    fun onFixtureClick()

    override fun onUrlSelected(url: String) {
        onMatchClick(url.trimEnd('/').substringAfterLast('/'))
    }
}
