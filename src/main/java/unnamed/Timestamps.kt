package unnamed

import android.content.Context
import kotlin.math.abs

/** The time CacheCleanupWorker counts its minute milestones from: when the app was first installed. */
class Timestamps private constructor() {

    fun now(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    companion object {
        @JvmField
        val instance = Timestamps()

        @JvmStatic
        fun elapsedSince(startTime: Long): Long = abs(System.currentTimeMillis() - startTime)
    }
}
