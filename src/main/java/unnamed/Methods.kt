package unnamed

import android.net.Uri
import com.yandex.div.json.expressions.Expression

/** DivKit's action request types. */
class Methods {
    /** The request an action sends: its headers, HTTP method and url. */
    class Method2(
        @JvmField val headers: List<Header>?,
        @JvmField val method: Expression<HttpMethod>,
        @JvmField val url: Expression<Uri>,
    ) {
        /** A request header; only named as the list's type. */
        class Header

        /** A request's HTTP method; its JSON name is the lower-case constant name. */
        enum class HttpMethod {
            POST;

            companion object {
                @JvmField
                val FROM_JSON: (String) -> HttpMethod? = { value -> entries.firstOrNull { it.name.lowercase() == value } }

                @JvmField
                val TO_JSON: (HttpMethod) -> String = { it.name.lowercase() }
            }
        }
    }
}
