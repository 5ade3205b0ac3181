package com.solrinix.ntv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.ui.theme.tabTitle
import com.solrinix.ntv.ui.theme.typography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * selectedTabIndex is not read from pagerState, so the caller must keep both in step or the
 * highlighted tab and shown page disagree.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScrollableTabRow(
    selectedTabIndex: Int,
    tabTitles: List<String>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    onTabSelected: (index: Int) -> Unit = {}
) {
    // With the divider also emptied, the pill background is the only selection cue.
    PrimaryScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        containerColor = MaterialTheme.colorScheme.tertiary,
        edgePadding = 5.dp,
        // No indicator; the selected tab is marked by its background instead.
        indicator = { },
        divider = { },
        tabs = {
            tabTitles.forEachIndexed { index, title ->
                val color = if (selectedTabIndex == index) MaterialTheme.colorScheme.primary else Color.Transparent
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = {
                        onTabSelected(index)
                        coroutineScope.launch {
                            // Scrolling suspends, so it runs in the caller's coroutineScope, after
                            // onTabSelected has already been told of the click.
                            pagerState.animateScrollToPage(index)
                        }

                    },
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .background(color, RoundedCornerShape(50))
                        .height(30.dp),
                    text = {
                        Text(
                            text = title,
                            color = if (selectedTabIndex == index) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary,
                            style = typography.tabTitle
                        )
                    })
            }
        }
    )
}

// Tab row without an indicator and without a divider
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabs: @Composable () -> Unit
) = PrimaryScrollableTabRow(
    selectedTabIndex = selectedTabIndex,
    modifier = modifier,
    indicator = {}, divider = {},
    tabs = tabs
)
