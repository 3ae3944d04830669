package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Builds a TextView's text from parts, each appended part taking the colour set after it. */
class SpanBuilder private constructor(private val target: TextView) {
    private val text = SpannableStringBuilder()
    private var partStart = 0

    fun append(part: CharSequence): SpanBuilder {
        partStart = text.length
        text.append(part)
        return this
    }

    /** Colours the part appended last. */
    fun color(color: Int): SpanBuilder {
        text.setSpan(ForegroundColorSpan(color), partStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun build(): CharSequence {
        target.text = text
        return text
    }

    companion object {
        @JvmStatic
        fun from(target: TextView): SpanBuilder = SpanBuilder(target)
    }
}
