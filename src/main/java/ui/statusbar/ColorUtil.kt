/*
 * Replaces the alpha byte of an ARGB colour int.
 */
package ui.statusbar

import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.annotation.IntRange

object ColorUtil {

  @CheckResult
  @ColorInt
  fun withAlpha(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int {
    // The old alpha is masked off and the new one is shifted into bits 24–31, so 0x80FF0000 with
    // alpha 255 gives 0xFFFF0000.
    return color and 0x00FFFFFF or (alpha shl 24)
  }
}
