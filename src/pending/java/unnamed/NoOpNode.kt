package unnamed

import androidx.compose.ui.Modifier

public class NoOpNode : Modifier.Node(), yhb {

    override fun kib.X() {

    }
}
