package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats times as day keys and dates; a blank pattern gives the numeric day key (yyyyMMdd). */
object DateFormatter {
    private const val DAY_KEY = "yyyyMMdd"

    @JvmStatic
    fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern.ifBlank { DAY_KEY }, Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun formatDate(millis: Long): String = format(millis, DAY_KEY)
}
