/*
 * Wraps a TextItemSource and exposes its composable result as a label.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * 文本项的标签，在组合中由 [text] 解析得到。
 */
class TextItemContent(val text: TextItemSource) {
  val label: String
    @Composable get() = text()
}
