/*
 * Holds one shared Compose MutableState, seeded with the current default font spec wrapped as
 * FontSpec.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public abstract class TextStyleDefaults : Enabled {
    public companion object {
        public val defaultState: MutableState<FontSpec> =
            mutableStateOf(FontSpec.wrap(DefaultFontSpec.current()))
    }
}
