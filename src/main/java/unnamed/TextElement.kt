package unnamed

import com.yandex.div.json.expressions.Expression

/** DivKit's text element. */
class TextElement {
    /** Its content as TextDivSerializer reads and writes it: the actions, images and ranges, and the text. */
    class Content(
        @JvmField val actions: List<Any>?,
        @JvmField val images: List<Any>?,
        @JvmField val ranges: List<Any>?,
        @JvmField val text: Expression<String>
    )
}
