/*
 * Scroll direction with exactly two values, up or down.
 */
package ui.statusbar

enum class ScrollDirection {
  UP,
  DOWN
}
