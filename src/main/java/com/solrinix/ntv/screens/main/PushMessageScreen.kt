/*
 * Shows the push SDK's message inbox as a pull-to-refresh list under a top bar with a back action.
 * The screen keeps two remembered states, the refreshing flag and the message list, and hands both
 * to loadPushMessages. That function raises the flag, calls JalvoTo.getPushMessages and clears the
 * flag from either callback. The first load runs from a LaunchedEffect, and later loads come from
 * pulling the list. Tapping a row passes the message's params and the router to handleIntentBundle
 * through openPushMessage.
 */
package com.solrinix.ntv.screens.main

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrinix.ntv.AppResources
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.components.LoadingView
import com.solrinix.ntv.ui.components.MainTopAppBar
import com.solrinix.ntv.ui.theme.contentText
import com.solrinix.ntv.ui.theme.listItemLarge
import com.solrinix.ntv.ui.theme.liveBlogDate
import com.solrinix.ntv.ui.theme.typography
import com.jalvoto.jalvoto_android.JalvoTo
import com.jalvoto.jalvoto_android.model.Message
import com.jalvoto.jalvoto_android.push.PushMessageInterface
import dates.formatDate
import deeplink.handleIntentBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PushMessageScreen(router: Router) {
    // Used only by the top bar's back action.
    val scope = rememberCoroutineScope()
    // The context builds each row's image request.
    val context = LocalContext.current
    // LocalActivity can be null. loadPushMessages then clears the flag without loading, and taps
    // pass the null on to handleIntentBundle.
    val activity = LocalActivity.current

    // Starts as true so the overlay and the refresh indicator show before the first load finishes.
    val refreshing = remember { mutableStateOf(true) }
    // The pull state is kept across recompositions, but the shown indicator follows
    // refreshing.value through isRefreshing.
    val pullState = rememberPullToRefreshState()

    // Starts empty and is replaced whole by each successful load, never appended to.
    val relatedContentList = remember { mutableStateOf(listOf<Message>()) }
    // Keyed on activity, so the same lambda survives recomposition and is rebuilt only when the
    // activity changes. loadPushMessages receives the refreshing flag and the list state.
    val refresh: () -> Unit = remember(activity) {
        { loadPushMessages(activity, refreshing, relatedContentList) }
    }
    // Load the messages once when the screen is first shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs again only if the screen re-enters composition.
        refresh()
    }
    // The scaffold's innerPadding goes to the list and the pull box adds its own 10.dp around it,
    // so both insets apply.
    Scaffold(
        topBar = { renderTopBar(scope, router) },
    ) { innerPadding ->
        PullToRefreshBox(
            isRefreshing = refreshing.value,
            onRefresh = refresh,
            modifier = Modifier.padding(10.dp),
            state = pullState
        ) {
            renderRefreshContent(
                innerPadding = innerPadding,
                activity = activity,
                router = router,
                context = context,
                messages = relatedContentList
            )
        }
    }
    // Shown whenever refreshing is true, so a pull-to-refresh also brings up this overlay.
    if (refreshing.value) {
        LoadingView()
    }
}

/**
 * The bar's back action calls the router inside a launched coroutine rather than directly in the
 * click.
 */
@Composable
private fun renderTopBar(scope: CoroutineScope, router: Router) {
    // The launch runs in the screen's remembered scope, which is cancelled when the screen leaves
    // composition.
    MainTopAppBar(
        title = "Bildirimler",
        onBackClick = { scope.launch { router.goBack() } }
    )
}

/**
 * Receives BoxScope from the PullToRefreshBox content; the list itself uses no box alignment.
 */
@Composable
private fun BoxScope.renderRefreshContent(
    innerPadding: PaddingValues,
    activity: Activity?,
    router: Router,
    context: Context,
    messages: MutableState<List<Message>>
) {
    // The 10.dp content padding at top and bottom matches the 10.dp gap between rows.
    LazyColumn(
        modifier = Modifier.padding(innerPadding),
        contentPadding = PaddingValues(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Reading messages.value here means replacing the list recomposes the column. Each message
        // becomes its own lazy item.
        messages.value.forEach { message ->
            item {
                // Items carry no keys, so rows are matched by position when a reload changes the
                // list.
                renderItem(
                    activity = activity,
                    router = router,
                    context = context,
                    item = message
                )
            }
        }
    }
}

/**
 * Draws one message row: an optional image, a text column, a trailing arrow and a divider. A tap
 * anywhere calls openPushMessage with this message.
 */
@Composable
private fun renderItem(
    activity: Activity?,
    router: Router,
    context: Context,
    item: Message
) {
    // The whole column is clickable, including the divider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { openPushMessage(activity, item, router) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Vertical centring lines the image, text and arrow up on the row's middle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp)
            ,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is skipped for a null or empty URL, and the text column then starts at the
            // left edge.
            if (!item.mediaUrl.isNullOrEmpty()) {
                // With a width of 120 dp and a 16:9 ratio, the image is 67.5 dp tall. The end
                // padding comes before the clip, so the rounded corners are applied to the inset
                // area.
                AsyncImage(
                    model = ImageRequest.Builder(context).apply {
                        data(item.mediaUrl)
                        // crossfade fades the loaded image in instead of showing it at once.
                        crossfade(true)
                    }.build(),
                    contentDescription = "Related Content Photo",
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center,
                    modifier = Modifier
                        .width(120.dp)
                        .aspectRatio(16f / 9f)
                        .fillMaxWidth()
                        .padding(end = 10.dp)
                        .clip(RoundedCornerShape(5.dp))
                )
            }
            // Weight 1 gives the text all the width left between the optional image and the arrow,
            // so the arrow always stays at the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each text appears only for a non-null field, so an empty string still yields an
                // empty Text line.
                if (item.title != null) {
                    Text(
                        text = item.title,
                        color = MaterialTheme.colorScheme.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = typography.listItemLarge
                    )
                }
                if (item.message != null) {
                    Text(
                        text = item.message,
                        color = MaterialTheme.colorScheme.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.contentText
                    )
                }
                // The date row is skipped when the date is null or formatDate returns null.
                item.date?.let { date ->
                    formatDate(date)
                }?.let {
                    // The date is drawn in the outline colour, set apart from the title and
                    // message.
                    Text(
                        text = it,
                        color = MaterialTheme.colorScheme.outline,
                        style = typography.liveBlogDate
                    )
                }
            }
            // With no contentDescription, screen readers skip the arrow as decoration.
            Icon(
                painter = painterResource(id = AppResources.ic_arrow_right),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.outline,
            )
        }
        HorizontalDivider(
        )
    }
}

/** Fills the list with the push SDK's inbox; refreshing is cleared when it answers. */
fun loadPushMessages(activity: Activity?, refreshing: MutableState<Boolean>, list: MutableState<List<Message>>) {
    // No SDK call is made without an activity. Clearing the flag ends the initial true state so
    // the overlay goes away, and the list keeps what it had.
    if (activity == null) {
        refreshing.value = false
        return
    }
    // A pull calls this with the flag false, so setting it here is what shows the indicator and
    // the overlay while the request runs.
    refreshing.value = true
    JalvoTo.getPushMessages(activity, object : PushMessageInterface {
        // An empty result also replaces the list, and the screen then shows no rows.
        override fun success(messages: List<Message>) {
            list.value = messages
            refreshing.value = false
        }

        // On failure the response text is logged and the previous messages stay on screen.
        override fun fail(response: String) {
            Timber.e(response)
            refreshing.value = false
        }
    })
}

/** Opens the message's target as a push opened from the notification would. */
fun openPushMessage(activity: Activity?, item: Message, router: Router) {
    // activity is passed without a null check, so handleIntentBundle is an extension that accepts
    // a null receiver.
    activity.handleIntentBundle(item.params, router)
}
