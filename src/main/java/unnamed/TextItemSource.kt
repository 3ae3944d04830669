package unnamed

import androidx.compose.runtime.Composable

/** Gives an item's label text, read in composition. */
fun interface TextItemSource {
    @Composable
    operator fun invoke(): String
}
