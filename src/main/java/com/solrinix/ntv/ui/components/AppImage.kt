/*
 * Renders an ApiImage at full width with up to three overlays: the provider name at the bottom
 * right, a link button at the bottom left and the caption below the image. Each Coil ImageRequest
 * is remembered per image URL, so recomposition reuses it until the URL changes. AppImage keeps
 * the picture's own height and can be tapped, while MainArtImage fixes a 16:9 frame, crossfades
 * the load and has neither a tap handler nor a link button.
 */
package com.solrinix.ntv.ui.components

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import colors.ImageOverlayColor
import com.solrinix.ntv.R
import com.solrinix.ntv.data.remote.apimodel.content.ApiImage
import com.solrinix.ntv.ui.theme.contentInfo
import com.solrinix.ntv.ui.theme.typography
import palette.contentInfoColor

/**
 * The height follows the loaded picture, since FillWidth scales it to the column width and
 * wrapContentHeight lets the Box grow with it; a 1200×800 picture in a 360dp column ends up 240dp
 * tall.
 */
@Composable
fun AppImage(
    modifier: Modifier = Modifier,
    image: ApiImage,
    onClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Keyed on image.image alone, so a change to caption, provider or link redraws the overlays
    // but keeps the same request; crossfade is off, so the picture appears at once.
    val imageRequest = remember(image.image) {
        ImageRequest.Builder(context).data(image.image).crossfade(false).build()
    }
    // The Column gets a bare Modifier and the caller's modifier goes to the Box, so padding or
    // size from the caller applies to the picture area and not to the caption below it.
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click is enabled only when onClick is non-null, so without a handler the Box adds no
        // click semantics and shows no ripple.
        Box(
            modifier.fillMaxWidth().wrapContentHeight()
                .clickable(enabled = onClick != null, onClick = { onClick?.invoke() }),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = imageRequest,
                contentDescription = "image",
                modifier = Modifier.fillMaxWidth().clickable(onClick = { onClick?.invoke() }),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillWidth
            )
            // The badge needs isActive to be exactly true and a non-null name, so a null provider,
            // a null flag or a null name all hide it.
            if (image.provider?.isActive == true) {
                image.provider?.name?.let {
                    Text(
                        it, Modifier.align(Alignment.BottomEnd).background(
                            ImageOverlayColor
                        ).padding(5.dp),
                        style = typography.contentInfo,
                        color = Color.White,
                    )
                }
            }
            // Link butonu - sol alt kösede
            if (!image.link?.url.isNullOrEmpty()) {
                // Shown only for a non-empty URL, so orEmpty() only satisfies the type. If no app
                // can handle the URL, the tap does nothing.
                IconButton(
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(image.link?.url.orEmpty()))
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    },
                    modifier = Modifier.background(
                        ImageOverlayColor,
                        shape = RectangleShape // Kare arka plan
                    ).size(35.dp).align(Alignment.BottomStart)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_link),
                        contentDescription = "PDF Link",
                        tint = Color.White,
                        modifier = Modifier.size(30.dp)
                    )
                }
            }
        }
        // A null caption adds nothing under the image, while an empty string still adds a Text.
        image.caption?.let {
            Text(
                it, color = contentInfoColor,
                style = typography.contentInfo
            )
        }
    }
}
/**
 * Same overlay rules as AppImage, but the picture is cropped to fill a fixed 16:9 frame, so its
 * height depends only on the width: a 360dp wide frame is about 202dp tall.
 */
@Composable
fun MainArtImage(
    modifier: Modifier = Modifier,
    image: ApiImage,
) {
    val context = LocalContext.current
    // Unlike AppImage, crossfade is on, so the loaded picture fades in over whatever showed
    // before.
    val imageRequest = remember(image.image) {
        ImageRequest.Builder(context).data(image.image).crossfade(true).build()
    }
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box and the AsyncImage both use 16:9, so the cropped picture covers the Box exactly
        // and the provider badge sits at the picture's corner.
        Box(
            modifier.fillMaxWidth().aspectRatio(16f / 9f),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = imageRequest,
                contentDescription = "image",
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            if (image.provider?.isActive == true) {
                image.provider?.name?.let {
                    Text(
                        it, Modifier.align(Alignment.BottomEnd).background(
                            ImageOverlayColor
                        ).padding(5.dp),
                        style = typography.contentInfo,
                        color = Color.White,
                    )
                }
            }
        }
        image.caption?.let {
            Text(
                it, color = contentInfoColor,
                style = typography.contentInfo
            )
        }
    }
}
