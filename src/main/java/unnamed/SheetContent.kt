/*
 * Draws the row inside the top bar. A back control sits at the start and sends clicks to the
 * optional back dispatcher. The main content fills the remaining width, and the trailing items are
 * packed at the end and drawn at medium content alpha.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SheetContent(
    backDispatcher: OnBackPressedDispatcher?,
    content: @Composable () -> Unit,
    columnContent: @Composable RowScope.() -> Unit,
){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(TopBarHeight)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Gets the icon from autoMirroredBackIcon and a click handler that goes through
        // dispatchBackPress, so a null dispatcher is tolerated.
        LoadingIndicator(
            imageVector = autoMirroredBackIcon(),
            onClick = { dispatchBackPress(backDispatcher) }
        )
        // Leaves room for the back button on the start side.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives this box all the width the trailing items don't use, which pushes
            // them to the end.
            Box(modifier = Modifier.weight(1f)) {
                content()
            }
            // Only the trailing items get medium alpha, so they look dimmer than the main content.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                SheetColumnContent(columnContent)
            }
        }
    }
}

/**
 * Does nothing when the dispatcher is null; otherwise the dispatcher handles the press with its
 * own callbacks.
 */
fun dispatchBackPress(backDispatcher: OnBackPressedDispatcher?){
    backDispatcher?.onBackPressed()
}

@Composable
fun SheetColumnContent(columnContent: @Composable RowScope.() -> Unit){
    // Filling the bar's height lets the trailing items center vertically in the bar, and End packs
    // them against the end edge.
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        columnContent()
    }
}
