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

/**
 * selectedIndex is not read from pagerState, so the caller must keep both in step or the
 * highlighted tab and shown page disagree.
 */
@Composable
fun AppScrollableTabRow(
    selectedIndex: Int,
    tabs : List<String>,
    pagerState: PagerState,
    scope: CoroutineScope,
    onTabClick: (index: Int) -> Unit = {}
) {
    // With the divider also emptied, the pill background is the only selection cue.
    PrimaryScrollableTabRow(
        selectedTabIndex = selectedIndex,
        containerColor = MaterialTheme.colorScheme.tertiary,
        edgePadding = 5.dp,
        // No indicator; the selected tab is marked by its background instead.
        indicator = { },
        divider = { },
        tabs = {
            tabs.forEachIndexed { index, title ->
                val color = if (selectedIndex == index) MaterialTheme.colorScheme.primary else Color.Transparent
                Tab(
                    selected = selectedIndex == index,
                    onClick = {
                        onTabClick(index)
                        scope.launch {
                            // Scrolling suspends, so it runs in the caller's scope, after
                            // onTabClick has already been told of the click.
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
                            color = if (selectedIndex == index) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary,
                            style = typography.tabTitle
                        )
                    })
            }
        }
    )
}
