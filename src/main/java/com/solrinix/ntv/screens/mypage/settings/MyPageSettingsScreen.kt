/*
 * Renders a settings screen where the user picks favourite categories from a searchable, two-level
 * list and saves the picks. MyPageSettingsScreen reads state from MyPageSettingsViewModel and
 * shows its snackbar messages. It passes the categories and current picks down to
 * MyPageCategorySelection, and sends each toggle back to the view model. MyPageCategorySelection
 * filters by the search text and groups children under their parents. Each group is drawn by
 * CategoryItem, which uses SubCategoryItem and MyPageFollowButton. A row shows as followed when
 * some MyPageItem id equals the category slug, so the view model's selection list is the only
 * source of follow state.
 */
package com.solrinix.ntv.screens.mypage.settings

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.solrinix.ntv.R
import com.solrinix.ntv.data.local.database.mypage.MyPageItem
import com.solrinix.ntv.data.remote.apimodel.content.ApiCategory
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.components.SearchBar
import com.solrinix.ntv.ui.theme.favoriteFollowText
import com.solrinix.ntv.ui.theme.favoriteSubTitle
import com.solrinix.ntv.ui.theme.menuMainItem
import com.solrinix.ntv.ui.theme.menuSubItem
import com.solrinix.ntv.ui.theme.title
import com.solrinix.ntv.ui.theme.typography
import palette.AccentColor
import palette.contentInfoColor

/**
 * The scaffold's content padding is not used here; the content pads itself with system-bar insets
 * and a fixed 60 dp top offset instead.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun MyPageSettingsScreen(router: Router, viewModel: MyPageSettingsViewModel) {
    // Collection pauses while the lifecycle is below started, so state changes made in the
    // background show up on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackBarHostState = remember {
        SnackbarHostState()
    }

    // The effect restarts only when the message value changes, so the same text set twice in a row
    // is not shown again, and a null message shows nothing.
    LaunchedEffect(uiState.snackBarMessage) {
        uiState.snackBarMessage?.let { message ->
            snackBarHostState.showSnackbar(message)
        }
    }

    Scaffold(
        topBar = ComposableSingletonsMyPageSettingsScreenKt.topAppBarLambda,
        snackbarHost = { SnackbarHost(hostState = snackBarHostState) }) {
        // Apply calls setMyPageState before router.goBack, so the view model handles the selection
        // before the screen is left. Toggles with a null category are dropped before they reach
        // the view model.
        MyPageCategorySelection(
            modifier = Modifier
                .navigationBarsPadding()
                .statusBarsPadding()
                .systemBarsPadding()
                .padding(top = 60.dp),
            initialCategories = uiState.selectedCategories,
            categories = uiState.favorites,
            onApplyFavoriteCategories = {
                viewModel.setMyPageState()
                router.goBack()
            },
            onToggleCategory = { category ->
                category?.let { viewModel.toggleCategorySelection(it) }
            },
        )
    }
}

/**
 * Stateless apart from the search text: selection lives in the caller, and every tap goes out
 * through onToggleCategory.
 */
@Composable
fun MyPageCategorySelection(
    modifier: Modifier,
    initialCategories: List<MyPageItem?>,
    categories: List<ApiCategory?>?,
    onApplyFavoriteCategories: () -> Unit = {},
    onToggleCategory: (ApiCategory?) -> Unit,
) {

    // Search text is held locally and is lost when this composable leaves composition.
    val query = remember { mutableStateOf(TextFieldValue("")) }
    // Recomputed only when the text or the categories list changes. For example, the query "ball"
    // keeps titles "Football" and "Basketball", ignoring case. Entries with a null title never
    // match, and a blank query returns the list as given, null included.
    val filteredCategories = remember(query.value.text, categories) {
        when {
            query.value.text.isBlank() -> categories
            else -> categories?.filter { it?.title?.contains(query.value.text, ignoreCase = true) == true }
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(bottom = 50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.tertiary)
                    .padding(horizontal = 10.dp, vertical = 20.dp)
            ) {
                Text(
                    "Favori Kategorilerini Seç",
                    color = MaterialTheme.colorScheme.primary,
                    style = typography.title
                )
                Text(
                    text = "Favori kategorilerinizden haberler ve güncellemeler alın.",
                    color = contentInfoColor,
                    style = typography.favoriteSubTitle
                )
            }
            SearchBar(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth()
                    .height(40.dp),
                value = query.value,
                onValueChange = { query.value = it }
            )

            // Worked case: for [News, Sports with parent News] and a blank query, there is one
            // row, News, with Sports under it. With the query "sport", News is filtered out, so
            // Sports becomes its own row with no children.
            LazyColumn {
                // Each filtered entry whose parent is not also listed becomes its own row, and a
                // null list gives no rows.
                items(filteredCategories.orEmpty().filter { entry ->
                    entry?.parent == null || filteredCategories?.none { it?.slug == entry?.parent?.slug } == true
                }) { category ->
                    // Children are taken from the filtered list, matched by their parent's slug
                    val subCategories = filteredCategories?.filter { it?.parent?.slug == category?.slug }
                    // The full selection list is passed, not a filtered one, so follow state stays
                    // correct whatever the search shows.
                    CategoryItem(
                        myPageItems = initialCategories,
                        category = category,
                        subCategories = subCategories,
                        onToggleCategory = { onToggleCategory(it) },
                    )
                }
            }
        }

        // The button is drawn over the list at the bottom of the box. The column's 50 dp bottom
        // padding keeps that strip clear of list rows.
        Button(
            onClick = { onApplyFavoriteCategories() },
            modifier = Modifier.align(Alignment.BottomCenter),
            colors = ButtonDefaults.buttonColors(
                containerColor = AccentColor,
                contentColor = Color.White,
            )
        ) {
            Text(text = "Uygula")
        }
    }
}

/**
 * Draws one parent row and, below it, its children. expanded starts as true, so groups open
 * showing their children. Tapping the row toggles expansion when there are children, and toggles
 * follow otherwise. The follow button always toggles follow.
 */
@Composable
fun CategoryItem(
    myPageItems: List<MyPageItem?> = listOf(),
    category: ApiCategory?,
    subCategories: List<ApiCategory?>?,
    onSelect: () -> Unit = {},
    onToggleCategory: (ApiCategory?) -> Unit = {},
) {
    // Expansion is remembered per item composition and is not reported to the caller.
    val expanded = remember { mutableStateOf(true) }
    HorizontalDivider()
    NavigationDrawerItem(
        label = {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arrow appears only for rows with children: up while expanded, down while
                // collapsed.
                if (!subCategories.isNullOrEmpty()) {
                    Icon(
                        painter = painterResource(
                            if (expanded.value) {
                                R.drawable.ic_arrow_up
                            } else {
                                R.drawable.ic_arrow_down
                            }
                        ),
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
                Text(
                    text = category?.title.orEmpty(),
                    color = MaterialTheme.colorScheme.primary,
                    style = typography.menuMainItem
                )
                // The weighted spacer pushes the follow button to the row's end, whatever the
                // title's length.
                Spacer(modifier = Modifier.weight(1f))
                // Followed when any selection id equals this category's slug. A null category is
                // compared as a null slug, so it matches selections whose id is null.
                MyPageFollowButton(
                    followed = myPageItems.any { it?.id == category?.slug },
                    onSelect = { onToggleCategory(category) })
            }
        },
        selected = false,
        onClick = {
            if (subCategories?.isNotEmpty() == true) {
                expanded.value = !expanded.value
            } else {
                onToggleCategory(category)
            }
        }
    )

    val density = LocalDensity.current
    // Children are shown only when the row is expanded and there is at least one child, so an
    // empty list never opens an empty panel.
    val canShowChildren = expanded.value && !subCategories.isNullOrEmpty()

    // On enter, the panel slides in from half its own height, expands from the top and fades up
    // from 0.3 alpha. On exit, it slides, shrinks and fades out fully.
    AnimatedVisibility(
        visible = canShowChildren,
        enter =
        slideInVertically(initialOffsetY = { with(density) { it / 2 } }) +
                expandVertically(expandFrom = Alignment.Top) +
                fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut(targetAlpha = 0f)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null children are skipped, and each child's follow state is matched by slug in the
            // same way as the parent's.
            subCategories?.forEach { subCategory ->
                if (subCategory != null) {
                    SubCategoryItem(
                        followed = myPageItems.any { it?.id == subCategory.slug },
                        category = subCategory,
                        onSelect = {
                            onToggleCategory(subCategory)
                        },
                    )
                }
            }
        }
    }
}

/**
 * A tap anywhere on the row and a tap on its follow button both call onSelect, so both toggle
 * follow. The 20 dp start inset on the title and the tertiary background set children apart from
 * parent rows.
 */
@Composable
fun SubCategoryItem(
    followed: Boolean,
    category: ApiCategory?,
    onSelect: () -> Unit,
) {
    NavigationDrawerItem(
        label = {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = category?.title.orEmpty(), modifier = Modifier.padding(start = 20.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = typography.menuSubItem
                )
                MyPageFollowButton(followed = followed, onSelect = { onSelect() })
            }
        },
        selected = false,
        onClick = { onSelect() },
        modifier = Modifier.background(MaterialTheme.colorScheme.tertiary)
    )
}

/**
 * Swaps the colours by state: followed uses a primary fill with secondary content, and unfollowed
 * the reverse. The icon and the label each switch their drawable or text to match.
 */
@Composable
fun MyPageFollowButton(followed: Boolean, onSelect: () -> Unit) {
    // The fixed 30 dp height and zero vertical padding keep the button within a list row's height.
    Button(
        onClick = { onSelect() },
        modifier = Modifier.height(30.dp),
        border = ButtonDefaults.outlinedButtonBorder(enabled = true),
        contentPadding = PaddingValues(start = 6.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (followed) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.secondary
            },
            contentColor = if (followed) {
                MaterialTheme.colorScheme.secondary
            } else {
                MaterialTheme.colorScheme.primary
            },
        )
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon tint repeats the button's content colour, so it stays readable against
            // either fill.
            Icon(
                painter = painterResource(
                    if (followed) {
                        R.drawable.ic_follow_done
                    } else {
                        R.drawable.ic_follow
                    }
                ), contentDescription = "",
                tint = if (followed) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    MaterialTheme.colorScheme.primary
                }
            )
            Text(
                text = if (followed) "Takip Ediliyor" else "Takip Et",
                modifier = Modifier,
                color = if (followed) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    MaterialTheme.colorScheme.primary
                },
                style = typography.favoriteFollowText
            )
        }
    }
}
