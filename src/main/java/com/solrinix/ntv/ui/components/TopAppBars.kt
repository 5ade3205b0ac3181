/*
 * The screens' top bar, centred and drawn in the theme's background and primary colours, with a
 * back chevron drawn as a vector in code. The chevron is built the first time MenuOutline is read
 * and the stored vector is reused after that.
 */
package com.solrinix.ntv.ui.components

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.ui.theme.title
import com.solrinix.ntv.ui.theme.typography

// Built once on first use, then reused
private var _menuOutline: ImageVector? = null

/**
 * The first read builds the vector and stores it in _menuOutline, and later reads return that
 * stored vector.
 */
private val MenuOutline: ImageVector
    get() {
        if (_menuOutline != null) return _menuOutline!!
        // The 24×25 viewport matches the 24×25dp default size, so one path unit is one dp.
        _menuOutline = ImageVector.Builder(
            name = "Frame 2135",
            defaultWidth = 24.dp,
            defaultHeight = 25.dp,
            viewportWidth = 24f,
            viewportHeight = 25f
        ).apply {
            // The black stroke does not show as black, because Icon tints the vector with the
            // current content colour, which the top bar sets to the primary colour.
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 3f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f
            ) {
                // Three points form a left-pointing chevron: the tip at x = 8 and the arm ends at
                // x = 15.5, each 7.5 units above or below the tip at y = 12.739.
                moveTo(15.5f, 20.239f)
                lineTo(8f, 12.739f)
                lineTo(15.5f, 5.239f)
            }
        }.build()
        return _menuOutline!!
    }

@Composable
fun MenuIcon() =
    Icon(
        imageVector = MenuOutline,
        contentDescription = "Localized description"
    )

/**
 * The screens' top bar: the title in the middle, when there is one, and the back chevron, which
 * calls onBackClick, unless showBackButton is false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainTopAppBar(
    title: String? = null,
    showBackButton: Boolean = true,
    onBackClick: () -> Unit = {}
) = CenterAlignedTopAppBar(
    title = {
        title?.let { Text(it, style = typography.title, maxLines = 1, overflow = TextOverflow.Ellipsis) }
    },
    navigationIcon = {
        if (showBackButton) IconButton(onClick = onBackClick) { MenuIcon() }
    },
    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.background,
        titleContentColor = MaterialTheme.colorScheme.primary,
        navigationIconContentColor = MaterialTheme.colorScheme.primary
    )
)
