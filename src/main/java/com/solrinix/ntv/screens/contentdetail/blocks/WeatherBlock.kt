/*
 * Renders a weather widget as a header line followed by a horizontally scrolling row of per-day
 * forecast cards. WeatherBlock builds the header from the widget's city and forecast count, then
 * hands each forecast entry to WeatherItem. WeatherItem parses the entry's date string against
 * several formats and reduces it to a Europe/Istanbul calendar day. It turns that day into a
 * relative Turkish label, then shows the icon loaded through Coil, the description and the max and
 * min temperatures. Missing fields render as empty text instead of removing parts of the card.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrinix.ntv.data.remote.apimodel.content.ApiWeatherWidget
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenuWeather
import com.solrinix.ntv.ui.theme.typography
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import com.solrinix.ntv.ui.theme.menuSubItem
import com.solrinix.ntv.ui.theme.menuWeatherMaxTemp
import com.solrinix.ntv.ui.theme.menuWeatherMinTemp
import com.solrinix.ntv.ui.theme.listItemLargeBold
import colors.MinTemperatureColor
import dimens.Dimens

@Composable
fun WeatherBlock(widget: ApiWeatherWidget) {
    // When the forecast list is null the header still states a count of 1, while the row below
    // shows no cards.
    val weatherCount = widget.weatherForecast?.size ?: 1
    val cityName = widget.city?.capitalize(ComposeLocale.current)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "$cityName için $weatherCount günlük hava durumu",
            modifier = Modifier.padding(bottom = 10.dp),
            color = MaterialTheme.colorScheme.primary,
            style = typography.listItemLargeBold
        )
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each forecast becomes its own lazy item holding a card and a divider, and a null
            // list yields an empty row.
            widget.weatherForecast?.forEach { weather ->
                item {
                    WeatherItem(weather)
                    VerticalDivider()
                }
            }
        }
    }
}

@Composable
fun WeatherItem(weather: ApiMenuWeather?) {
    val context = LocalContext.current
    // The fixed 140 dp width gives every card in the row the same width whatever the length of its
    // text.
    Column(
        modifier = Modifier
            .width(140.dp)
            .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(Dimens.cornerRadius))
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Stays null when the date is missing or no formatter matches, which leaves the day label
        // empty.
        var formattedDate: String? = null
        weather?.date?.let { dateString ->
            val zoneIstanbul = ZoneId.of("Europe/Istanbul")
            val turkishLocale = Locale.forLanguageTag("tr-TR")

            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", turkishLocale)

            // Order matters: offset and instant strings are tried first and shifted to Istanbul
            // time, while the plain pattern is read as local time with no zone conversion.
            val patterns = listOf(
                DateTimeFormatter.ISO_OFFSET_DATE_TIME,
                DateTimeFormatter.ISO_INSTANT,
                formatter
            )

            var parsedDateTime: LocalDateTime? = null

            for (currentFormatter in patterns) {
                try {
                    // The when matches the current formatter by equality, so each branch uses the
                    // parse call that suits its format; a mismatch throws and the loop moves on to
                    // the next formatter.
                    parsedDateTime = when (currentFormatter) {
                        DateTimeFormatter.ISO_OFFSET_DATE_TIME -> {
                            ZonedDateTime.parse(dateString, currentFormatter)
                                .withZoneSameInstant(zoneIstanbul)
                                .toLocalDateTime()
                        }

                        DateTimeFormatter.ISO_INSTANT -> {
                            LocalDateTime.ofInstant(Instant.parse(dateString), zoneIstanbul)
                        }

                        formatter -> {
                            LocalDateTime.parse(dateString, formatter)
                        }

                        else -> null
                    }
                    // Stops at the first formatter that parses successfully.
                    if (parsedDateTime != null) {
                        break
                    }
                } catch (_: DateTimeParseException) {
                    // Bu format eşleşmedi, bir sonrakini dene
                }
            }


            if (parsedDateTime != null) {
                val parsedDate = parsedDateTime.toLocalDate()
                val today = LocalDate.now(zoneIstanbul)
                // Compares calendar days in Istanbul, so a forecast two days ahead gives 2 and
                // falls through to the weekday name, as does any past date with a negative
                // difference.
                val daysDifference = ChronoUnit.DAYS.between(today, parsedDate)

                formattedDate = when (daysDifference) {
                    0L -> "Bugün"
                    1L -> "Yarın"
                    else -> parsedDateTime.dayOfWeek
                        .getDisplayName(TextStyle.FULL, turkishLocale)
                        .replaceFirstChar {
                            // Titlecasing with the Turkish locale capitalises a lowercase first
                            // letter, mapping i to dotted İ as Turkish casing rules require.
                            if (it.isLowerCase()) it.titlecase(turkishLocale) else it.toString()
                        }
                }
            }
        }
        Text(
            text = formattedDate ?: "",
            color = MaterialTheme.colorScheme.primary,
            style = typography.menuSubItem
        )
        // Loads the icon asynchronously with a crossfade into a fixed 70 dp box, scaled to fit
        // without cropping.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(weather?.iconUrl)
                .crossfade(true)
                .build(),
            contentDescription = "Weather Image",
            modifier = Modifier.size(70.dp),
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center
        )
        // Setting both minLines and maxLines to 3 keeps every description block the same height,
        // so the temperatures line up across cards.
        Text(
            text = weather?.weatherType?.description ?: "",

            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.primary,
            maxLines = 3,
            minLines = 3,
            style = typography.menuSubItem
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The degree sign is appended even when the temperature is null, which leaves a bare
            // "°".
            Text(
                text = (weather?.maxTemperature?.toString() ?: "") + "°",
                color = MaterialTheme.colorScheme.primary,
                style = typography.menuWeatherMaxTemp
            )
            Text(
                text = (weather?.minTemperature?.toString() ?: "") + "°",
                color = MinTemperatureColor,
                style = typography.menuWeatherMinTemp
            )
        }
    }
}
