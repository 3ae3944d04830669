package unnamed

/** Server settings the app reads: the weather server's host and the wallpaper server's base URL (none is built in; set them to reach a server). */
object ConfigKeys {
    @JvmField
    var defaultHost: String? = null

    @JvmField
    var defaultBaseUrl: String? = null
}
