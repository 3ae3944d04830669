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

    /** The analytics SDK's app key and id (none is built in) and the app's version and package (AnalyticsManager). */
    @JvmField
    var APP_KEY: String? = null

    @JvmField
    var APP_ID: String? = null

    val VERSION_NAME: String? get() = AppHost.context().let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }

    val PACKAGE_NAME: String get() = AppHost.context().packageName

    /** The remote value NetworkAdapter2 reads its name filter (a JSON array of name prefixes) from. */
    const val NAME_FILTER = "name_filter"
}
