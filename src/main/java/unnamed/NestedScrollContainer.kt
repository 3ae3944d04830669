/*
 * Wraps composable content in a Box that sends nested scroll events to a StretchState, keeps that
 * state's two edges sized to the layout, and draws the content under up to two scale transforms.
 * The StretchState is given a Runnable that increments a counter, and drawStretch reads that
 * counter, so each increment invalidates the drawing. Drawing nests the transforms: the primary
 * edge's scale wraps the secondary edge's scale, which wraps drawContent.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize

class NestedScrollContainer {
	companion object {
		@Composable
		fun NestedScrollContent(content: @Composable () -> Unit) {
			// Only its read in drawStretch matters; each increment from the runnable causes a
			// redraw.
			val counter = remember {
				mutableStateOf(0)
			}
			val runnable = remember {
				Runnable { incrementState(counter) }
			}

			val context = LocalContext.current
			val stretchState = remember {
				StretchState(context, runnable)
			}

			// Reused scratch buffer filled by computeTransform: slot 0 is checked for 1f, and
			// slots 1 to 4 are read as scaleX, scaleY, pivotX and pivotY.
			val floats = remember {
				FloatArray(5)
			}

			Box(
				modifier = Modifier
					.nestedScroll(stretchState)
					.onSizeChanged { updateSize(stretchState, it)}
					.drawWithContent{ drawStretch(counter, stretchState, floats, this)}
			){
				content.invoke()
			}
		}

		private fun drawStretch(
			counter: MutableState<Int>,
			stretchState: StretchState,
			floats: FloatArray,
			scope: ContentDrawScope,
		) {
			// Read the counter so the drawing is invalidated when it changes
			counter.value
			val stretchEdge = stretchState.primaryEdge()
			if (stretchEdge.isFinished) {
				drawSecondary(stretchState, floats, scope)
			} else {
				// Slot 0 is cleared first, so a stale 1f from an earlier frame cannot cause a
				// scale when computeTransform leaves it unset.
				floats[0] = 0f
				stretchEdge.computeTransform(floats, 0)
				if (floats[0] == 1f) {
					val scaleX = floats[1]
					val scaleY = floats[2]
					val pivotX = floats[3]
					val pivotY = floats[4]
					// The secondary edge is drawn inside this scale, so both transforms combine
					// when both edges are active.
					scope.drawScaled(scaleX, scaleY, pivotX, pivotY) { drawSecondary(stretchState, floats, scope) }
				} else {
					drawSecondary(stretchState, floats, scope)
				}
			}
		}

		private fun drawSecondary(
			stretchState: StretchState,
			floats: FloatArray,
			scope: ContentDrawScope,
		) {
			val stretchEdge = stretchState.secondaryEdge()
			if (!stretchEdge.isFinished) {
				floats[0] = 0f
				stretchEdge.computeTransform(floats, 1)
				if (floats[0] == 1f) {
					val scaleX = floats[1]
					val scaleY = floats[2]
					val pivotX = floats[3]
					val pivotY = floats[4]
					scope.drawScaled(scaleX, scaleY, pivotX, pivotY) { scope.drawContent() }
				} else {
					scope.drawContent()
				}
			} else {
				scope.drawContent()
			}
		}

		private inline fun ContentDrawScope.drawScaled(scaleX: Float, scaleY: Float, pivotX: Float, pivotY: Float, block: () -> Unit) {
			val pivot = Offset(pivotX, pivotY)
			with(drawContext) {
				val previousSize = size
				canvas.save()
				// The finally block restores the canvas and size even if block throws, so later
				// drawing is not left scaled.
				try {
					transform.scale(scaleX, scaleY, pivot)
					block()
				} finally {
					canvas.restore()
					size = previousSize
				}
			}
		}

		private fun incrementState (counter: MutableState<Int>) {
			counter.value = counter.value + 1
		}

		private fun updateSize(stretchState: StretchState, size: IntSize) {
			val w = size.width
			val h = size.height
			// Only the height goes to the state itself; both edges get the full width and height.
			stretchState.setHeight(h)
			stretchState.primaryEdge().setSize(w,h)
			stretchState.secondaryEdge().setSize(w,h)
		}
	}
}
