package unnamed

/**
 * Server settings the app reads: the weather server's host and the wallpaper server's base URL (none is built in; set them
 * to reach a server); and the attribution SDKs' keys and channel the app's start hands them (none is built in: without a
 * key AttributionManager and AttributionManager2 start nothing).
 */
object ConfigKeys {
    @JvmField
    var defaultHost: String? = null

    @JvmField
    var defaultBaseUrl: String? = null

    @JvmField
    var appsFlyerKey: String? = null

    @JvmField
    var solarEngineKey: String? = null

    @JvmField
    var solarEngineChannel: String? = null
}
