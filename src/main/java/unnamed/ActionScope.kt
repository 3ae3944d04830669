package unnamed

/**
 * The analytics SDK's app settings (AnalyticsManager fills them: app key and id, version, device id, channel,
 * package name). ActionHolder names it only as a receiver type.
 */
class ActionScope {
    var appKey: String? = null
        private set
    var appId: String? = null
        private set
    var versionName: String? = null
        private set
    var deviceId: String? = null
        private set
    var channel: String? = null
        private set
    var packageName: String? = null
        private set

    fun setAppKey(value: String?) { appKey = value }
    fun setAppId(value: String?) { appId = value }
    fun setVersionName(value: String?) { versionName = value }
    fun setDeviceId(value: String?) { deviceId = value }
    fun setChannel(value: String?) { channel = value }
    fun setPackageName(value: String?) { packageName = value }
}
