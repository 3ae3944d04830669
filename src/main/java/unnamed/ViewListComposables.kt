@file:JvmName("ViewListComposables")

package unnamed

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows [content] and, on top of it, every view that was added to the list provided to it.
 */
@Composable
fun ViewListContent(content: @Composable () -> Unit) {
    val views = remember { mutableStateListOf<View>() }
    val itemList = remember { ItemList(views) }
    Box {
        CompositionLocalProvider(CompositionLocals.localItemList() provides itemList) {
            content()
        }
        for (view in views) {
            AndroidView({ resolveView(view, it) })
        }
    }
}

fun resolveView(view: View, context: Context) = view
