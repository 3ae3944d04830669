/*
 * Both methods parse with one pattern in Locale.US and reformat in the default locale; input that
 * fails to parse is returned unchanged.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/** Formats the server's times ("2024-05-01T14:00+08:00") and dates ("2024-05-01T00:00+08:00") for the lists. */
object TimeFormatter {
    @JvmStatic
    fun formatHour(time: String): String = reformat(time, "HH:mm")

    @JvmStatic
    fun formatDate(date: String): String = reformat(date, "MM/dd")

    private fun reformat(value: String, pattern: String): String {
        val parsed = runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX", Locale.US).parse(value) }.getOrNull()
            ?: return value
        // Output uses the device time zone, so 14:00+08:00 prints 14:00 only where the offset is
        // +08:00.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(parsed)
    }
}
