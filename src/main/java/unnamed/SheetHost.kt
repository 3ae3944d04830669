/*
 * Hosts a Material modal bottom sheet around a screen and hands the screen a SheetActions object
 * through a composition local, so any descendant can open the sheet with new content, close it, or
 * register a dismiss callback. SheetScreen keeps two pieces of shared state, the current sheet
 * body and the dismiss callback, and the show, hide and bindDismiss lambdas read and write them.
 * The dismiss callback runs when hide is called and whenever the sheet state moves to Hidden.
 * ContentLayout caps the sheet body's height so it stays below the status bar or display cutout.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Static local whose default is a SheetActions built with no arguments, so currentState() outside
 * a SheetScreen gets that default object rather than failing.
 */
private val defaultLocal: ProvidableCompositionLocal<SheetActions> = staticCompositionLocalOf {
    createState()
}

@Composable
fun currentState(): SheetActions = defaultLocal.current

fun createState(): SheetActions =
    SheetActions()

@Composable
fun SheetScreen(content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // Reading this state inside the sheet's content lambda makes the sheet recompose with the new
    // body whenever show replaces it.
    val sheetContent = remember { mutableStateOf(emptySheetContent()) }
    // Starts as a no-op and stays whatever bindDismiss last set, so one callback serves every
    // later dismissal until it is replaced.
    val action = remember { mutableStateOf<() -> Unit>({}) }
    val scope = rememberCoroutineScope()
    // Remembered once, so the density captured at the first composition is kept even if it later
    // changes.
    val sheetState = remember {
        ModalBottomSheetState(ModalBottomSheetValue.Hidden, density, {
            return@ModalBottomSheetState onSheetStateChange(action, it)
        })
    }
    // Remembered once so every caller gets the same lambdas, which close over the same content,
    // action and sheet state.
    val actions = remember {
        SheetActions(
            show = {
                showSheet(sheetState, scope, sheetContent, it)
            },
            hide = {
                hideSheet(scope, action, sheetState)
            },
            bindDismiss = {
                setDismissAction(action, it)
            },
        )
    }
    ModalBottomSheetLayout(
        sheetContent = {
            BackHandler(sheetState.isVisible) { actions.hide() }
            CompositionLocalProvider(LocalContentColor provides Material3Theme.colorScheme.onSurface) {
                ContentLayout { getContent(sheetContent).content() }
            }
        },
        sheetState = sheetState,
        sheetShape = MaterialTheme.shapes.large.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp),
        ),
    ) {
        CompositionLocalProvider(defaultLocal provides actions) {
            content()
        }
    }
}

fun onSheetStateChange(
    actionState: MutableState<() -> Unit>,
    value: ModalBottomSheetValue,
): Boolean {
    // Every transition is allowed. Any move to Hidden, such as a swipe down or a scrim tap, runs
    // the dismiss callback.
    if (value == ModalBottomSheetValue.Hidden) {
        getAction(actionState).invoke()
    }
    return true
}

// Keeps the sheet content clear of the top system bars plus a small gap.
@Composable
fun ContentLayout(content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // The larger of the two top insets plus an 8dp gap. For example, a 63px status bar, an 80px
    // cutout and 8dp at 2.625 density (21px) reserve 101px.
    val reserved = max(
        WindowInsets.statusBars.getTop(density),
        WindowInsets.displayCutout.getTop(density),
    ) + with(LocalDensity.current) { 8.dp.roundToPx() }

    Box(
        modifier = Modifier.layout { measurable, constraints ->
            measureContent(reserved, this, measurable, constraints)
        },
    ) { content() }
}

private fun measureContent(
    reserved: Int,
    measureScope: MeasureScope,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
    val placeable = measurable.measure(
        Constraints(
            minWidth = constraints.minWidth,
            maxWidth = constraints.maxWidth,
            minHeight = constraints.minHeight,
            maxHeight = if (constraints.maxHeight != Constraints.Infinity) {
                // With the 101px example, an incoming max height of 2000 becomes 1899. Unbounded
                // heights pass through unchanged.
                constraints.maxHeight - reserved
            } else {
                Constraints.Infinity
            },
        )
    )
    // The layout takes exactly the child's measured size, so the sheet is as tall as its content.
    return measureScope.layout(placeable.width, placeable.height) {
        placeContent(placeable, this)
    }
}

private fun placeContent(
    placeable: Placeable,
    placementScope: Placeable.PlacementScope,
) {
    with(placementScope) {
        placeable.placeRelative(0, 0)
    }
}

private fun showSheet(
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    contentState: MutableState<SheetContent>,
    content: @Composable () -> Unit,
) {
    setContent(contentState, SheetContent(content))
    // The body is replaced even when the sheet is already open, so a visible sheet swaps content
    // without animating again.
    if (!sheetState.isVisible) {
        scope.launch {
            sheetState.show()
        }
    }
}

private fun hideSheet(
    scope: CoroutineScope,
    actionState: MutableState<() -> Unit>,
    sheetState: ModalBottomSheetState,
) {
    // The dismiss callback runs before the hide animation is launched, not after it finishes.
    getAction(actionState).invoke()
    scope.launch {
        sheetState.hide()
    }
}

private fun setDismissAction(actionState: MutableState<() -> Unit>, function: () -> Unit) {
    setAction(actionState, function)
}

private fun getAction(actionState: MutableState<() -> Unit>): () -> Unit = actionState.value

private fun setAction(actionState: MutableState<() -> Unit>, function: () -> Unit) {
    actionState.value = function
}

private fun getContent(contentState: MutableState<SheetContent>): SheetContent = contentState.value

private fun setContent(contentState: MutableState<SheetContent>, content: SheetContent) {
    contentState.value = content
}
