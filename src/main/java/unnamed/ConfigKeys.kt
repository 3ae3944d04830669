package unnamed

/** Server settings the app reads: the weather server's host (none is built in; set it to reach a server). */
object ConfigKeys {
    @JvmField
    var defaultHost: String? = null
}
