/*
 * A single callback that receives the banner's link as plain text.
 */
package ui.home

/**
 * Called with the link of the tapped top banner ("" when it has none).
 */
interface OnItemClickListener {
    fun onItemClick(url: String)
}
