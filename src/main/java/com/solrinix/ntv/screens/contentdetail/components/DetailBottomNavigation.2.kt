package com.solrinix.ntv.screens.contentdetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.solrinix.ntv.AppResources
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.bottomNewsMenu

@Composable
fun DetailBottomNavigation(
    first: String = "",
    second: String = "",
    showNext: Boolean = true,
    showPrevious: Boolean = true,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onFont: () -> Unit
) {

    // LocalContext.current can only be read during composition, so it is captured here for use
    // inside the onClick lambda below.
    val context = LocalContext.current

    // Shadow comes before background and both use the same 25dp shape, so the shadow follows the
    // rounded outline. CenterHorizontally keeps the remaining items centred with 10dp gaps when
    // either side is hidden.
    Row(
        modifier = Modifier
            .shadow(elevation = 2.dp, shape = RoundedCornerShape(25.dp))
            .background(AppColors.surface, shape = RoundedCornerShape(25.dp))
            .height(50.dp)
            .padding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (showPrevious) {
            // The click handler sits on the whole Row, so the chevron and the label share one
            // touch target.
            Row(
                Modifier.clickable { onBack() },
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(AppResources.ic_chevron_back),
                    contentDescription = "Localized description",
                    modifier = Modifier.size(25.dp),
                    tint = AppColors.primary
                )
                Text(
                    text = "Önceki",
                    style = typography.bottomNewsMenu,
                    color = Color.Black
                )
            }
        }

        // This button calls onFont.
        IconButton(onClick = { onFont() }) {
            Icon(getHomeIcon(), contentDescription = "Search", tint = Color.Unspecified)
        }

        // first and second are passed to share as given, so they are empty strings when the caller
        // omits them.
        IconButton(
            onClick = { context.share(first, second) }
        ) {
            Icon(getShareIcon(), contentDescription = "Search", tint = Color.Unspecified)
        }

        if (showNext) {
            // Label comes before the chevron here, mirroring the previous button.
            Row(
                Modifier.clickable { onNext() },
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Sonraki",
                    style = typography.bottomNewsMenu,
                    color = Color.Black
                )

                Icon(
                    painter = painterResource(AppResources.ic_chevron_forward),
                    contentDescription = "Localized description",
                    modifier = Modifier.size(25.dp),
                    tint = AppColors.primary
                )
            }
        }

    }
}
