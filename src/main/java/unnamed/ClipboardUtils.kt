/*
 * Puts the given text on the system clipboard as a plain-text clip, using the clipboard manager
 * fetched from the shared AppContext.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager

fun copyToClipboard(text: String) {
    // decoded value is not used
    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    val context = AppContext.context
    val clipboard = context.getSystemService(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) as ClipboardManager
    val clip = ClipData.newPlainText(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), text)
    // Replaces whatever clip was primary before.
    clipboard.setPrimaryClip(clip)
}
