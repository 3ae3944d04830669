package unnamed

/** One ad unit of a placement as the remote config lists it: its id, its ad type, its network and the caller's extras. */
open class AdConfig2(val id: String, val adapterName: String) {
    open val name: String get() = id
    open val providerType: String get() = ""
    var adapterVersion: String = ""
    var adapterClassName: String = ""
    var title: String = ""
    var subtitle: String = ""
    var description: String = ""
    var position: Int = 0
    var runnerTag: String = ""
    val params = HashMap<String, Any?>()

    fun applyParams(extra: Map<*, *>?) {
        extra?.forEach { (key, value) -> params[key.toString()] = value }
    }

    /** Whether the unit's option is on (the native host then closes its ad once the user is back from a click). */
    var enabled: Boolean = false
    fun isEnabled(): Boolean = enabled

    /** The caller's extra under the key, when it is text. */
    fun getString(key: String): String? = params[key] as? String
}
