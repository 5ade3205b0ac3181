/*
 * Font resource ids as plain Int properties, from light to black, for Compose code to reference.
 */
package com.solrinix.ntv

// Font ids of the Exo family, one file a weight
object FontResources {
    val exo_light = R.font.exo_light
    val exo_regular = R.font.exo_regular
    val exo_medium = R.font.exo_medium
    val exo_semibold = R.font.exo_semibold
    val exo_bold = R.font.exo_bold
    val exo_extrabold = R.font.exo_extrabold
    val exo_black = R.font.exo_black
}
