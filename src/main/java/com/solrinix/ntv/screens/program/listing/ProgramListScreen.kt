/*
 * Shows the program list as an adaptive grid of cards, each with a 16:9 image above a title of up
 * to two lines. The screen collects the view model's `uiState` flow as Compose state, so each new
 * value recomposes the grid from `programs.data?.items`. Tapping a card hands the item back to the
 * screen, which navigates by the item's slug through the `router`. The top bar's back action also
 * goes through the `router`.
 */
package com.solrinix.ntv.screens.program.listing

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrinix.ntv.data.remote.apimodel.program.ApiProgramItem
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.components.MainTopAppBar
import com.solrinix.ntv.ui.theme.listItemLargeBold
import com.solrinix.ntv.ui.theme.typography
import dimens.Dimens
import kotlinx.coroutines.launch

/**
 * The whole column is clickable and passes its own item to `onCardClick`, so the caller decides
 * what a tap does. `animateContentSize` animates height changes of the card.
 */
@Composable
fun ProgramListItemView(item: ApiProgramItem, onCardClick: (ApiProgramItem) -> Unit) {
    // The Coil request builder needs a `Context`.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable { onCardClick(item) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The request is rebuilt on each recomposition, and a null `image` passes null as the
        // request data.
        val request: ImageRequest = ImageRequest.Builder(context)
            .data(item.image?.image)
            .crossfade(true)
            .build()
        // `Crop` inside a fixed 16:9 box gives every card the same image height, whatever the
        // source image's size.
        AsyncImage(
            model = request,
            contentDescription = "Item Image",
            modifier = Modifier
                .padding(bottom = 5.dp)
                .aspectRatio(16f / 9f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.cornerRadius)),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // A null title shows as empty text, and a long title is cut at two lines with an ellipsis.
        Text(
            item.title ?: "",
            color = MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = typography.listItemLargeBold
        )
    }
}


/**
 * Each grid column is at least 300dp wide (`GridCells.Adaptive`), so the number of columns grows
 * with screen width. The 80dp bottom padding keeps the last row clear of the bottom edge.
 */
@Composable
fun ProgramListScreen(router: Router, viewModel: ProgramListViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // An item without a slug does nothing on tap, since navigation needs the slug.
    fun itemClickAction(item: ApiProgramItem) {
        item.slug?.let { router.goProgram(it) }
    }

    Scaffold(topBar = {
        MainTopAppBar(title = "Acme Programları", onBackClick = {
            coroutineScope.launch {
                // `goBack` runs in a coroutine tied to this composition, so it is cancelled if the
                // screen leaves composition.
                router.goBack()
            }
        })
    }) { innerPadding ->
        LazyVerticalGrid(
            columns = GridCells.Adaptive(300.dp),
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = Dimens.spacing),
            state = rememberLazyGridState(),
            contentPadding = PaddingValues(bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        ) {
            // The count is 0 while data or items are null, so the grid stays empty until the list
            // has loaded.
            items(uiState.value.programs.data?.items?.size ?: 0) {
                // The item is looked up again by index from the current state, and a null entry
                // renders nothing.
                val item = uiState.value.programs.data?.items?.get(it)
                if (item != null) {
                    ProgramListItemView(item, ::itemClickAction)
                }
            }
        }
    }

}
