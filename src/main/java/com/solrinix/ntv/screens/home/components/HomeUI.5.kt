package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.navigation.Router
import dimens.Dimens

// Tablet home row with the three dynamic category widgets side by side, each taking equal width
@Composable
private fun tabletHomeItem8(
    home: ApiHome?,
    router: Router,
    tabs: List<TabInfo>
) {
    // One value pads both the row edges and the gaps between widgets, keeping them equal.
    val pad = Dimens.spacing
    Row(
        modifier = Modifier.padding(horizontal = pad),
        horizontalArrangement = Arrangement.spacedBy(pad),
        verticalAlignment = Alignment.Top
    ) {
        // A null home or widget emits nothing, and weight only counts emitted children, so the
        // remaining widgets split the full width; with all three missing the row is empty.
        home?.dynamicCategoryWidget1?.let {
            // Router.tabSelect builds an action from the tab list and tapped code, then runs it at
            // once against router.
            DynamicCategorySection(Modifier.weight(1f), it) { code ->
                Router.tabSelect(
                    tabs,
                    code
                ).invoke(router)
            }
        }
        home?.dynamicCategoryWidget2?.let {
            DynamicCategorySection(Modifier.weight(1f), it) { code ->
                Router.tabSelect(
                    tabs,
                    code
                ).invoke(router)
            }
        }
        home?.dynamicCategoryWidget3?.let {
            DynamicCategorySection(Modifier.weight(1f), it) { code ->
                Router.tabSelect(
                    tabs,
                    code
                ).invoke(router)
            }
        }
    }
}
