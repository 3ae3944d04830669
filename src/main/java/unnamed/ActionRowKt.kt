/*
 * Renders a clickable settings row with a title, an optional subtitle and a tinted icon in a
 * circular badge, passing each part as a slot to SectionLayout. Each click runs the caller's
 * onClick and then records the click against a key resolved from prefKey in the preference state
 * taken from LocalPreferenceState.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.torritor.ui.preferences.LocalPreferenceState

@Composable
fun ActionRow(
    title: String,
    subtitle: String? = null,
    @DrawableRes icon: Int,
    prefKey: String,
    onClick: () -> Unit = {},
) {
    val preferenceState = LocalPreferenceState.current
    val resolvedKey = resolvePrefKey(prefKey)

    // Keyed on all three inputs, so the same lambda is reused across recompositions and rebuilt
    // only when one changes, never recording against a stale key or state.
    val handleClick =
        remember(onClick, preferenceState, resolvedKey) {
            {
                // The caller's handler runs first, so if it throws, the click is not recorded.
                onClick()

                // Record the click for this preference key
                preferenceState.markClicked(resolvedKey)
            }
        }
    SectionLayout(
        title = {
            Text(
                text = title,
                color = Color(0xff040100),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        },
        modifier = Modifier.clickable(onClick = handleClick),
        subtitle = {
            if (subtitle != null) {
                // With a null subtitle the slot still exists but emits nothing.
                Text(
                    text = subtitle,
                    color = Color(0xffA2A9B7),
                    fontSize = 14.sp
                )
            }
        },
        leading = {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(Color(0xffDCEBF0))
            ) {
                // A null contentDescription makes accessibility services skip the icon, leaving
                // the title text to describe the row.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = Color(0xff18687F)
                )
            }
        },
    )
}
