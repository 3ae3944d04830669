@file:JvmName("FlagHolder")

package unnamed

val flag = CompositionProvider.localOf { false }
