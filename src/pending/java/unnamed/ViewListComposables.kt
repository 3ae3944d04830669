@file:JvmName("ViewListComposables")

package unnamed

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shows [content] and, on top of it, every view that was added to the list provided to it.
 */
@Composable
fun ViewListContent(content: @Composable () -> Unit) {
    val views = remember { StateFactory.mutableStateListOf<View>() }
    val itemList = remember { ItemList(views) }
    Box {
        CompositionProvider(CompositionLocals.localItemList() provides itemList) {
            content()
        }
        for (view in views) {
            ViewHost({ resolveView(view, it) })
        }
    }
}

fun resolveView(view: View, context: Context) = view
