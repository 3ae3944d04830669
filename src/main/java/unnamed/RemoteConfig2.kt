package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An install referrer as InstallReferrerManager keeps and stores it: the referrer string (its query
 * parameters read by key), the click, install-begin and server install-begin times, and the
 * Google Play Instant flag.
 */
@Serializable
data class RemoteConfig2(
    val code: String,
    val startMillis: Long,
    val endMillis: Long,
    val durationMillis: Long,
    val isEnabled: Boolean,
) {
    @Transient
    private val params: Map<String, String> = InstallReferrerManager.parseQueryParams(code)

    val label: String? get() = code.ifEmpty { null }

    fun hasKey(key: String): Boolean = params.containsKey(key)

    fun getString(key: String): String? = params[key]

    companion object {
        val empty = RemoteConfig2("", 0L, 0L, 0L, false)
    }
}

/** Referrer words that mark an install as not from a campaign; the first commit holds no list. */
object ReferrerBlocklist {
    val keywords: List<String?> = emptyList()
}
