/*
 * Decides whether the running process is the app's main process and keeps the first answer for
 * later calls. It finds the process name by matching this pid among ActivityManager's running
 * processes and compares it with the package name. If no name is found, it falls back to checking
 * the package name for a marker string. Any exception gives false.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

/**
 * Utility class for process-related operations.
 */
internal object ProcessUtils {

    private val PROCESS_SUFFIX_MARKER = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Null until the first isMainProcess call; after that it holds the stored result.
     */
    private var isMainProcessCache: Boolean? = null

    private fun getActivityManager(context: Context): ActivityManager {
        return context.getSystemService(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) as ActivityManager
    }

    private fun getCurrentProcessName(context: Context): String? {
        val myPid: Int = android.os.Process.myPid()
        val activityManager = getActivityManager(context)
        // Takes the last entry whose pid matches; a null list or no match yields null.
        return activityManager.runningAppProcesses
            ?.lastOrNull { it.pid == myPid }
            ?.processName
    }

    fun isMainProcess(context: Context): Boolean {
        return isMainProcessCache ?: run {
            val res = kotlin.runCatching {
                getCurrentProcessName(context)
                    ?.run { context.packageName == this }
                    ?: !context.packageName.contains(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }
            // A failure is stored as false, so later calls return false without retrying.
            val result = if (res.exceptionOrNull() != null) false else res.getOrNull()
            isMainProcessCache = result
            result!!
        }
    }
}
