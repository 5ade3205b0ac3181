/*
 * A single callback; WeatherAdapter calls it only when the picked city differs from the stored
 * one.
 */
package ui.home

/**
 * Called with the city picked in the home feed's weather row.
 */
interface OnCategoryClickListener {
    fun onCitySelected(city: String)
}
