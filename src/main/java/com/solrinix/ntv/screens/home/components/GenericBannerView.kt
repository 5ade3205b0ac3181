/*
 * Shows a banner image that can be tapped, picking the desktop image on tablets and the mobile
 * image otherwise, and loads it asynchronously with Coil, scaled to fit and faded in.
 */
package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.solrinix.ntv.data.remote.apimodel.home.GenericBanner
import com.solrinix.ntv.util.isTablet

@Composable
fun GenericBannerView(
    modifier: Modifier = Modifier,
    genericBanner: GenericBanner,
    onClick: (GenericBanner) -> Unit = {},
) {
    val context = LocalContext.current
    // If the chosen image object is absent, the safe call leaves imageUrl null, and that null goes
    // straight into the request.
    val imageUrl = if (isTablet()) genericBanner.desktopImage?.image else genericBanner.mobileImage?.image
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .scale(Scale.FIT)
        .crossfade(true)
        .build()
    // Tablets get 80% of the width and phones the full width, with height capped at 300dp; a tap
    // hands the whole banner back to onClick.
    AsyncImage(
        model = request,
        contentDescription = "Item Image",
        modifier = modifier
            .fillMaxWidth(if (isTablet()) 0.8f else 1f)
            .heightIn(max = 300.dp)
            .clickable { onClick(genericBanner) },
        alignment = Alignment.Center
    )
}
