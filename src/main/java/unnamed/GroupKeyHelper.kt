package unnamed

import android.content.Context
import android.icu.text.AlphabeticIndex

/** The alphabetic section an app label falls in, for the locale of the context (AppLoader.groupByKey). */
class GroupKeyHelper(context: Context) {
    private val index = AlphabeticIndex<Any>(context.resources.configuration.locales[0]).buildImmutableIndex()

    /** The section label of the label's bucket; the label's first character, upper-cased, when the bucket has none. */
    fun groupKeyOf(label: CharSequence?): String {
        val text = label?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return ""
        val bucket = index.getBucket(index.getBucketIndex(text)).label
        return if (bucket.isNullOrBlank() || !bucket[0].isLetterOrDigit()) text.substring(0, 1).uppercase() else bucket
    }
}
