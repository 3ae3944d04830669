package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/** The analytics session settings the remote config gives (AnalyticsManager): on/off, timeout, interval, max count. */
class SessionConfig private constructor(val enabled: Boolean, val timeout: Long, val interval: Long, val maxCount: Int) {
    class Builder {
        private var enabled = true
        private var timeout = 10000L
        private var interval = 60000L
        private var maxCount = 50

        fun setEnabled(value: Boolean) = apply { enabled = value }
        fun setTimeout(value: Long) = apply { timeout = value }
        fun setInterval(value: Long) = apply { interval = value }
        fun setMaxCount(value: Int) = apply { maxCount = value }
        fun build() = SessionConfig(enabled, timeout, interval, maxCount)
    }
}

/** Holds the session settings last given (AnalyticsManager's remote config). */
object SessionManager {
    var config: SessionConfig = SessionConfig.Builder().build()
        private set

    fun updateConfig(config: SessionConfig) {
        this.config = config
    }
}

/** The remote-config keys of the analytics session settings (AnalyticsManager.forwardConfig). */
object RemoteConfigKeys {
    const val DISABLED = "analytics_disabled"
    const val TIMEOUT_SECONDS = "analytics_timeout_seconds"
    const val INTERVAL_SECONDS = "analytics_interval_seconds"
    const val MAX_COUNT = "analytics_max_count"
}

/** The device's id (Settings.Secure.ANDROID_ID) and name (maker and model) as AnalyticsManager reports them. */
object DeviceInfo {
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    fun getDeviceName(context: Context): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
