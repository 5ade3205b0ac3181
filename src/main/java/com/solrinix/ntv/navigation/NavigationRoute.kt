/*
 * Builds the app's four top-level tab routes, each a label, a route object and an icon, and lists
 * the route classes whose screens open full screen. Three tab icons are vector drawings built in
 * code when the list is initialized, unless TabBarIcons already holds them. The search tab uses
 * the stock outlined search icon. isFullScreen checks a route string against the full-screen class
 * names.
 */
package com.solrinix.ntv.navigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import icons.TabBarIcons
import timber.log.Timber
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search

// Tab icons are built on first use and cached on TabBarIcons
val topLevelRoutes: List<TopLevelRoute<out Any>> = listOf(
    TopLevelRoute(
        "Haberler",
        HomeScreenRoute.INSTANCE,
        TabBarIcons.home ?: ImageVector.Builder(
            name = "Home",
            defaultWidth = 25.dp,
            defaultHeight = 24.dp,
            viewportWidth = 25f,
            viewportHeight = 24f,
        ).apply {
            // Home icon in a 25 by 24 viewport: an outlined rounded square and two bars, all drawn
            // as 2-unit, round-capped black strokes.
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // Rounded square from x 3.75 to 21.75 and y 3 to 21. Each corner is a cubic curve
                // whose handles sit 1.105 from its ends, about 0.552 of the radius 2, which
                // approximates a quarter circle.
                moveTo(19.75f, 3f)
                horizontalLineTo(5.75f)
                curveTo(4.645f, 3f, 3.75f, 3.895f, 3.75f, 5f)
                verticalLineTo(19f)
                curveTo(3.75f, 20.105f, 4.645f, 21f, 5.75f, 21f)
                horizontalLineTo(19.75f)
                curveTo(20.855f, 21f, 21.75f, 20.105f, 21.75f, 19f)
                verticalLineTo(5f)
                curveTo(21.75f, 3.895f, 20.855f, 3f, 19.75f, 3f)
                close()
            }
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // Left bar, 3 units wide and 9 tall (y 7 to 16).
                moveTo(10.75f, 7f)
                horizontalLineTo(7.75f)
                verticalLineTo(16f)
                horizontalLineTo(10.75f)
                verticalLineTo(7f)
                close()
            }
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // Right bar, the same width but only 5 tall (y 7 to 12).
                moveTo(17.75f, 7f)
                horizontalLineTo(14.75f)
                verticalLineTo(12f)
                horizontalLineTo(17.75f)
                verticalLineTo(7f)
                close()
            }
        }.build().also { TabBarIcons.home = it },
    ),
    TopLevelRoute(
        "Benim Sayfam",
        MyPageScreenRoute.INSTANCE,
        TabBarIcons.profile ?: ImageVector.Builder(
            name = "Profile",
            defaultWidth = 25.dp,
            defaultHeight = 24.dp,
            viewportWidth = 25f,
            viewportHeight = 24f,
        ).apply {
            // Profile icon: a shoulder outline and a head circle, with the home icon's stroke
            // settings.
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // The shoulders are left open, with no close(), so no line is drawn along y 21.
                // Corners of radius 4 join y 15 to y 19.
                moveTo(20.25f, 21f)
                verticalLineTo(19f)
                curveTo(20.25f, 17.939f, 19.829f, 16.922f, 19.078f, 16.172f)
                curveTo(18.328f, 15.421f, 17.311f, 15f, 16.25f, 15f)
                horizontalLineTo(8.25f)
                curveTo(7.189f, 15f, 6.172f, 15.421f, 5.422f, 16.172f)
                curveTo(4.671f, 16.922f, 4.25f, 17.939f, 4.25f, 19f)
                verticalLineTo(21f)
            }
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // Circle of radius 4 centred at (12.25, 7), made of four cubic quarters with
                // handle length 2.209, about 0.552 of the radius.
                moveTo(12.25f, 11f)
                curveTo(14.459f, 11f, 16.25f, 9.209f, 16.25f, 7f)
                curveTo(16.25f, 4.791f, 14.459f, 3f, 12.25f, 3f)
                curveTo(10.041f, 3f, 8.25f, 4.791f, 8.25f, 7f)
                curveTo(8.25f, 9.209f, 10.041f, 11f, 12.25f, 11f)
                close()
            }
        }.build().also { TabBarIcons.profile = it },
    ),
    TopLevelRoute(
        "Canl\u0131 \u0130zle",
        LiveScreenRoute.INSTANCE,
        TabBarIcons.live ?: ImageVector.Builder(
            name = "Live",
            defaultWidth = 25.dp,
            defaultHeight = 24.dp,
            viewportWidth = 25f,
            viewportHeight = 24f,
        ).apply {
            // Unlike the other two drawn icons, this one strokes in opaque white.
            path(
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // Frame from x 2.75 to 22.75 and y 7 to 22, with corners of radius 2.
                moveTo(20.75f, 7f)
                horizontalLineTo(4.75f)
                curveTo(3.645f, 7f, 2.75f, 7.895f, 2.75f, 9f)
                verticalLineTo(20f)
                curveTo(2.75f, 21.105f, 3.645f, 22f, 4.75f, 22f)
                horizontalLineTo(20.75f)
                curveTo(21.855f, 22f, 22.75f, 21.105f, 22.75f, 20f)
                verticalLineTo(9f)
                curveTo(22.75f, 7.895f, 21.855f, 7f, 20.75f, 7f)
                close()
            }
            path(
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // Open V whose tip at (12.75, 7) meets the frame's top edge at its centre, midway
                // between 2.75 and 22.75.
                moveTo(17.75f, 2f)
                lineTo(12.75f, 7f)
                lineTo(7.75f, 2f)
            }
        }.build().also { TabBarIcons.live = it },
    ),
    TopLevelRoute("Arama", SearchScreenRoute.INSTANCE, Icons.Outlined.Search),
)

/**
 * isFullScreen matches only by simple class name, so a route class that is missing here shows with
 * the tabs.
 */
val fullScreenRoutes: List<Class<out Any>> = listOf(
    ContentDetailScreenRoute::class.java,
    CategoryScreenRoute::class.java,
    TeamScreenRoute::class.java,
    TournamentScreenRoute::class.java,
    SettingsScreenRoute::class.java,
    GalleryScreenRoute::class.java,
    MyPageSettingsScreenRoute::class.java,
    WebBrowserScreenRoute::class.java,
    FontSettingsScreenRoute::class.java,
    PushMessageScreenRoute::class.java,
    ProgramListScreenRoute::class.java,
    ProgramScreenRoute::class.java,
)

fun isFullScreen(route: String): Boolean {
    var isFullScreen = false
    // The loop checks every entry and does not stop at the first match. Matching is
    // case-sensitive. A route holding "MyPageSettingsScreenRoute" matches that entry and also
    // "SettingsScreenRoute", and an empty route matches none.
    for (routeClass in fullScreenRoutes) {
        if (route.contains(routeClass.simpleName, false)) {
            isFullScreen = true
        }
    }
    // Each route passed in is logged at debug level, whether or not it matched.
    Timber.tag("Route").d(route)
    return isFullScreen
}
