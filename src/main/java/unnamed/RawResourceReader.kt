package unnamed

import android.content.Context
import kotlinx.serialization.json.Json

/** Reads the app's bundled raw text files (JSON lists) and logs the ones that fail. */
object RawResourceReader {
    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    fun readRawResource(context: Context, rawId: Int): String =
        context.resources.openRawResource(rawId).bufferedReader().use { it.readText() }

    fun logError(error: Exception?, rawId: Int) {
        Logger2.e(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), rawId.toString(), error)
    }
}
