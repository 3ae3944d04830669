@file:JvmName("ResourceStrings")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

// A string resource looked up by its name.
@Composable
fun lookupString(name: String): String {
    val context = LocalContext.current
    return stringResource(context.resources.getIdentifier(name, "string", context.packageName))
}
