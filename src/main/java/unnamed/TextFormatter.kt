package unnamed

import android.text.Html

/** Turns the markup of stored verse, prayer and devotion text (bold, italics, line breaks) into styled text. */
object TextFormatter {
    fun format(text: CharSequence?): CharSequence? {
        if (text == null) return null
        return Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY).trimEnd()
    }
}
