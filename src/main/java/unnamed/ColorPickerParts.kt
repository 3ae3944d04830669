package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.ceil

// The round swatch of a colour option, in the colour it shows in the current theme.
@Composable
fun ColorSwatch(item: ColorOption, modifier: Modifier = Modifier) {
    val argb = if (MaterialTheme.colors.isLight) item.lightColor() else item.darkColor()
    Box(modifier.size(30.dp).clip(CircleShape).background(Color(argb)))
}

// The arrow at the end of a row that opens a dialog or page.
@Composable
fun ChevronIcon() {
    Icon(Icons.AutoMirrored.Rounded.KeyboardArrowRight, contentDescription = null)
}

// A pager tab: its highlight grows as the pager's position (page + offset) nears the tab's index.
@Composable
fun ScrollTab(text: String, onClick: () -> Unit, position: Float, index: Int) {
    val selected = 1f - abs(position - index).coerceAtMost(1f)
    Box(
        Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.primary.copy(alpha = 0.16f * selected))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(text)
    }
}

// The colour pager's height: room for the taller page, the list of dynamic colours (one 56dp row each) or the
// preset grid (six a row).
fun Modifier.pagerHeight(itemCount: Int, gridCount: Int): Modifier {
    val listHeight = 16 + 56 * itemCount
    val gridHeight = 36 + 56 * ceil(gridCount / 6f).toInt()
    return height(maxOf(listHeight, gridHeight).dp)
}

// The label of a dialog's dismissing button (the platform's "Cancel", as CancelButtonContent shows it).
@Composable
fun ButtonLabel() {
    Text(stringResource(android.R.string.cancel))
}
