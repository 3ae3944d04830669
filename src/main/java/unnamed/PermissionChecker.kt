/*
 * Checks permissions through ContextCompat and requests them through the activity result registry,
 * either for a fragment's activity (from, Request) or directly for an activity (with,
 * ActivityRequest). Both builders gather names through chained permission calls, then register a
 * one-off RequestMultiplePermissions launcher, launch it with every gathered name and unregister
 * it when the result arrives; a shared counter keeps their registry keys apart.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/** Checks runtime permissions and asks for them on behalf of a fragment. */
object PermissionChecker {
    /**
     * Shared by both request kinds so each registration gets its own key: the first is
     * permission#1, the next permission#2.
     */
    private val requestCount = AtomicInteger()

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasPermission(context: Context, permission: String): Boolean = isGranted(context, permission)

    fun from(fragment: Fragment): Request = Request(fragment)

    fun with(activity: ComponentActivity): ActivityRequest = ActivityRequest(activity)

    class Request(private val fragment: Fragment) {
        private val permissions = mutableListOf<String>()

        fun permission(permission: String): Request = apply { permissions.add(permission) }

        /** Asks for the permissions; a denial the system won't ask again for goes to onPermissionsNeedSettings. */
        fun listen(listener: PermissionListener) {
            val activity = fragment.requireActivity()
            // lateinit lets the result callback, written inside register, reach the launcher that
            // register returns, so the callback can unregister it.
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(
                "permission#" + requestCount.incrementAndGet(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher.unregister()
                // Only the denied names; when none are denied, the listener gets the whole
                // requested list instead.
                val denied = result.filterValues { !it }.keys.toList()
                when {
                    denied.isEmpty() -> listener.onPermissionsGranted(permissions, true)
                    // A denied permission whose rationale the activity won't show is one the
                    // system no longer asks for, so a single such permission sends the whole
                    // denied list to settings.
                    denied.any { !activity.shouldShowRequestPermissionRationale(it) } ->
                        listener.onPermissionsNeedSettings(denied, true)
                    else -> listener.onPermissionsDenied(denied, true)
                }
            }
            launcher.launch(permissions.toTypedArray())
        }
    }

    class ActivityRequest(private val activity: ComponentActivity) {
        private val permissions = mutableListOf<String>()

        fun permission(permission: String): ActivityRequest = apply { permissions.add(permission) }

        /** Asks for the permissions; onDenied says whether the system will not ask again. */
        fun request(callback: PermissionCallback) {
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(
                "permission#" + requestCount.incrementAndGet(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher.unregister()
                val denied = result.filterValues { !it }.keys.toMutableList()
                if (denied.isEmpty()) {
                    callback.onGranted(permissions, true)
                } else {
                    // The second argument is true when at least one denied permission is past the
                    // system's asking.
                    callback.onDenied(denied, denied.any { !activity.shouldShowRequestPermissionRationale(it) })
                }
            }
            launcher.launch(permissions.toTypedArray())
        }
    }
}
