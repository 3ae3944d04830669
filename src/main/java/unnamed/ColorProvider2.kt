/*
 * Composition local Color whose default comes from TimeColorSupplier; the structural policy
 * compares provided values by equals.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

val sharedColor: ProvidableCompositionLocal<Color> =
    compositionLocalOf(structuralEqualityPolicy(), TimeColorSupplier)
