/*
 * Maps a route's index to the serializer of that object route, and picks it only when the factory
 * is invoked. Because the factory is a function object, it can be stored and called later, and
 * every call asks the route's newSerializer again.
 */
package com.solrinix.ntv.screens.main

import com.solrinix.ntv.navigation.FontSettingsScreenRoute
import com.solrinix.ntv.navigation.HomeScreenRoute
import com.solrinix.ntv.navigation.LiveScreenRoute
import com.solrinix.ntv.navigation.MyPageScreenRoute
import com.solrinix.ntv.navigation.MyPageSettingsScreenRoute
import com.solrinix.ntv.navigation.ProgramListScreenRoute
import com.solrinix.ntv.navigation.PushMessageScreenRoute
import com.solrinix.ntv.navigation.SearchScreenRoute
import com.solrinix.ntv.navigation.SettingsScreenRoute
import kotlinx.serialization.KSerializer

/**
 * Builds the serializer of one object route, picked by the index that the route hands in.
 */
class RouteSerializerFactory(private val index: Int) : () -> KSerializer<*> {
    /**
     * Only the listed indices map to a route. Any other index, including 8 or a negative one,
     * throws IllegalArgumentException naming the index.
     */
    override fun invoke(): KSerializer<*> = when (index) {
        7 -> FontSettingsScreenRoute.newSerializer()
        9 -> HomeScreenRoute.newSerializer()
        10 -> LiveScreenRoute.newSerializer()
        11 -> MyPageScreenRoute.newSerializer()
        12 -> MyPageSettingsScreenRoute.newSerializer()
        13 -> ProgramListScreenRoute.newSerializer()
        14 -> PushMessageScreenRoute.newSerializer()
        15 -> SearchScreenRoute.newSerializer()
        16 -> SettingsScreenRoute.newSerializer()
        else -> throw IllegalArgumentException("No route serializer $index")
    }
}
