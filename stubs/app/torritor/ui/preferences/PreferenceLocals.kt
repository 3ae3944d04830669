// Stands in for the launcher fork's app.torritor.ui.preferences navigation local (served by no registry): the
// settings host's NavHostController, provided by PreferenceActivity.
@file:JvmName("PreferenceLocals")

package app.torritor.ui.preferences

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

val LocalNavController = staticCompositionLocalOf<NavHostController> { error("no NavController provided") }
