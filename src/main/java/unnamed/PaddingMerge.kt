package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max

/** Two paddings as one (SafeAreaPadding's content insets and its chosen safe sides). */
object PaddingMerge {
    /** Each side takes the larger of the two, as WindowInsets' union does, so nothing is padded twice. */
    @JvmStatic
    @Composable
    fun merge(first: PaddingValues, second: PaddingValues): PaddingValues = remember(first, second) {
        object : PaddingValues {
            override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
                max(first.calculateLeftPadding(layoutDirection), second.calculateLeftPadding(layoutDirection))

            override fun calculateTopPadding() = max(first.calculateTopPadding(), second.calculateTopPadding())

            override fun calculateRightPadding(layoutDirection: LayoutDirection) =
                max(first.calculateRightPadding(layoutDirection), second.calculateRightPadding(layoutDirection))

            override fun calculateBottomPadding() = max(first.calculateBottomPadding(), second.calculateBottomPadding())
        }
    }
}
