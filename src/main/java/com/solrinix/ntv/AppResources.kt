/*
 * Exposes drawable ids as plain Int properties so Compose code can reach them through one object.
 * Each value is the generated R.drawable id, so removing or renaming a drawable breaks the build
 * here.
 */
package com.solrinix.ntv

// Drawable ids that the Compose screens take by name
object AppResources {
    val ic_arrow_down = R.drawable.ic_arrow_down
    val ic_arrow_right = R.drawable.ic_arrow_right
    val ic_arrow_right_circle = R.drawable.ic_arrow_right_circle
    val ic_arrow_up = R.drawable.ic_arrow_up
    val ic_chevron_back = R.drawable.ic_chevron_back
    val ic_chevron_forward = R.drawable.ic_chevron_forward
    val ic_down_circle = R.drawable.ic_down_circle
    val ic_facebook = R.drawable.ic_facebook
    val ic_fullscreen = R.drawable.ic_fullscreen
    val ic_instagram = R.drawable.ic_instagram
    val ic_link = R.drawable.ic_link
    val ic_nlife = R.drawable.ic_nlife
    val ic_ntv = R.drawable.ic_ntv
    val ic_sporskor = R.drawable.ic_sporskor
    val ic_up_circle = R.drawable.ic_up_circle
    val ic_x = R.drawable.ic_x
}
