package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import java.util.concurrent.TimeUnit

/** Install, memory and battery facts the diagnostics report (DiagnosticsReporter). */
object DeviceMetrics {
    fun firstInstallTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    fun lastUpdateTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime

    fun totalMemory(): Long = memoryInfo().totalMem

    fun availableMemory(): Long = memoryInfo().availMem

    /** Whole days since the app was installed. */
    fun installAgeDays(context: Context): Long = TimeUnit.MILLISECONDS.toDays(timeSince(context, firstInstallTime(context)))

    /** Whole days since the app was installed or last updated, whichever is later. */
    fun daysSinceInstall(context: Context): Long = TimeUnit.MILLISECONDS.toDays(timeSince(context, lastUpdateTime(context)))

    /** Milliseconds from [time] to now (0 for a time not yet known). */
    fun timeSince(context: Context, time: Long): Long = if (time <= 0L) 0L else System.currentTimeMillis() - time

    /** The battery charge in percent (-1 when the system reports none). */
    fun batteryLevel(): Int {
        val status = AppHost.context().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        return if (level < 0 || scale <= 0) -1 else level * 100 / scale
    }

    private fun memoryInfo(): ActivityManager.MemoryInfo = ActivityManager.MemoryInfo().also {
        (AppHost.context().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
    }
}

/** The active network's transport as the diagnostics report it: -1 none, else a NetworkCapabilities.TRANSPORT_* value. */
object NetworkStatus {
    fun networkType(): Int {
        val manager = AppHost.context().getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return -1
        return (0..8).firstOrNull { caps.hasTransport(it) } ?: -1
    }
}

/** The runtime's state as the diagnostics report it: whether a debugger is attached. */
object RuntimeFlags {
    fun current(): Boolean = android.os.Debug.isDebuggerConnected()
}

/**
 * How often the app is used: launches (each process start counts once, kept in its own preferences), the analytics
 * sessions DivLogger started in this process, and when the last one was updated.
 */
object UsageStats {
    private val launches: Int by lazy {
        val prefs = AppHost.context().getSharedPreferences("usage_stats", Context.MODE_PRIVATE)
        (prefs.getInt("launches", 0) + 1).also { prefs.edit().putInt("launches", it).apply() }
    }

    fun launchCount(): Int = launches

    fun sessionCount(): Int = DivLogger.instance.sessionCount

    fun lastActiveTime(): Long = DivLogger.instance.lastUpdateMillis()
}
