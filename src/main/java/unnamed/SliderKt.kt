/*
 * Provides labeled slider composables that show a rounded value above a slider and write back to a
 * shared MutableState. The slider moves a local copy on each drag, and the shared state is
 * assigned only when the drag finishes, so observers see one change per gesture. An effect keyed
 * on the shared value copies outside changes into the local copy. The integer variant adapts an
 * Int state and range to the float version.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun LabeledSlider(
    label: String,
    value: MutableState<Float>,
    range: ClosedFloatingPointRange<Float>,
    step: Float,
    showPercentage: Boolean = false,
    enabled: Boolean = false,
) {
    // Delegated property: reading or assigning globalValue reads or writes value.value.
    var globalValue by value
    // The local copy drives the slider during a drag; remember keeps it across recompositions,
    // seeded once from the shared value.
    var localValue by remember { mutableStateOf(globalValue) }

    // Keep the local slider position in sync when the backing value changes
    DisposableEffect(globalValue) {
        // Runs on first composition and whenever globalValue changes, replacing any local drag
        // position with the shared value.
        localValue = globalValue
        onDispose { }
    }

    SectionLayout(
        header = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = label)

                CompositionLocalProvider(
                    LocalTextStyle provides AppTextStyles.valueLabel,
                    LocalContentColor provides MaterialTheme.colorScheme.inversePrimary
                ) {
                    // The label shows the snapped position even while the raw slider value lies
                    // between steps.
                    val snappedValue = snapToStep(
                        start = range.start,
                        value = localValue,
                        step = step
                    )
                    val labelText = if (showPercentage) {
                        // Treats the snapped value as a fraction, so 0.4 is shown as 40.
                        val percent = (snappedValue * 100).roundToInt()
                        stringResource(R.string.n_percent, percent)
                    } else {
                        snappedValue.roundToInt().toString()
                    }
                    Text(text = labelText)
                }
            }
        },
        body = {
            Slider(
                value = localValue,
                onValueChange = { localValue = it },
                modifier = Modifier
                    .padding(top = 2.dp, bottom = 12.dp)
                    .padding(horizontal = 10.dp)
                    .height(24.dp),
                valueRange = range,
                steps = countSteps(range, step),
                onValueChangeFinished = {
                    globalValue = localValue
                }
            )
        },
        enabled = enabled
    )
}

@Composable
fun LabeledIntSlider(
    label: String,
    value: MutableState<Int>,
    range: IntRange,
    step: Int,
    showPercentage: Boolean = false,
    enabled: Boolean = false,
) {
    // Wraps the Int state with the conversion functions Int::toFloat and Float::roundToInt so the
    // float slider can read and write it; the range ends and step are converted to Float as well.
    val floatValue = value.map(Int::toFloat, Float::roundToInt)
    LabeledSlider(
        label = label,
        value = floatValue,
        range = range.start.toFloat()..range.endInclusive.toFloat(),
        step = step.toFloat(),
        showPercentage = showPercentage,
        enabled = enabled
    )
}

// Rounds the value to the nearest multiple of step counted from start
private fun snapToStep(start: Float, value: Float, step: Float): Float {
    // A zero step skips snapping, since dividing by it would give a non-finite quotient that
    // roundToInt rejects.
    if (step == 0f) return value
    // Counts whole steps from start, rounded to nearest: start 0, step 0.1, value 0.37 gives 3.7,
    // so 4, returning about 0.4.
    val steps = ((value - start) / step).roundToInt()
    return start + (steps * step)
}

// Number of intermediate positions between the range ends; the range must be a whole number of steps
private fun countSteps(range: ClosedFloatingPointRange<Float>, step: Float): Int {
    // Zero steps makes the Material Slider continuous, with no snapping positions.
    if (step == 0f) return 0
    // toInt truncates, so a range that is not evenly divisible by step loses the remainder and the
    // check below fails.
    val steps = ((range.endInclusive - range.start) / step).toInt()
    require(range.start + (step * steps) == range.endInclusive) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }
    // Slider counts only positions strictly between the ends: range 0..1 with step 0.25 gives 4
    // intervals, so 3.
    return steps - 1
}
