package unnamed

import com.yandex.div.data.EntityTemplate

/** A template that is a text value's or a url value's template. */
sealed class TextOrUrlTemplate : EntityTemplate<Any> {
    fun type(): String = when (this) {
        is Text -> "text"
        is Url -> "url"
    }

    fun value(): Any = content()

    abstract fun content(): EntityTemplate<*>

    class Text(private val content: TextValueTemplate) : TextOrUrlTemplate() {
        override fun content(): TextValueTemplate = content
    }

    class Url(private val content: UrlValueTemplate) : TextOrUrlTemplate() {
        override fun content(): UrlValueTemplate = content
    }
}
