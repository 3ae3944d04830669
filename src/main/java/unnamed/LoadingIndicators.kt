@file:JvmName("LoadingIndicators")

package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/**
 * A material [Icon] composable that displays [imageVector] and when pressed performs some action.
 *
 * @param imageVector [ImageVector] to draw inside this icon.
 * @param onClick called when this icon is clicked.
 * @param modifier Modifier to apply to this layout node.
 * @param enabled controls the enabled state. When false, this component will not respond to user
 * input, and it will appear visually disabled and disabled to accessibility services.
 * @param color defines what color this icon will use.
 */
@Composable
@JvmName("LoadingIndicator")
fun LoadingIndicator(
  imageVector: ImageVector,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  color: Color = LocalContentColor.current,
) {
  LoadingIndicatorContent(
    rememberVectorPainter(imageVector), onClick, modifier, enabled, color
  )
}

/**
 * A material [Icon] composable that displays [painter] and when pressed performs some action.
 *
 * @param painter [Painter] to draw inside this icon.
 * @param onClick called when this icon is clicked.
 * @param modifier Modifier to apply to this layout node.
 * @param enabled controls the enabled state. When false, this component will not respond to user
 * input, and it will appear visually disabled and disabled to accessibility services.
 * @param color defines what color this icon will use.
 **/
@Composable
fun LoadingIndicatorContent(
  painter: Painter,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  color: Color = LocalContentColor.current,
) {
  val modifierFull = modifier
    .size(40.dp, 40.dp)
    .clip(CircleShape)
    .clickable(enabled = enabled, onClick = onClick)

  Box(
    modifier = modifierFull, contentAlignment = Alignment.Center
  ) {
    val alpha: Float =
      if (enabled) color.alpha else ContentAlpha.disabled
    val animatedAlpha by animateFloatAsState(alpha)

    Icon(
      painter = painter, null, tint = color.copy(alpha = animatedAlpha)
    )
  }
}
