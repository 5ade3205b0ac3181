/*
 * Draws a horizontally scrolling strip of team cards, each showing a logo above either the team's
 * point or its short name. It can also wrap that strip in sponsor branding. TeamsWidgetWSponsor
 * stacks three parts: a header with an accent bar, the TeamsWidget strip, and a right-aligned
 * footer. TeamsWidget places one TeamCard per team in a LazyRow. A tap on a card goes back up
 * through onClick to the Router, which is called only when both the team's url and the router are
 * non-null.
 */
package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.solrinix.ntv.data.remote.apimodel.home.TournamentBar
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.sponsorName
import com.solrinix.ntv.ui.theme.sponsorTitle
import com.solrinix.ntv.ui.theme.teamName
import palette.AccentColor

// MARK: - Team Card
@Composable
fun TeamCard(
    team: TournamentBar.ApiTeam?,
    onClick: (TournamentBar.ApiTeam?) -> Unit = {},
) {
    // The context is read during composition because Coil's ImageRequest.Builder needs it to build
    // the logo request.
    val context = LocalContext.current
    // The whole 50dp-wide column is the tap target, and it passes the same nullable team back. A
    // null team still calls onClick, with null as the argument.
    Column(
        modifier = Modifier
            .clickable { onClick(team) }
            .width(50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Team Logo
        val imageUrl = team?.logo?.imageUrl
        // The decode size is fixed at 150×150 pixels whatever the 50dp on-screen width, and Fit
        // then scales the image to the card width. A team with no logo passes a null url as data.
        val imageRequest = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true)
            .size(Size(Dimension(150), Dimension(150)))
            .build()
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.dp),
            model = imageRequest,
            contentDescription = "Item Image",
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center
        )

        // Team point, or short name when there is no point
        val teamText = team?.point?.toString() ?: team?.shortName ?: ""
        // The text is chosen by fallback. For example, point 3 gives "3", a null point with
        // shortName "ABC" gives "ABC", and both null give an empty string.
        Text(
            text = teamText,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = typography.teamName
        )

    }
}

// MARK: - Teams Widget
@Composable
fun TeamsWidget(
    teams: List<TournamentBar.ApiTeam>,
    router: Router? = null
) {
    // LazyRow composes only the cards in view and keeps a 10dp gap between them.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Items have no explicit key, so they are identified by position. A tap does nothing when
        // the team's url is null or when router keeps its null default.
        items(teams) { team ->
            // A team opens its team page (its url is the page's path).
            TeamCard(team = team, onClick = { it?.url?.let { url -> router?.goTeam(url) } })
        }
    }
}

// MARK: - Teams Widget with Sponsor
@Composable
fun TeamsWidgetWSponsor(
    sponsorTitle: String?,
    sponsorName: String?,
    sponsorSubName: String?,
    sponsorIconUrl: String?,
    sponsorLogoUrl: String?,
    teams: List<TournamentBar.ApiTeam>,
    router: Router? = null
) {
    // One context serves both sponsor image requests below.
    val context = LocalContext.current
    // Header, team strip and footer are stacked in that order with 10dp between them.
    Column(
        modifier = Modifier.padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Header with sponsor title and icon
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.BottomStart
        ) {
            // The surrounding Box aligns its children BottomStart. This lays the accent title row
            // over the full-width 2dp accent bar, and the row is only as wide as its content.
            Row(
                modifier = Modifier
                    .background(color = AccentColor)
                    .padding(5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each header piece is dropped on its own when its value is null. If both are
                // null, the accent row shrinks to its 5dp padding.
                if (sponsorTitle != null)
                    Text(
                        text = sponsorTitle,
                        modifier = Modifier
                            .padding(end = 5.dp),
                        color = Color.White,
                        style = typography.sponsorTitle
                    )
                // The header image comes from sponsorLogoUrl and is shown in a 30dp square with
                // Fit.
                if (sponsorLogoUrl != null) {
                    val iconRequest = ImageRequest.Builder(context)
                        .data(sponsorLogoUrl)
                        .crossfade(true)
                        .build()
                    AsyncImage(
                        modifier = Modifier
                            .size(30.dp)
                            .clickable(onClick = {}),
                        model = iconRequest,
                        contentDescription = "Sponsor Icon",
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.Center
                    )
                }
            }

            // Border
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(color = AccentColor)
            )
        }

        // Teams Row
        TeamsWidget(teams = teams, router = router)

        // Footer with sponsor name and logo
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The footer is pushed to the end edge with 5dp spacing and shows the name, the image
            // and the sub-name in that order, each only if non-null.
            if (sponsorName != null)
                Text(
                    text = sponsorName,
                    color = MaterialTheme.colorScheme.primary,
                    style = typography.sponsorName
                )
            // The footer image comes from sponsorIconUrl. FillHeight keeps it 20dp tall and lets
            // the width follow the image's aspect ratio.
            if (sponsorIconUrl != null) {
                val logoRequest = ImageRequest.Builder(context)
                    .data(sponsorIconUrl)
                    .crossfade(true)
                    .build()
                AsyncImage(
                    modifier = Modifier
                        .height(20.dp)
                        .clickable(onClick = {}),
                    model = logoRequest,
                    contentDescription = "Sponsor Icon",
                    contentScale = ContentScale.FillHeight,
                    alignment = Alignment.Center
                )
            }
            // The sub-name uses the same style and color as the name, so only its place after the
            // image tells them apart.
            if (sponsorSubName != null)
                Text(
                    text = sponsorSubName,
                    color = MaterialTheme.colorScheme.primary,
                    style = typography.sponsorName
                )
        }
    }
}
