package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

// A settings section made of a header over a body (a slider's label and value over the slider); a disabled
// section is faded out.
@Composable
fun SectionLayout(
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    Column(modifier = if (enabled) modifier else modifier.alpha(ContentAlpha.disabled)) {
        header()
        body()
    }
}
