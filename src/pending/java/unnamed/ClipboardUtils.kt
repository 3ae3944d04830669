package unnamed

import android.content.ClipData
import android.content.ClipboardManager

fun copyToClipboard(text: String) {
    // decoded value is not used
    decodeString(byteArrayOf(), byteArrayOf())
    val context = AppContext.context
    val clipboard = context.getSystemService(decodeString(byteArrayOf(), byteArrayOf())) as ClipboardManager
    val clip = ClipData.newPlainText(decodeString(byteArrayOf(), byteArrayOf()), text)
    clipboard.setPrimaryClip(clip)
}
