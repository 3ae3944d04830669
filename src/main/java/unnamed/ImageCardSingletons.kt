package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// The fixed slots of ImageCardKt.DefaultOptionButton: an empty 30dp image place (as ImageCard's image) and its label.
object ImageCardSingletons {
    val content: @Composable () -> Unit = { Spacer(Modifier.size(30.dp)) }

    val action: @Composable () -> Unit = { Text(stringResource(R.string.image_option_default)) }
}
