/*
 * Shows a two-tab header for standings and fixture, and under it one BroadageWidget for the
 * selected tab, with sport, tournament and season passed through unchanged. The selected index
 * lives in remembered state. A tab tap writes it, and the next recomposition moves the indicator
 * and swaps the widget below. The widget area is built only when SessionStore holds a non-empty
 * token; otherwise only the tab row appears.
 */
package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.ui.theme.typography
import session.SessionStore
import com.solrinix.ntv.ui.theme.tabTitle
import palette.AccentColor

@Composable
fun StandingsAndFixtureWidget(
    sport: String = "soccer",
    tournamentId: String = "",
    seasonId: String = "",
    ) {
    // Starts at index 0, so standings is selected first; plain remember keeps the choice across
    // recompositions only.
    val state = remember { mutableIntStateOf(0) }
    // The list order sets the tab indices, and the when below maps them to widget types: 0 is
    // standings and 1 is fixture, so a reorder must change both.
    val tabTitles = listOf("Puan Durumu", "Fikstür")
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator looks up tabPositions by the current index, so the state must stay within
        // the range of tabTitles.
        TabRow(
            selectedTabIndex = state.intValue,
            indicator = { tabPositions ->
                Box(
                    Modifier
                        .tabIndicatorOffset(tabPositions[state.intValue])
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(AccentColor)
                )
            },
            tabs = {
                tabTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = state.intValue == index,
                        onClick = { state.intValue = index },
                        text = { Text(
                            title,
                            style = typography.tabTitle
                        ) })
                }
            }
        )
        // The widgets are only shown when a session token is available
        when{
            // isNullOrEmpty treats a null token and an empty token alike, so either one hides both
            // widgets.
            !SessionStore.token().isNullOrEmpty() ->{
                // There is no else branch, so an index other than 0 or 1 shows nothing below the
                // tabs.
                when(state.intValue){
                    0->{
                        BroadageWidget(
                            type = BroadageType.STANDING,
                            sportType = sport,
                            seasonId = seasonId,
                            tournamentId = tournamentId
                        )
                    }
                    1->{
                        // Apart from type FIXTURE, the arguments are the same as in the standings
                        // branch.
                        BroadageWidget(
                            type = BroadageType.FIXTURE,
                            sportType = sport,
                            seasonId = seasonId,
                            tournamentId = tournamentId
                        )
                    }
                }
            }
        }

    }
}
