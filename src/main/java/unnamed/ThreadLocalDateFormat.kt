/*
 * Gives each thread its own SimpleDateFormat, built on first use with a decoded pattern and the
 * default locale.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

class ThreadLocalDateFormat: ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), Locale.getDefault())
    }
}
