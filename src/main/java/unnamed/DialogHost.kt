package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

// A settings dialog: show() puts its content in a dialog window; dismiss (a tap outside, back, or a button that
// calls it) runs the action set with setOnDismiss.
class DialogHost {
    private var onDismiss: () -> Unit = {}

    val dismiss: () -> Unit = { onDismiss() }

    fun setOnDismiss(action: () -> Unit) {
        onDismiss = action
    }

    @Composable
    fun show(content: @Composable () -> Unit) {
        Dialog(onDismissRequest = dismiss) {
            Surface(shape = RoundedCornerShape(28.dp)) {
                content()
            }
        }
    }
}

@Composable
fun rememberDialogHost(): DialogHost = remember { DialogHost() }

// A dialog's layout: title, content, then its buttons at the end.
@Composable
fun DialogLayout(
    buttons: @Composable RowScope.() -> Unit,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.padding(vertical = 24.dp)) {
        Box(Modifier.padding(horizontal = 24.dp)) { title() }
        content()
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            buttons()
        }
    }
}
