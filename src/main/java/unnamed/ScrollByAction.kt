package unnamed

import com.yandex.div.json.expressions.Expression

/** DivKit's scroll-by action: whether animated, the target's id, the item count and offset to scroll by, and the overflow mode. */
class ScrollByAction(
    @JvmField val animated: Expression<Boolean>,
    @JvmField val value: Expression<String>,
    @JvmField val itemCount: Expression<Long>,
    @JvmField val offset: Expression<Long>,
    @JvmField val overflow: Expression<OverflowMode>,
) {
    /** What a scroll past the end does; its JSON name is the lower-case constant name. */
    enum class OverflowMode {
        CLAMP;

        companion object {
            @JvmField
            val fromString: (String) -> OverflowMode? = { value -> entries.firstOrNull { it.name.lowercase() == value } }

            @JvmField
            val valueToString: (OverflowMode) -> String = { it.name.lowercase() }
        }
    }
}
