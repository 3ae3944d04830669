/*
 * Holds six strings in a serializable value object and converts them to and from a ListItem. The
 * fields can only be read through the getters, and none of the shown code reassigns them after
 * construction. fromBundle copies each ListItem field into a new instance. The payload property
 * does the reverse, building a new ListItem on every read. cacheKey is worked out from url once
 * and then reused.
 */
package unnamed

import android.annotation.SuppressLint
import kotlinx.serialization.Serializable
import okio.ByteString.Companion.encodeUtf8

@Serializable
@SuppressLint("UnsafeOptInUsageError")
class EventPayload(
    private var title: String = "",
    private var subtitle: String = "",
    private var body: String = "",
    private var author: String = "",
    private var url: String = "",
    private var token: String = "",
) {
    /**
     * An empty string means the key has not been computed yet. An MD5 hex string is always 32
     * characters, so after the first computation it is always returned.
     */
    private var cachedCacheKey: String = ""

    fun getTitle(): String {
        return title
    }

    fun getSubtitle(): String {
        return subtitle
    }

    fun getBody(): String {
        return body
    }

    fun getAuthor(): String {
        return author
    }

    fun getUrl(): String {
        return url
    }

    fun getToken(): String {
        return token
    }

    val cacheKey: String
        get() {
            if (cachedCacheKey.isNotEmpty()) {
                return cachedCacheKey
            }
            // MD5 of the url's UTF-8 bytes, as lowercase hex. An empty url still gets a
            // 32-character key.
            cachedCacheKey = url.encodeUtf8().md5().hex()
            return cachedCacheKey
        }

    val payload: ListItem
        get() {
            val payload = ListItem()
            payload.setTitle(title)
            payload.setSubtitle(subtitle)
            payload.setBody(body)
            payload.setAuthor(author)
            payload.setUrl(url)
            payload.setToken(token)
            return payload
        }

    companion object {
        fun fromBundle(payload: ListItem): EventPayload {
            return EventPayload(
                title = payload.getTitle(),
                subtitle = payload.getSubtitle(),
                body = payload.getBody(),
                author = payload.getAuthor(),
                url = payload.getUrl(),
                token = payload.getToken(),
            )
        }
    }
}
