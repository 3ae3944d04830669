/*
 * Declares how a layout queries its four paddings, with start and end resolved per layout
 * direction.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

interface PaddingValues {
   fun calculateTopPadding(): Float

   fun calculateStartPadding(
      layoutDirection: LayoutDirection,
   ): Float

   fun calculateEndPadding(
      layoutDirection: LayoutDirection,
   ): Float

   fun calculateBottomPadding(): Float
}
