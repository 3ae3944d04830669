/*
 * Declares three paged fetch operations, each taking boolean flags, an optional LoadOptions and an
 * Int page, and returning a Compose State<Color>.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface FeedSource {
    fun fetchRecent(
        refresh: Boolean,
        isRotate: Boolean,
        more: LoadOptions?,
        page: Int
    ): State<Color>

    fun fetchPage(refresh: Boolean, isRotate: LoadOptions?, page: Int): State<Color>

    fun fetchArchive(
        gateCondition: Boolean,
        loadMore: Boolean,
        isRotate: LoadOptions?,
        page: Int
    ): State<Color>
}
