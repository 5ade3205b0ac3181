package com.solrinix.ntv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.ui.theme.typography
import palette.contentInfoColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import com.solrinix.ntv.ui.theme.search

/**
 * Placeholder text only; it shares the contentInfoColor colour with SearchIcon so both read as
 * one hint.
 */
@Composable
fun SearchText(
) = Text(
    text = "Arama yap",
    color = contentInfoColor,
    style = typography.search
)
/**
 * Decorative icon with a null description; only the height is fixed at 20 dp.
 */
@Composable
fun SearchIcon(
) = Icon(
    modifier = Modifier
        .height(20.dp),
    imageVector = Icons.Outlined.Search,
    contentDescription = null,
    tint = contentInfoColor
)

/**
 * One-line search field: the icon, then the typed text, or the "Arama yap" hint while it is empty.
 * Every edit goes to onValueChange; the field shows the value that the caller hands back.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
) = BasicTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    singleLine = true,
    textStyle = typography.search.copy(color = MaterialTheme.colorScheme.primary),
    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
    decorationBox = { innerTextField ->
        Row(
            Modifier
                .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(50))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SearchIcon()
            Box(contentAlignment = Alignment.CenterStart) {
                if (value.text.isEmpty()) SearchText()
                innerTextField()
            }
        }
    }
)
