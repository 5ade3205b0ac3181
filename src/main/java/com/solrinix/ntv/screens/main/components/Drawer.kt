/*
 * Builds the main screen's navigation drawer: a header with settings and close buttons, then a
 * lazy list holding a weather row, a currency row and the expandable menu tree. DrawerContent owns
 * the drawer-wide state. It reads the selected city slug from DrawerViewModel, picks the weather
 * entry for that city dated today, and opens CityPickerBottomSheet, whose choice goes back through
 * the view model. Menu rows come from ParentDrawerItem, which reveals its children as DrawerItem
 * rows; both launch a drawer-closing coroutine and then navigate through the Router. Currency
 * entries flow from the caller into one CurrencyWidgetItem each.
 */
package com.solrinix.ntv.screens.main.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import colors.MinTemperatureColor
import com.solrinix.ntv.AppResources
import com.solrinix.ntv.data.local.model.menu.MenuItem
import com.solrinix.ntv.data.remote.apimodel.content.ApiCurrencyWidgetBlock
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenuWeather
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.theme.menuMainItem
import com.solrinix.ntv.ui.theme.menuParaWidgetChange
import com.solrinix.ntv.ui.theme.menuParaWidgetTitle
import com.solrinix.ntv.ui.theme.menuSubItem
import com.solrinix.ntv.ui.theme.menuWeatherMaxTemp
import com.solrinix.ntv.ui.theme.menuWeatherMinTemp
import formatting.formatDecimal
import formatting.roundDecimal
import kotlinx.coroutines.launch
import com.solrinix.ntv.navigation.navigate
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import com.solrinix.ntv.ui.theme.typography
import palette.NegativeChangeColor
import palette.PositiveChangeColor

/**
 * Shows a searchable sheet of cities. It keeps only the query text itself and reports a pick or a
 * dismissal to the caller, which decides when the sheet goes away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CityPickerBottomSheet(
    cities : List<ApiMenuWeather>,
    onDismiss : () -> Unit,
    onSelect : (ApiMenuWeather) -> Unit,
) {
    // With skipPartiallyExpanded set to false, the sheet can rest at a partly expanded height
    // before it is dragged fully open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    var query by remember { mutableStateOf("") }

    // Recomputed only when the query or the city list changes. A blank query, whether empty or
    // spaces only, shows every city. Otherwise the location name must contain the query, ignoring
    // case, so "ANK" matches "Ankara". Cities with no name never match a non-blank query.
    val filtered = remember(query, cities) {
        if (query.isBlank()) cities
        else cities.filter { it.location?.name?.contains(query, ignoreCase = true) == true }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        // With active fixed at true, the bar stays expanded and the result list always shows under
        // the field. Because onActiveChange ignores its argument, the bar cannot be collapsed from
        // here.
        SearchBar(
            query = query,
            onQueryChange = { query = it },
            onSearch = { /* query zaten state'te filtreleniyor */ },
            active = true,
            onActiveChange = { /* expand/collapse gerekiyorsa */ },
            placeholder = ComposableSingletonsDrawer.citySearchPlaceholder,
            colors = SearchBarDefaults.colors(
                containerColor = MaterialTheme.colorScheme.secondary,
            )
        ) {
            LazyColumn {
                // Each row shows the location name as the headline and the country name below it,
                // with blank text when either is null.
                items(filtered) { city ->
                    ListItem(
                        headlineContent = { Text(city.location?.name ?: "") },
                        supportingContent = { Text(city.location?.country?.name ?: "") },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The sheet does not close itself; hiding it is left to the
                                // caller's onSelect.
                                onSelect(city)
                            }
                            .padding(horizontal = 8.dp, vertical = 6.dp)
                    )
                    Divider()
                }
            }
        }
    }
}

/**
 * Takes the drawer state and router from the caller so that every menu row can close the drawer
 * and navigate. The view model defaults to the Hilt-provided instance for the current navigation
 * entry.
 */
@Composable
fun DrawerContent(
    drawerState: DrawerState,
    menuItems: List<MenuItem>?,
    currencyWidget: List<ApiCurrencyWidgetBlock.MarketData>,
    weather: List<ApiMenuWeather>,
    router: Router,
    model: DrawerViewModel = hiltViewModel(),
) {
    // This scope is tied to this composition, so drawer-closing coroutines started from the header
    // buttons are cancelled if the drawer content leaves composition.
    val scope = rememberCoroutineScope()
    // Shared by the weather widget's change-city callback and the sheet at the bottom of the Box;
    // it is held as a MutableState and read through .value.
    val showCityPicker = remember { mutableStateOf(false) }
    // Holds the slug of the chosen city; a new value from the view model recomposes the drawer and
    // changes which weather entry is shown.
    val selectedCity by model.selectedCity.collectAsState()

    // Keeps the first entry for each location slug, so a city listed for several days appears only
    // once in the picker. Entries whose slug is null all collapse into a single entry.
    val uniqueWeather = remember(weather) {
        weather.filterNotNull().distinctBy { it.location?.slug }
    }

    Box(
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.Start
        ) {
            // The Box stacks the centered logo and the full-width button row in the same area, so
            // the logo sits between the settings and close buttons.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 30.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = AppResources.ic_ntv),
                    contentDescription = "logo",
                    modifier = Modifier
                        .height(35.dp),
                    tint = Color.Unspecified
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // launch returns at once, so goSettings runs without waiting for the drawer to
                    // finish closing.
                    IconButton(onClick = {
                        scope.launch {
                            // close() is a suspend function that runs the drawer animation, so it
                            // is launched in the composition scope.
                            DrawerSettingsButtonClose(drawerState)
                        }
                        router.goSettings()
                    }, content = ComposableSingletonsDrawer.settingsIcon)
                    IconButton(onClick = {
                        scope.launch {
                            DrawerCloseButtonClose(drawerState)
                        }
                    }, content = ComposableSingletonsDrawer.closeIcon)
                }
            }

            LazyColumn {
                // The weather lookup below runs inside this item and is not remembered, so it is
                // repeated each time this item recomposes.
                item {
                    // The selected city's entry counts only if its date falls on today in Istanbul time
                    val currentMenuWeather = weather.firstOrNull { menuWeather ->
                        menuWeather.location?.slug == selectedCity && menuWeather.date?.let { date ->
                            val zone = ZoneId.of("Europe/Istanbul")

                            // Zone-less text with a space between date and time is read with this
                            // pattern and taken as Istanbul wall-clock time.
                            val legacyFormat =
                                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale("tr", "TR"))

                            // The formatters are tried in this order, and the first one that
                            // yields a non-null result wins.
                            val formats = listOf(
                                DateTimeFormatter.ISO_OFFSET_DATE_TIME,
                                DateTimeFormatter.ISO_INSTANT,
                                DateTimeFormatter.ISO_DATE_TIME,
                                DateTimeFormatter.ISO_LOCAL_DATE_TIME,
                                legacyFormat
                            )

                            // For example, an offset timestamp of 23:30 at +00:00 becomes 02:30
                            // the next day in Istanbul at UTC+3, so it counts as the following
                            // day. The zone-less forms get no such shift.
                            val localDateTime = formats.firstNotNullOfOrNull { pattern ->
                                try {
                                    when (pattern) {
                                        DateTimeFormatter.ISO_OFFSET_DATE_TIME -> {
                                            ZonedDateTime.parse(date, pattern)
                                                .withZoneSameInstant(zone)
                                                .toLocalDateTime()
                                        }
                                        // Instant.parse reads a UTC instant such as one ending in
                                        // Z and shifts it into Istanbul time, like the offset
                                        // case.
                                        DateTimeFormatter.ISO_INSTANT -> {
                                            LocalDateTime.ofInstant(Instant.parse(date), zone)
                                        }
                                        // Both this branch and the legacy one keep the parsed time
                                        // as it stands, with no zone conversion.
                                        DateTimeFormatter.ISO_LOCAL_DATE_TIME -> {
                                            LocalDateTime.parse(date, pattern)
                                        }
                                        legacyFormat -> {
                                            LocalDateTime.parse(date, pattern)
                                        }
                                        else -> null
                                    }
                                } catch (e: DateTimeParseException) {
                                    // A failed parse gives null so the next formatter is tried.
                                    // Only DateTimeParseException is caught, and if every
                                    // formatter fails, the entry does not count as today.
                                    null
                                }
                            }

                            // Today is taken in the Istanbul zone, not the device's zone.
                            localDateTime != null && localDateTime.toLocalDate() == LocalDate.now(zone)
                        } == true
                    }

                    // When no entry matches, null is passed and the widget shows blank texts.
                    DrawerWeatherWidget(
                        weather = currentMenuWeather,
                        onChangeCity = { showCityPicker.value = true }
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 15.dp),
                        color = MaterialTheme.colorScheme.primary.copy(0.2f)
                    )
                }
                item {
                    DrawerCurrencyWidget(dataList = currencyWidget)
                }
                // A null menu list adds no rows. Each top-level entry becomes its own lazy item,
                // carrying its own expanded state.
                menuItems?.forEach { menuItem ->
                    item {
                        ParentDrawerItem(drawerState, menuItem, router)
                    }
                }
                item(content = ComposableSingletonsDrawer.menuBottomSpacer)
            }
        }

        // The sheet exists only while the flag is true. Both dismissing and picking set the flag
        // back to false, which removes the sheet from composition.
        if (showCityPicker.value) {
            CityPickerBottomSheet(
                cities = uniqueWeather, // Drawer'da topladığın lokasyonlar
                onDismiss = { showCityPicker.value = false },
                onSelect = {
                    model.setSelectedCity(it.location?.slug)
                    showCityPicker.value = false
                }
            )
        }
    }
}

/**
 * Renders one weather entry, or blanks when it is null. Its only interaction is the change-city
 * text, which just forwards the tap to onChangeCity.
 */
@Composable
fun DrawerWeatherWidget(weather: ApiMenuWeather?, onChangeCity: () -> Unit) {
    val context = LocalContext.current
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.tertiary)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads the icon from iconUrl, and crossfade fades the image in once it arrives.
        AsyncImage(
            modifier = Modifier.size(40.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            model = ImageRequest.Builder(context)
                .data(weather?.iconUrl)
                .crossfade(true)
                .build(),
            contentDescription = "Weather Image"
        )

        Text(
            text = weather?.location?.name ?: "",
            style = typography.menuSubItem,
            modifier = Modifier,
            color = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(20.dp))
        // A missing temperature leaves just the degree sign; a value of 12 prints "12°".
        Text(
            text = (weather?.minTemperature?.toString() ?: "") + "°",
            style = typography.menuWeatherMinTemp,
            color = MinTemperatureColor
        )
        Text(
            text = (weather?.maxTemperature?.toString() ?: "") + "°",
            style = typography.menuWeatherMaxTemp,
            color = MaterialTheme.colorScheme.primary
        )
        // The weighted spacer takes the leftover width, pushing the change-city text to the row's
        // end.
        Spacer(Modifier.weight(1f))
        Text(
            text = "Şehri Değiştir",
            style = typography.menuParaWidgetChange,
            modifier = Modifier
                .clickable(role = Role.Button, onClick = onChangeCity),
            color = MaterialTheme.colorScheme.primary,
        )
    }
}

/**
 * Adds one item per market entry, spread across the row by SpaceBetween. An empty list leaves an
 * empty padded strip.
 */
@Composable
fun DrawerCurrencyWidget(dataList: List<ApiCurrencyWidgetBlock.MarketData>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.tertiary)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        dataList.forEach { data ->
            CurrencyWidgetItem(data = data, modifier = Modifier)
        }
    }
}

@Composable
fun CurrencyWidgetItem(
    modifier: Modifier,
    data: ApiCurrencyWidgetBlock.MarketData?,
) {
    // The change is rounded once here, and that value drives the arrow's visibility, the
    // percentage text and its color.
    val percentChange = data?.changePercent?.roundDecimal()
    Column(modifier = modifier) {
        Text(
            text = data?.symbol?.name ?: "",
            style = typography.menuParaWidgetTitle,
            color = MaterialTheme.colorScheme.primary
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = data?.last?.formatDecimal() ?: "",
                style = typography.menuMainItem,
                color = MaterialTheme.colorScheme.primary
            )
            // The arrow is hidden only when the rounded change equals 0.0. Its direction is chosen
            // from the unrounded changePercent.
            if (percentChange != 0.0) {
                val calculatedPercent = data?.changePercent ?: 0.0
                Image(
                    painter = painterResource(
                        id = if (calculatedPercent > 0.0) AppResources.ic_up_circle else AppResources.ic_down_circle

                    ),
                    modifier = Modifier.size(15.dp),
                    contentDescription = null
                )
            }
        }

        // A null change renders as just "% ".
        Text(
            text = "% ${percentChange?.formatDecimal() ?: ""}",
            style = typography.menuParaWidgetChange,
            color = when {
                // A null or zero change uses the theme's primary color. Only a strictly positive
                // or strictly negative rounded change gets a change color.
                percentChange == null -> MaterialTheme.colorScheme.primary
                percentChange > 0.0 -> PositiveChangeColor
                percentChange < 0.0 -> NegativeChangeColor
                else -> MaterialTheme.colorScheme.primary
            }
        )
    }
}

/**
 * Renders one top-level menu row with an optional expand arrow, followed by an animated list of
 * its children.
 */
@Composable
fun ParentDrawerItem(
    drawerState: DrawerState,
    category: MenuItem,
    router: Router
) {
    val scope = rememberCoroutineScope()
    // Each parent row keeps its own flag and starts collapsed.
    var expanded by remember { mutableStateOf(false) }

    HorizontalDivider(
        color = MaterialTheme.colorScheme.tertiary
    )
    NavigationDrawerItem(
        modifier = Modifier,
        label = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arrow appears only when children is non-null and non-empty; otherwise the
                // row has no way to expand.
                if (category.children?.isEmpty() == false) {
                    Icon(
                        painter = painterResource(
                            id = if (expanded) AppResources.ic_arrow_up else AppResources.ic_arrow_down
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(30.dp)
                            .clickable {
                                // Taps on the arrow are handled by the icon's own clickable and
                                // toggle the children. Taps elsewhere on the row reach onClick and
                                // navigate.
                                expanded = !expanded
                            }
                            .padding(5.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
                Text(
                    text = category.title ?: "",
                    style = typography.menuMainItem,
                    color = MaterialTheme.colorScheme.primary
                )
            }
        },
        selected = false,
        onClick = {
            scope.launch {
                // The close runs in a launched coroutine, so router.navigate is called
                // immediately, not after the drawer animation ends.
                ParentDrawerItemClose(drawerState)
            }
            router.navigate(category)
        }
    )
    val density = LocalDensity.current
    AnimatedVisibility(
        modifier = Modifier,
        visible = expanded,
        enter = slideInVertically {
            // Density converts the offset to pixels, so children start 40dp above their resting
            // place and slide down. At density 2.0 the offset is -80 px.
            with(density) { -40.dp.roundToPx() }
        } + expandVertically(
            expandFrom = Alignment.Top
        ) + fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut(),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Children are drawn with DrawerItem, which renders only its own title, so deeper
            // levels of the menu tree are not shown.
            category.children?.forEach {
                DrawerItem(
                    drawerState,
                    it,
                    router
                )
            }
        }
    }
}

/**
 * Renders one child menu row, indented and on the tertiary background, that closes the drawer and
 * navigates to its MenuItem.
 */
@Composable
fun DrawerItem(
    drawerState: DrawerState,
    category: MenuItem,
    router: Router
) {
    val scope = rememberCoroutineScope()

    NavigationDrawerItem(
        label = {
            Text(
                text = category.title ?: "",
                style = typography.menuSubItem,
                modifier = Modifier.padding(start = 20.dp),
                color = MaterialTheme.colorScheme.primary
            )
        },
        selected = false,
        onClick = {
            scope.launch {
                // As with the parent row, the drawer starts closing in the background while
                // navigation proceeds at once.
                DrawerItemClose(drawerState)
            }
            router.navigate(category)
        },
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.tertiary
            ),
    )
}
