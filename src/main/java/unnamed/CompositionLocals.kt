package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition locals ViewListComposables provides: the list of views shown over its content. */
object CompositionLocals {
    private val LocalItemList = staticCompositionLocalOf<ItemList?> { null }

    fun localItemList(): ProvidableCompositionLocal<ItemList?> = LocalItemList
}
