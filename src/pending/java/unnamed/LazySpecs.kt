package unnamed

import androidx.compose.foundation.lazy.layout.c

private val emptySpecs = arrayOf<c>()

fun getEmptySpecs(): Array<c> {
    return emptySpecs
}

// The lookup never yields specs, so this always returns null.
fun specsOf(parent: Any?): ItemSpecs? {
    specsOrNull(parent)
    return null
}

private fun specsOrNull(parent: Any?): ItemSpecs? {
    return null
}
