/*
 * Keeps one FontIconSettings per call site, made once and reused across recompositions.
 */
@file:JvmName("SettingsRemember")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberSettings(): FontIconSettings = remember { FontIconSettings() }
