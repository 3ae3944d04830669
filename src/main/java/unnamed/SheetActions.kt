package unnamed

import androidx.compose.runtime.Composable

/** What SheetScreen offers its content: show a bottom sheet with the given content, hide it, set what runs on dismiss. */
class SheetActions(
    val show: (@Composable () -> Unit) -> Unit = {},
    val hide: () -> Unit = {},
    val bindDismiss: (() -> Unit) -> Unit = {},
)

/** The content the bottom sheet of SheetScreen shows. */
class SheetContent(val content: @Composable () -> Unit)

fun emptySheetContent() = SheetContent {}
