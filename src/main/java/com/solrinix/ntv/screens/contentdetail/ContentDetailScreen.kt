/*
 * Renders one article's detail screen from ContentDetailViewModel's uiState: a header with a
 * follow prompt, title, main media and bylines, then the typed content blocks with ad slots,
 * recommendation articles and an optional legal notice. Timed effects stage the screen: the bottom
 * bar slides in 100 ms after entry, recommendations are fetched about a second later, and blocks
 * appear 400 ms after the resource becomes Success. Horizontal swipes and the bottom bar both move
 * to the neighbouring article through navigatePreviousContent and navigateNextContent. Image and
 * video taps fill shared local state (imageList, imageIndex, videoPlayerState) that drives an
 * image viewer and a full-screen player drawn over the Scaffold. The back handler closes these
 * overlays before it leaves the screen.
 */
package com.solrinix.ntv.screens.contentdetail

import adslots.adUnitFor
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solrinix.ntv.data.remote.apimodel.content.BlockType
import com.solrinix.ntv.data.remote.apimodel.content.ContentType
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.player.PlayerViewModel
import com.solrinix.ntv.player.ui.VideoPlayerScreen
import com.solrinix.ntv.screens.contentdetail.blocks.CurrencyTable
import com.solrinix.ntv.screens.contentdetail.blocks.CurrencyType
import com.solrinix.ntv.screens.contentdetail.blocks.EarthQuakeBlock
import com.solrinix.ntv.screens.contentdetail.blocks.FeaturedContentsBlock
import com.solrinix.ntv.screens.contentdetail.blocks.GalleryImageBlock
import com.solrinix.ntv.screens.contentdetail.blocks.GalleryVideoBlock
import com.solrinix.ntv.screens.contentdetail.blocks.GoogleNewsFollowBlock
import com.solrinix.ntv.screens.contentdetail.blocks.InstagramEmbedBlock
import com.solrinix.ntv.screens.contentdetail.blocks.LiveBlogBlock
import com.solrinix.ntv.screens.contentdetail.blocks.openLink
import com.solrinix.ntv.screens.contentdetail.blocks.QuoteBlock
import com.solrinix.ntv.screens.contentdetail.blocks.RelatedContentBlock
import com.solrinix.ntv.screens.contentdetail.blocks.SocialFollowBlock
import com.solrinix.ntv.screens.contentdetail.blocks.SurveyBlock
import com.solrinix.ntv.screens.contentdetail.blocks.TextBlock
import com.solrinix.ntv.screens.contentdetail.blocks.TwitterEmbedBlock
import com.solrinix.ntv.screens.contentdetail.blocks.VideoBlock
import com.solrinix.ntv.screens.contentdetail.blocks.WeatherBlock
import com.solrinix.ntv.screens.contentdetail.blocks.YoutubeFollowBlock
import com.solrinix.ntv.screens.contentdetail.blocks.YoutubeVideoBlock
import com.solrinix.ntv.screens.contentdetail.components.DetailBottomNavigation
import com.solrinix.ntv.screens.home.components.DugoutWidget
import com.solrinix.ntv.screens.mypage.settings.MyPageFollowButton
import com.solrinix.ntv.ui.components.AppImage
import com.solrinix.ntv.ui.components.ArticleImage
import com.solrinix.ntv.ui.components.ArticleTitle
import com.solrinix.ntv.ui.components.FontSelector
import com.solrinix.ntv.ui.components.ImageViewer
import com.solrinix.ntv.ui.components.LoadingView
import com.solrinix.ntv.ui.components.MainArtImage
import com.solrinix.ntv.ui.components.MainTopAppBar
import com.solrinix.ntv.ui.components.ads.AdBannerView
import com.solrinix.ntv.ui.theme.contentFollowSubText
import com.solrinix.ntv.ui.theme.contentFollowText
import com.solrinix.ntv.ui.theme.contentInfo
import com.solrinix.ntv.ui.theme.contentSpot
import com.solrinix.ntv.ui.theme.contentTitle
import com.solrinix.ntv.ui.theme.fontScale as typographyFontScale
import com.solrinix.ntv.ui.theme.listItemSmall
import com.solrinix.ntv.ui.theme.listItemSmallBold
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.util.taboola.TaboolaNativeFeedWrapperViewModel
import dates.formatDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import palette.contentInfoColor
import palette.legalWarningColor

/**
 * Nested composable functions below close over this function's local state. Each flag they flip
 * (showFontSelector, showImageViewer, showVideo) recomposes the whole screen.
 */
@SuppressLint("UnsafeOptInUsageError")
@Composable
fun ContentDetailScreen(
    viewModel: ContentDetailViewModel,
    router: Router
) {
    // Every read of uiState below, including inside the nested composables and the gesture
    // handlers, sees the latest value emitted by the view model's flow.
    val uiState by viewModel.uiState.collectAsState()

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val snackbarHostState = remember { SnackbarHostState() }

    // Starts false so that the bottom navigation's AnimatedVisibility plays its slide-in once the
    // entry effect sets it.
    var showContent by remember { mutableStateOf(false) }

    var showImageViewer by remember { mutableStateOf(false) }

    var showVideo by remember { mutableStateOf(false) }

    val uriHandler = LocalUriHandler.current

    // Fetched with the plain viewModel() factory, while the player view models below use
    // hiltViewModel.
    val taboolaViewModel = viewModel<TaboolaNativeFeedWrapperViewModel>()

    // Keyed on Unit, so it runs once per entry into composition: the bottom bar appears after 100
    // ms and recommendations are requested about 1100 ms after entry.
    LaunchedEffect(Unit) {
        delay(100)
        showContent = true
        delay(1000)
        taboolaViewModel?.fetchRecommendation(context)
    }

    // Gates the block list so that blocks render only after the content load has succeeded and the
    // extra delay has passed.
    var showBlocks by remember { mutableStateOf(false) }

    // Shared by the image block and gallery block handlers, which fill it just before they open
    // the viewer.
    var imageList = remember {
        mutableStateOf<List<String>>(listOf())
    }

    var imageIndex = remember {
        mutableIntStateOf(0)
    }

    // Starts from the typography's current scale; the font selector changes it locally and
    // persists it through the view model.
    val fontScale = remember { mutableFloatStateOf(typography.typographyFontScale) }

    val videoPlayerState = remember {
        mutableStateOf<VideoDetailState?>(null)
    }

    // Computed once from the uiState at first composition, which may still be loading; the keyed
    // effect below refreshes it when the dates arrive or change.
    var publishedAt by remember {
        mutableStateOf(uiState.resource.data?.sys?.firstPublishedAt?.let {
            formatDate(
                it
            )
        })
    }
    var updatedAt by remember { mutableStateOf(uiState.resource.data?.sys?.publishedAt?.let {
        formatDate(
            it
        )
    }) }

    // Restarts whenever either raw date changes, so both formatted strings follow the loaded
    // content.
    LaunchedEffect(
        uiState.resource.data?.sys?.firstPublishedAt,
        uiState.resource.data?.sys?.publishedAt
    ) {
        publishedAt = uiState.resource.data?.sys?.firstPublishedAt?.let { formatDate(it) }
        updatedAt = uiState.resource.data?.sys?.publishedAt?.let { formatDate(it) }
    }

    // Despite its name, this accumulates horizontal drag in pixels: positive for a rightward drag,
    // negative for a leftward one. It is reset at the start and end of every drag.
    var swipeDownOffset by remember {
        mutableStateOf(0f)
    }

    // swipe distance and fling velocity that switch to the neighbouring content
    val swipeDistanceThreshold = 500f
    // For example, a 600 px rightward drag exceeds 500 and opens the previous content, and a quick
    // leftward fling at 2000 px/s is below -1600 and opens the next one.
    val swipeVelocityThreshold = 1600f

    // Fed with pointer positions during a drag, so that calculateVelocity() at drag end gives the
    // horizontal fling speed in pixels per second.
    val pointerState = remember { VelocityTracker() }

    // Default, unkeyed player instance that is handed only to the full-screen VideoPlayerScreen;
    // inline video blocks use their own keyed instances.
    val player = hiltViewModel<PlayerViewModel>()

    LaunchedEffect(fontScale.floatValue) {

    }

    val configuration = LocalConfiguration.current
    // Read by the back handler to switch the activity back to portrait when closing the
    // full-screen video.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    var showFontSelector by remember {
        mutableStateOf(false)
    }

    // Keyed on the resource object, so each new Success emission restarts the 400 ms wait before
    // blocks show. Non-success states leave showBlocks as it is.
    LaunchedEffect(uiState.resource) {
        if (uiState.resource is Resource.Success) {
            delay(400)
            showBlocks = true
        }
    }

    @Composable
    fun topAppBarContent() {
        MainTopAppBar(onBackClick = { router.goBack() })
    }

    @Composable
    fun snackbarContent() {
        SnackbarHost(
            hostState = snackbarHostState
        )
    }

    @Composable
    fun bottomNavigationContent() {
        // The empty click handler makes this column consume taps inside its bounds.
        Column(
            modifier = Modifier
                .padding(bottom = 15.dp)
                .clickable { },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The font selector sits above the navigation bar and toggles through the bar's last
            // callback.
            AnimatedVisibility(visible = showFontSelector) {
                FontSelector(fontScale.floatValue) { scale ->
                    fontScale.floatValue = scale
                    viewModel.updateFontScale(scale)
                }
            }
            AnimatedVisibility(
                visible = showContent,
                enter = slideInVertically(tween(300)) { it },
                exit = slideOutVertically(tween(100)) { it }
            ) {
                // The third and fourth arguments report whether a next or a previous content id
                // exists; an empty or null id counts as none. Previous and next navigation run in
                // coroutines because both helpers are called from coroutine scope.
                DetailBottomNavigation(
                    uiState.resource?.data?.title.orEmpty(),
                    uiState.resource?.data?.url.orEmpty(),
                    !viewModel.nextContentId.isNullOrEmpty(),
                    !viewModel.previousContentId.isNullOrEmpty(),
                    { coroutineScope.launch { navigatePreviousContent(viewModel, router) } },
                    { coroutineScope.launch { navigateNextContent(viewModel, router) } },
                    { showFontSelector = !showFontSelector }
                )
            }
        }
    }

    @Composable
    fun screenBody(innerPadding: PaddingValues) {
        // Any state other than Loading, including failures, renders the column; the fields inside
        // are null-safe, so missing data leaves texts empty.
        if (uiState.resource !is Resource.Loading) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = 10.dp)
                    .pointerInput(Unit) {
                        // Keyed on Unit, so the detector is installed once. It only claims a
                        // gesture after horizontal touch slop, so the vertical scroll applied
                        // later in the chain still handles vertical drags.
                        detectHorizontalDragGestures(
                            onDragStart = {
                                swipeDownOffset = 0f
                                pointerState.resetTracking()
                            },
                            onDragEnd = {
                                val velocity = pointerState.calculateVelocity().x
                                if (swipeDownOffset > swipeDistanceThreshold || velocity > swipeVelocityThreshold) {
                                    // Whichever test passes first wins: if both distance and
                                    // velocity point right, the previous content is chosen. A drag
                                    // that is under both thresholds does nothing.
                                    coroutineScope.launch { navigatePreviousContent(viewModel, router) }
                                } else if (swipeDownOffset < -swipeDistanceThreshold || velocity < -swipeVelocityThreshold) {
                                    coroutineScope.launch { navigateNextContent(viewModel, router) }
                                }
                                swipeDownOffset = 0f
                            },
                            onHorizontalDrag = { change, dragAmount ->
                                pointerState.addPosition(change.uptimeMillis, change.position)
                                swipeDownOffset += dragAmount
                            }
                        )
                    }
                    .verticalScroll(rememberScrollState())
                    .background(MaterialTheme.colorScheme.background),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Top ad banner, shown only when the content supplies a unit for the LDB slot.
                uiState.resource.data?.adUnitFor("LDB")?.let { AdBannerView(it) }

                // The follow prompt appears only when the article's category is not already among
                // myPageItems and fewer than five items are followed. For example, with five
                // followed categories it never shows.
                if (uiState.myPageItems.find { it.slug == uiState.resource?.data?.category?.slug } == null &&
                    uiState.myPageItems.size < 5
                ) {
                    if (!uiState.resource?.data?.category?.title.isNullOrEmpty()) {
                        Row(Modifier.fillMaxWidth()) {
                            Column(Modifier.weight(1f)) {
                                Text(
                                    text = uiState.resource?.data?.category?.title ?: "",
                                    color = MaterialTheme.colorScheme.primary,
                                    style = typography.contentFollowText
                                )
                                Text(
                                    text = "Bu kategoriyi takip etmek ister misiniz?",
                                    color = MaterialTheme.colorScheme.primary,
                                    style = typography.contentFollowSubText
                                )
                            }
                            // Tapping toggles the follow in the view model, then launches a
                            // snackbar coroutine that is given the uiState flow.
                            MyPageFollowButton(
                                uiState.myPageItems.find { it.slug == uiState.resource?.data?.category?.slug } != null
                            ) {
                                viewModel.toggleFollow()
                                coroutineScope.launch { followCategorySnackbar(snackbarHostState, viewModel.uiState) }
                            }
                        }
                        HorizontalDivider()
                    }
                }

                Text(
                    text = uiState.resource.data?.title ?: "",
                    color = MaterialTheme.colorScheme.primary,
                    style = typography.contentTitle
                )

                // Video news shows its main video inline in place of a main image; photo galleries
                // show neither, and all other types show the image if one exists.
                if (uiState.resource.data?.contentTypeEnum == ContentType.VideoNews) {
                    // Fixed key "0" gives the main video its own PlayerViewModel, separate from
                    // the full-screen player and the block players.
                    val videoNewsPlayer = hiltViewModel<PlayerViewModel>(key = "0")
                    VideoBlock(
                        uiState.resource.data?.category?.slug,
                        uiState.resource.data?.videoTags,
                        videoNewsPlayer,
                        uiState.resource.data?.video?.referenceId,
                        uiState.resource.data?.video?.publisherId
                    ) { _ ->
                        videoPlayerState.value = VideoDetailState(
                            isLive = false,
                            streamUrl = null,
                            referenceId = uiState.resource.data?.video?.referenceId,
                            publisherId = uiState.resource.data?.video?.publisherId,
                            videoUrl = null,
                            position = videoNewsPlayer.getUiState().value.currentTime.toDouble()
                        )
                        // The inline player's current time was stored just above as position, so
                        // the full-screen player receives where inline playback had reached.
                        showVideo = true
                    }
                } else if (uiState.resource.data?.contentTypeEnum == ContentType.PhotoGallery) {
                    // photo galleries have no main image
                } else {
                    uiState.resource.data?.image?.let { MainArtImage(image = it) }
                }

                Text(
                    text = uiState.resource.data?.description ?: "",
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = typography.contentSpot
                )

                // Bylines in order: every non-null agency name, then the editor, the author and
                // the first-published date.
                Column {
                    uiState.resource.data?.agency?.forEach { agency ->
                        agency?.name?.let {
                            Text(text = it, color = contentInfoColor, style = typography.contentInfo)
                        }
                    }
                    uiState.resource.data?.editor?.fullname?.let {
                        Text(text = it, color = contentInfoColor, style = typography.contentInfo)
                    }
                    uiState.resource.data?.author?.fullname?.let {
                        Text(text = it, color = contentInfoColor, style = typography.contentInfo)
                    }
                    publishedAt?.let {
                        Text(text = it, color = contentInfoColor, style = typography.contentInfo)
                    }
                    // The update line is shown only when the last-published timestamp differs from
                    // the first one; identical raw values hide it.
                    uiState.resource.data?.sys?.publishedAt?.let { lastPublishedAt ->
                        if (lastPublishedAt != uiState.resource.data?.sys?.firstPublishedAt) {
                            updatedAt?.let {
                                Text(
                                    text = "G\u00fcncelleme Tarihi: $it",
                                    color = contentInfoColor,
                                    style = typography.contentInfo
                                )
                            }
                        }
                    }
                }
                Spacer(Modifier.height(10.dp))

                // Until the delayed flag is set, the blocks, recommendations and legal notice
                // below are all absent, leaving only the header.
                if (showBlocks) {
                    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                        // Dispatch compares each block's type string to the BlockType slugs; a
                        // null block or an unknown type falls into the empty else branch and
                        // renders nothing.
                        uiState.resource.data?.blocks?.forEachIndexed { index, block ->
                            when (block?.type) {
                                BlockType.Text.slug -> {
                                    TextBlock(block.stringData.orEmpty()) { url ->
                                        openLink(context, url)
                                    }
                                }

                                BlockType.Quote.slug -> {
                                    block.stringData?.let {
                                        QuoteBlock(it) { url ->
                                            openLink(context, url)
                                        }
                                    }
                                }

                                // A single image opens the viewer with a one-item list holding
                                // just this block's image, starting at index 0.
                                BlockType.Image.slug -> {
                                    block.imageData?.let { AppImage(image = it) {
                                        imageList.value = listOfNotNull(block.imageData?.image)
                                        imageIndex.intValue = 0
                                        showImageViewer = true
                                    } }
                                }

                                BlockType.YoutubeFollow.slug -> YoutubeFollowBlock()

                                BlockType.SocialMediaFollow.slug -> SocialFollowBlock()

                                BlockType.GoogleNews.slug -> GoogleNewsFollowBlock()

                                BlockType.Twitter.slug -> TwitterEmbedBlock(block.stringData.orEmpty())

                                BlockType.RelatedContent.slug -> RelatedContentBlock(block.relatedContentData, router)

                                BlockType.FeaturedContent.slug -> {
                                    block.featuredContentData?.let { FeaturedContentsBlock(it, router) }
                                }

                                BlockType.DYGVideo.slug -> {
                                    // For video news, a DYG block whose referenceId matches the
                                    // main video is skipped. Any other content type always renders
                                    // it.
                                    val dygVideoData = block.DYGVideoData
                                    // the main video of a video news item is not shown twice
                                    if (!(uiState.resource.data?.contentTypeEnum == ContentType.VideoNews &&
                                            uiState.resource.data?.video?.referenceId == dygVideoData?.referenceId)
                                    ) {
                                        // Keyed by the block's guid, so each video block keeps its
                                        // own player instance across recompositions.
                                        val blockPlayer = hiltViewModel<PlayerViewModel>(key = block.guid)
                                        VideoBlock(
                                            playerViewModel = blockPlayer,
                                            referenceId = dygVideoData?.referenceId,
                                            publisherId = dygVideoData?.publisherId
                                        ) { _ ->
                                            videoPlayerState.value = VideoDetailState(
                                                isLive = false,
                                                streamUrl = null,
                                                referenceId = dygVideoData?.referenceId,
                                                publisherId = dygVideoData?.publisherId,
                                                videoUrl = null,
                                                position = blockPlayer.getUiState().value.currentTime.toDouble()
                                            )
                                            showVideo = true
                                        }
                                    }
                                }

                                BlockType.Video.slug -> {
                                    val videoData = block.videoData
                                    // A plain video block is played by URL (fullPath) rather than
                                    // by reference and publisher id.
                                    val blockPlayer = hiltViewModel<PlayerViewModel>(key = block.guid)
                                    VideoBlock(
                                        playerViewModel = blockPlayer,
                                        videoUrl = videoData?.fullPath
                                    ) { _ ->
                                        videoPlayerState.value = VideoDetailState(
                                            isLive = false,
                                            streamUrl = null,
                                            referenceId = null,
                                            publisherId = null,
                                            videoUrl = videoData?.fullPath,
                                            position = blockPlayer.getUiState().value.currentTime.toDouble()
                                        )
                                        showVideo = true
                                    }
                                }

                                BlockType.Youtube.slug -> YoutubeVideoBlock(block.stringData)

                                BlockType.Instagram.slug -> InstagramEmbedBlock(block.stringData.orEmpty())

                                BlockType.LiveStream.slug -> {
                                    val stringData = block.stringData
                                    // Live blocks pass the block's string as the stream URL and
                                    // mark the full-screen state as live.
                                    val blockPlayer = hiltViewModel<PlayerViewModel>(key = block.guid)
                                    VideoBlock(
                                        playerViewModel = blockPlayer,
                                        isLive = true,
                                        liveStreamUrl = stringData
                                    ) { _ ->
                                        videoPlayerState.value = VideoDetailState(
                                            isLive = true,
                                            streamUrl = stringData,
                                            referenceId = null,
                                            publisherId = null,
                                            videoUrl = null,
                                            position = blockPlayer.getUiState().value.currentTime.toDouble()
                                        )
                                        showVideo = true
                                    }
                                }

                                BlockType.Dugout.slug -> {
                                    DugoutWidget("eyJrZXkiOiIiLCJwIjoibnR2c3BvciIsInBsIjoiaGtpZ1JKM2kifQ==")
                                }

                                BlockType.LiveBLog.slug -> LiveBlogBlock(block.liveBlogData)

                                // Unlike a single image, the gallery opens the viewer with the
                                // whole uiState.galleryImages list, starting at index 0.
                                BlockType.GalleryImage.slug -> {
                                    val galleryImageData = block.galleryImageData
                                    GalleryImageBlock(galleryImageData) {
                                        imageList.value = uiState.galleryImages
                                        imageIndex.intValue = 0
                                        showImageViewer = true
                                    }
                                }

                                BlockType.GalleryVideo.slug -> {
                                    val galleryVideoData = block.galleryVideoData
                                    // The player is obtained even when galleryVideoData is null;
                                    // only the block's rendering is skipped in that case.
                                    val blockPlayer = hiltViewModel<PlayerViewModel>(key = block.guid)
                                    if (galleryVideoData != null) {
                                        GalleryVideoBlock(
                                            galleryVideoData,
                                            blockPlayer,
                                            galleryVideoData.video?.referenceId,
                                            galleryVideoData.video?.publisherId
                                        ) { _ ->
                                            videoPlayerState.value = VideoDetailState(
                                                isLive = false,
                                                streamUrl = null,
                                                referenceId = galleryVideoData.video?.referenceId,
                                                publisherId = galleryVideoData.video?.publisherId,
                                                videoUrl = null,
                                                position = blockPlayer.getUiState().value.currentTime.toDouble()
                                            )
                                            showVideo = true
                                        }
                                    }
                                }

                                // The survey is matched to an entry in uiState.surveyItems by id;
                                // if none matches, SurveyBlock receives null. Votes go to the view
                                // model by survey id.
                                BlockType.Survey.slug -> {
                                    val surveyData = block.surveyData
                                    SurveyBlock(
                                        surveyData,
                                        uiState.surveyItems.find { it?.id == surveyData.id }
                                    ) { surveyId, vote ->
                                        viewModel.voteSurvey(surveyId, vote)
                                    }
                                }

                                BlockType.GoldWidget.slug -> {
                                    block.currencyWidgetData?.let { CurrencyTable(it, CurrencyType.GOLD) }
                                }

                                BlockType.ExchangeWidget.slug -> {
                                    block.currencyWidgetData?.let { CurrencyTable(it, CurrencyType.EXCHANGE) }
                                }

                                BlockType.EarthQuakeWidget.slug -> block.earthQuakeWidgetData?.let { EarthQuakeBlock(it) }

                                BlockType.WeatherWidget.slug -> block.weatherWidgetData?.let { WeatherBlock(it) }

                                else -> {}
                            }

                            // Runs after every block but the last, whatever its type, including
                            // types that render nothing.
                            if (index != (uiState.resource.data?.blocks?.size ?: 0) - 1) {
                                // an ad slot after every fourth block, MPU2 to MPU4
                                if ((index + 1) % 4 == 0) {
                                    // Worked values for zero-based index: index 3 gives 4/4+1 = 2
                                    // (MPU2), index 7 gives MPU3, index 11 gives MPU4. Index 15
                                    // would give 5, which the next check drops.
                                    val adSlot = (index + 1) / 4 + 1
                                    // Caps ads at three inside the body. With eight blocks, MPU3
                                    // at index 7 is also lost because that is the last block.
                                    if (adSlot < 5) {
                                        uiState.resource.data?.adUnitFor("MPU$adSlot")?.let { AdBannerView(it) }
                                    }
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(10.dp))

                    // Recommendation articles render only after the delayed fetch has filled
                    // taboolaViewModel.articles.
                    taboolaViewModel?.articles?.forEach { article ->
                        Box {
                            Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
                                ArticleImage(article.thumbnailUrl)
                                Spacer(Modifier.height(5.dp))
                                ArticleTitle(article.title)
                                ArticleTitle(article.description)
                                ArticleTitle(article.branding)
                            }
                            // An overlay sized to the article card so a tap anywhere on it opens
                            // article.url with an ACTION_VIEW intent.
                            Box(
                                Modifier
                                    .matchParentSize()
                                    .clickable {
                                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(article.url)))
                                    }
                            )
                        }
                    }

                    // The legal notice shows when either the category's top hierarchy or its own
                    // slug equals "ntvpara".
                    if (uiState.resource.data?.category?.topHierarchy == "ntvpara" ||
                        uiState.resource.data?.category?.slug == "ntvpara"
                    ) {
                        Column {
                            Text(
                                text = "YASAL UYARI",
                                color = legalWarningColor,
                                style = typography.listItemSmallBold
                            )
                            Text(
                                text = "Bu sitede bulunan i\u00e7erik, tavsiye ve yorumlar hi\u00e7bir surette yat\u0131r\u0131m dan\u0131\u015fmanl\u0131\u011f\u0131 olarak de\u011ferlendirilmemelidir. Yat\u0131r\u0131m dan\u0131\u015fmanl\u0131\u011f\u0131 hizmeti, \u00fc\u00e7\u00fcnc\u00fc ki\u015fi yat\u0131r\u0131m \u015firketleri taraf\u0131ndan ki\u015fiye \u00f6zel sunulmal\u0131d\u0131r. Bu sitede yer alan ve hi\u00e7bir \u015fekilde y\u00f6nlendirici nitelikte olmayan i\u00e7erik, yorum ve tavsiyeler genel nitelikte bilgi vermeyi ama\u00e7lamakta olup bu kapsamda s\u00f6z konusu tavsiyelerin, m\u00fc\u015fterilerin ve di\u011fer yat\u0131r\u0131mc\u0131lar\u0131n al\u0131m sat\u0131m kararlar\u0131n\u0131 destekleyebilecek yeterli bilgileri kapsamayabilece\u011fini; mali durumunuzla birlikte de\u011ferlendirildi\u011finde, risk ve tahmin etti\u011finiz getiri tercihlerinizle uygun olmayabilece\u011fini ve bu nedenle, sadece burada yer alan bilgilere dayan\u0131larak yat\u0131r\u0131m karar\u0131 verilmesinin beklentilerinize uygun sonu\u00e7lar do\u011furmayabilece\u011fini \u00f6nemle hat\u0131rlatmak isteriz. Burada yer alan bilgiler Matriks Finansal Teknolojiler A.\u015e taraf\u0131ndan ve genel bilgilendirme amac\u0131 ile haz\u0131rlanmaktad\u0131r. Yat\u0131r\u0131m dan\u0131\u015fmanl\u0131\u011f\u0131 hizmetleri; arac\u0131 kurumlar, portf\u00f6y y\u00f6netim \u015firketleri, mevduat kabul etmeyen bankalar ile m\u00fc\u015fteri aras\u0131nda imzalanacak s\u00f6zle\u015fmeler \u00e7er\u00e7evesinde sunulmal\u0131d\u0131r. Bu sayfalarda yer alan \u00e7e\u015fitli tavsiye, bilgi ve g\u00f6r\u00fc\u015flere dayan\u0131larak yap\u0131lacak ileriye d\u00f6n\u00fck yat\u0131r\u0131mlar ve ticari i\u015flemlerin sonu\u00e7lar\u0131ndan ya da ortaya \u00e7\u0131kabilecek zararlardan \u00d6rnek Medya \u015eirketi sorumlu tutulamaz.",
                                color = MaterialTheme.colorScheme.primary,
                                style = typography.listItemSmall
                            )
                        }
                    }
                    // Bottom spacing so the last content is not hidden behind the centred bottom
                    // navigation drawn as the floating action button.
                    Spacer(Modifier.height(100.dp))
                }
            }
        } else {
            LoadingView()
        }
    }

    // Back closes the innermost layer first: the image viewer, then the full-screen video, and
    // only then the screen itself.
    BackHandler {
        when {
            showImageViewer -> showImageViewer = false
            // In landscape the activity is forced back to portrait before the player is hidden;
            // the cast to Activity does nothing if the context is not one.
            showVideo -> {
                if (isLandscape) {
                    (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                showVideo = false
            }
            else -> {
                // Hiding the blocks before going back means a later return has to wait for the
                // next Success emission to show them again.
                showBlocks = false
                router.goBack()
            }
        }
    }

    // A full-size background layer emitted ahead of the Scaffold.
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    )

    // The bottom navigation is placed in the centred floating action button slot, so it floats
    // over the scrolling body.
    Scaffold(
        topBar = { topAppBarContent() },
        snackbarHost = { snackbarContent() },
        floatingActionButton = { bottomNavigationContent() },
        floatingActionButtonPosition = FabPosition.Center
    ) { innerPadding ->
        screenBody(innerPadding)
    }

    // Drawn after the Scaffold, the viewer lies over the screen; it shows the list and start index
    // set by the last image tap.
    if (showImageViewer) {
        ImageViewer(imageList.value, imageIndex.intValue) { showImageViewer = false }
    }

    // Fields are read from videoPlayerState, which every video tap handler sets before showVideo
    // becomes true.
    if (showVideo) {
        VideoPlayerScreen(
            player,
            videoPlayerState.value?.referenceId,
            videoPlayerState.value?.publisherId,
            videoPlayerState.value?.isLive,
            videoPlayerState.value?.position,
            videoPlayerState.value?.videoUrl,
            videoPlayerState.value?.streamUrl,
            uiState.resource.data?.category?.slug,
            uiState.resource.data?.videoTags
        ) { _ ->
            videoPlayerState.value = null
            // Closing clears the saved state as well as the flag, so the next tap starts from a
            // fresh VideoDetailState.
            showVideo = false
        }
    }
}
