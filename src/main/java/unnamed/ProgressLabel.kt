/*
 * Draws a rounded clickable label whose colors blend between a resting and a selected look by a
 * progress value. AnimatedProgressLabel works out that progress from how far an animated position
 * is from a given state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

@Composable
fun ProgressLabel(text: String, progress: Float, onClick: () -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    // Progress 0 gives onSurfaceVariant text, 1 gives primary, and values between mix the two.
    val color = lerp(MaterialTheme.colorScheme.onSurfaceVariant, MaterialTheme.colorScheme.primary, progress)
    val outline = MaterialTheme.colorScheme.outline
    // The border fades as the fill fades in: at progress 0.25 it keeps 75% of the outline's alpha
    // while the container fill has alpha 0.25.
    val borderColor = outline.copy(alpha = outline.alpha * (1f - progress))
    // Clipping comes before background so the fill takes the rounded shape, and padding comes last
    // so it spaces the text inside the clickable area.
    Box(
        modifier = Modifier
            .height(32.dp)
            .clip(shape)
            .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = progress))
            .border(1.dp, borderColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun AnimatedProgressLabel(label: String, onClick: () -> Unit, animSign: Float, signState: Int) {
    // Progress falls as animSign moves away from signState: animSign 0.4 with signState 1 gives 1
    // - 0.6 = 0.4, and any gap of 1 or more gives 0.
    ProgressLabel(
        text = label,
        progress = 1f - abs(animSign - signState).coerceIn(0f, 1f),
        onClick = onClick,
    )
}
