/*
 * Draws a top app bar as a Surface holding an optional back button, a one-line title and a
 * trailing row of caller-supplied actions. A scrolled flag picks the default container color, and
 * an explicit color replaces it. The back button runs the caller's callback and then the
 * activity's back dispatcher.
 */
package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Height of the bar's content row; the status bar inset is added on top of it.
 */
val TopBarHeight: Dp = 64.dp

/**
 * Colors come from the Material 3 top app bar defaults, so it must run inside a MaterialTheme.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBarScaffold(
    showBackIcon: Boolean,
    isScrolled: Boolean,
    title: String,
    containerColor: Color?,
    onBackClick: () -> Unit = { },
    actions: @Composable (RowScope.() -> Unit) = {},
) {
    // This is null when no back dispatcher owner is provided, and the back click then only runs
    // onBackClick.
    val backDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    
    // The fraction is only ever 0 or 1, so each lerp returns one endpoint exactly and never
    // blends. For example, true gives scrolledContainerColor.
    val percentKT_PRE = if (isScrolled) 1f else 0f
    val topbarColors =
        TopAppBarDefaults.topAppBarColors()
    
    // Only the container color changes with the scroll state
    val bgColP = lerp(topbarColors.containerColor, topbarColors.scrolledContainerColor, percentKT_PRE)
    val navCol =
        lerp(
            topbarColors.navigationIconContentColor,
            topbarColors.navigationIconContentColor,
            percentKT_PRE,
        )
    val titleCol =
        lerp(
            topbarColors.titleContentColor,
            topbarColors.titleContentColor,
            percentKT_PRE,
        )
    val actionIconCol =
        lerp(
            topbarColors.actionIconContentColor,
            topbarColors.actionIconContentColor,
            percentKT_PRE,
        )
						// A non-null containerColor wins, which makes isScrolled have no visible
						// effect on the background.
						val color = containerColor ?: bgColP
				
    Surface(
        color = color,
    ){
        // statusBarsPadding comes before height, so the inset is added outside the 64dp and the
        // Surface grows by the status bar height.
        Row(
            Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .height(TopBarHeight)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showBackIcon) CompositionLocalProvider(
                LocalContentColor provides navCol
            ) {
                // The caller's callback runs before the system back dispatch. The default empty
                // callback leaves only the dispatcher.
                LoadingIndicator(imageVector = autoMirroredBackIcon(), onClick = {
                    onBackClick()
                    backDispatcher?.onBackPressed()
                })
            }
            
            // weight(1f) takes the leftover width, so the actions stay at the end and long titles
            // are cut with an ellipsis.
            Text(
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(horizontal = 8.dp).weight(1f),
                text = title,
                color = titleCol,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Icons in actions that read LocalContentColor pick up this color unless they set
            // their own.
            CompositionLocalProvider(LocalContentColor provides actionIconCol) {
                Row(Modifier.fillMaxHeight(), Arrangement.End, Alignment.CenterVertically) { actions() }
            }
        }
    }
    
    
}

// Back arrow that points against the reading direction of the current layout
@Composable
fun autoMirroredBackIcon(): ImageVector =
    if (LocalLayoutDirection.current == LayoutDirection.Ltr) Icons.Filled.ArrowBack else Icons.Filled.ArrowForward
