// Stand-in for PageIndicatorView's animation types (com.rd.animation.type, library
// com.romandanylyk:pageindicatorview), which the registry does not serve: only the type the app
// sets. SWAP moves the selected dot straight to its new place.
package com.rd.animation.type

/**
 * Only SWAP of the library's several types.
 */
enum class AnimationType { SWAP }
