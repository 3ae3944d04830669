// Stands in for the launcher fork's app.torritor.font.FontCache (served by no registry): the font a setting
// keeps, written to and read back from its preference string.
package app.torritor.font

import android.content.Context

class FontCache {
    class Font(val familyName: String) {
        fun toPrefString(): String = familyName

        companion object {
            fun fromPrefString(context: Context, s: String): Font = Font(s)
        }
    }
}
