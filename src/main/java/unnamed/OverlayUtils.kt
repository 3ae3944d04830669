/*
 * Provides two composable overlays that wrap their content in
 * NestedScrollContainer.NestedScrollContent. One is a full-width Column that can scroll
 * vertically, and the other is a full-width LazyColumn. Both pass the caller's padding through
 * adjustPadding with an 8.dp bottom value. Both use pointerInteropFilter to take touch events
 * while their scroll state reports a scroll in progress. The lazy variant can also lock user
 * scrolling when drawOnTop is false.
 */
@file:JvmName("OverlayUtils")

package unnamed

import android.view.MotionEvent
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.awaitCancellation

@OptIn(ExperimentalComposeUiApi::class)
@Composable
@JvmName("drawOverlay")
fun drawOverlay(
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    backgroundState: ScrollState? = rememberScrollState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    color: Color = Color.Transparent,
    content: @Composable ColumnScope.() -> Unit,
) {
    NestedScrollContainer.NestedScrollContent {
        var boxModifier = Modifier
            .fillMaxWidth()
            .background(color)

        // Passing null skips both the scroll and the touch filter, so the Column then neither
        // scrolls nor intercepts touches.
        backgroundState?.let { state ->
            // Touch events are consumed while the content is scrolling
            boxModifier = boxModifier
                .verticalScroll(state)
                .pointerInteropFilter { state.isScrollInProgress }
        }

        // Padding is added after verticalScroll, so it sits inside the scrolled content and moves
        // with it, while the background applied earlier stays fixed behind the viewport.
        boxModifier = boxModifier.padding(adjustPadding(contentPadding, bottom = 8.dp))

        Column(
            modifier = boxModifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) { content() }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun touchOverlay(
    modifier: Modifier = Modifier,
    drawOnTop: Boolean = true,
    backgroundState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: LazyListScope.() -> Unit,
) {

    // Keyed on null, the effect starts once and runs until drawOnTop turns true or the overlay
    // leaves composition. Holding the scroll with PreventUserInput meanwhile makes user drags on
    // the list be ignored.
    if (!drawOnTop) {
        // Block user scrolling for as long as this effect is active
        LaunchedEffect(null) {
            backgroundState.scroll(MutatePriority.PreventUserInput) {
                awaitCancellation() // suspend until cancelled
            }
        }
    }

    NestedScrollContainer.NestedScrollContent {
        // Remembered per backgroundState so that recompositions hand pointerInteropFilter the same
        // lambda instance. Returning true consumes the event.
        val refresh = remember(backgroundState) { { _: MotionEvent -> backgroundState.isScrollInProgress } }
        val touchModifier = modifier
            .fillMaxWidth()
            .pointerInteropFilter(onTouchEvent = refresh)

        LazyColumn(
            modifier = touchModifier,
            state = backgroundState,
            contentPadding = adjustPadding(contentPadding, bottom = 8.dp),
            content = content
        )
    }
}
