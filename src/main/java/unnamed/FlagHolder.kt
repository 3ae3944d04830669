/*
 * Composition local holding a Boolean. Readers get false when no provider sets it, and a new
 * provided value recomposes them.
 */
@file:JvmName("FlagHolder")

package unnamed

import androidx.compose.runtime.compositionLocalOf

val flag = compositionLocalOf { false }
