package com.solrinix.ntv.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.Gray
import com.solrinix.ntv.ui.theme.Search
import com.solrinix.ntv.ui.theme.typography
import icons.FollowIcons

/**
 * Placeholder text only; it shares the Gray colour with SearchIcon so both read as one hint.
 */
@Composable
fun SearchText(
) = Text(
    text = "Arama yap",
    color = Gray,
    style = typography.Search
)
/**
 * Decorative icon with a null description; only the height is fixed at 20 dp.
 */
@Composable
fun SearchIcon(
) = Icon(
    modifier = Modifier
        .height(20.dp),
    imageVector = FollowIcons.Search.Outline,
    contentDescription = null,
    tint = Gray
)
