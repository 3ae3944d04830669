// Stands in for the launcher fork's app.torritor.ui.preferences preference locals (served by no registry): the
// PreferenceState the settings pages show their messages through, provided by PreferenceActivity.
@file:JvmName("PreferenceStores")

package app.torritor.ui.preferences

import androidx.compose.runtime.staticCompositionLocalOf
import unnamed.PreferenceState

val LocalPreferenceState = staticCompositionLocalOf<PreferenceState> { error("no PreferenceState provided") }
