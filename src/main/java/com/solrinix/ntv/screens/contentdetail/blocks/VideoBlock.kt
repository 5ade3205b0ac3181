/*
 * Plays video inside content detail. GalleryVideoBlock passes a gallery's video data on to
 * VideoBlock and renders the gallery title and HTML description underneath. VideoBlock composes
 * VideoPlayerScreen with the given PlayerViewModel and lays a tappable 16:9 overlay over it. The
 * overlay shows the view model's thumbnail and a play button while its local flag is true. A tap
 * on either the overlay or the button clears the flag, which removes the overlay. Full-screen
 * changes from the player are forwarded to the caller's onFullScreen.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.media3.session.R
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrinix.ntv.data.remote.apimodel.content.ApiGalleryVideo
import com.solrinix.ntv.player.PlayerViewModel
import com.solrinix.ntv.player.ui.VideoPlayerScreen
import com.solrinix.ntv.ui.theme.contentSpot
import com.solrinix.ntv.ui.theme.contentText
import com.solrinix.ntv.ui.theme.typography

/**
 * Draws Media3's play drawable as a 40dp white icon with no content description.
 */
@Composable
fun playIcon() {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.media3_icon_play),
        contentDescription = null,
        modifier = Modifier.size(40.dp),
        tint = Color.White
    )
}

/**
 * Lays out the video with the gallery title below it and then the description, all stacked at the
 * top-start. The title and description are drawn only when the gallery provides them.
 */
@Composable
fun GalleryVideoBlock(
    gallery: ApiGalleryVideo,
    playerViewModel: PlayerViewModel,
    referenceId: String? = null,
    publisherId: Int? = 11,
    section: String? = null,
    isMuted: Boolean? = false,
    caption: String? = null,
    onFullScreen: (Boolean) -> Unit,
) {
    val uriHandler = LocalUriHandler.current

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The video's categories and tags go on comma-separated; without them VideoBlock gets null.
        VideoBlock(
            gallery.video?.categories?.joinToString(","),
            gallery.video?.tags?.joinToString(","),
            playerViewModel,
            referenceId,
            publisherId,
            section,
            isMuted,
            caption,
            onFullScreen
        )

        // Links inside the HTML description are opened through the URI handler
        val description = gallery.description?.let {
            // The HTML is turned into an AnnotatedString. Only URL link annotations are passed to
            // the handler, so other link kinds do nothing. The listener is remembered per handler
            // and is not rebuilt on every recomposition.
            AnnotatedString.fromHtml(
                it,
                linkInteractionListener = remember(uriHandler) {
                    LinkInteractionListener { link ->
                        (link as? LinkAnnotation.Url)?.let { url -> uriHandler.openUri(url.url) }
                    }
                }
            )
        }

        // The title uses the content spot style; the description below uses the content text
        // style.
        gallery.title?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentSpot
            )
        }

        description?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentText
            )
        }
    }
}

/**
 * Centres the player and an optional overlay in a Box sized to its content. The overlay covers the
 * full width at 16:9 and sits above the player because it is declared after it.
 */
@Composable
fun VideoBlock(
    categories: String? = "",
    tags: String? = "",
    playerViewModel: PlayerViewModel,
    referenceId: String? = null,
    publisherId: Int? = 11,
    videoUrl: String? = null,
    isLive: Boolean? = false,
    liveStreamUrl: String? = null,
    onFullScreen: (Boolean) -> Unit,
) {

    val context = LocalContext.current
    // True on first composition, so the overlay covers the player initially. Only the taps below
    // change it, each flipping the value; since the overlay disappears once it is false, nothing
    // in this block turns it back on.
    val isPlaying = remember { mutableStateOf(true) }

    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {

        // Remembered per onFullScreen, so the player sees the same callback object across
        // recompositions unless the caller passes a new one.
        val onFullScreenChange = remember(onFullScreen) {
            { isFullScreen: Boolean -> onFullScreen(isFullScreen) }
        }

        VideoPlayerScreen(
            playerViewModel,
            referenceId,
            publisherId,
            isLive,
            0.0,
            videoUrl,
            liveStreamUrl,
            categories,
            tags,
            onFullScreenChange
        )

        // Thumbnail overlay with a play button shown over the player
        if (isPlaying.value) {
            // The whole overlay is clickable and dims whatever is beneath it with 30% black.
            Box(
                modifier = Modifier
                    .clickable {
                        isPlaying.value = !isPlaying.value
                    }
                    .background(Color.Black.copy(alpha = 0.3f))
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentAlignment = Alignment.Center
            ) {

                // The thumbnail and its extra 30% black scrim are drawn only when the view model's
                // thumbnail text is non-empty. Otherwise only the dimmed overlay and the play
                // button remain.
                if (playerViewModel.thumbnail.value.isNotEmpty()) {
                    val imageRequest = ImageRequest.Builder(context)
                        .data(playerViewModel.thumbnail.value)
                        .crossfade(true)
                        .build()

                    AsyncImage(
                        model = imageRequest,
                        contentDescription = "Item Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )

                    Box(
                        modifier = Modifier
                            .background(Color.Black.copy(alpha = 0.3f))
                            .fillMaxSize()
                    )
                }

                // The play button flips the same flag as the overlay click, so either tap removes
                // the overlay.
                IconButton(

                    onClick = {
                        isPlaying.value = !isPlaying.value

                    }) {
                    Icon(
                        imageVector = Icons.Filled.PlayArrow,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
    }
}
