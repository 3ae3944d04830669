/*
 * Decides whether this app holds a given role and asks the user for it, choosing between
 * RoleManager from API 29 and an intent-resolution check below it. Implementations expose the role
 * state through ValueProvider properties and context-taking methods. RoleDefaults holds static
 * helpers: isRoleAvailableOnContext and isHandlerDefault answer the status question, and
 * requestRoleOnDevice either starts the system request dialog or falls back to
 * openDefaultSettings. Every helper catches its own failures, so callers receive false or a
 * printed stack trace instead of an exception.
 */
package unnamed

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment

/**
 * Checks and requests a role for this app across Android versions.
 */
interface DefaultRoleHandler {
    val roleStatus: ValueProvider

    val roleRequestStatus: ValueProvider

    val roleInfo: ValueProvider

    fun isDefaultApp(context: Context): Boolean

    val hasRole: Boolean

    val isRoleHeld: Boolean

    fun isRoleAvailable(context: Context): Boolean

    fun requestRole(context: Context)

    fun openRoleSettings()

    val roleFragment: Fragment?

    abstract class RoleDefaults {
        companion object {
            /**
             * A default that always reports false and ignores the handler.
             */
            @JvmStatic
            fun neverAvailable(handler: DefaultRoleHandler): Boolean {
                return false
            }

            /**
             * A default that always reports false, like neverAvailable.
             */
            @JvmStatic
            fun neverHeld(handler: DefaultRoleHandler): Boolean {
                return false
            }

            // A role that does not exist on the device counts as held.
            @JvmStatic
            fun isRoleAvailableOnContext(
                handler: DefaultRoleHandler,
                context: Context
            ): Boolean {
                try {
                    // Below API 29 there is no RoleManager, so the answer comes from resolving the
                    // default activity instead.
                    return if (Build.VERSION.SDK_INT < 29) {
                        isHandlerDefault(handler, context)
                    } else {
                        val roleManager = context.getSystemService(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        ) as RoleManager
                        val isRoleAvailable = roleManager.isRoleAvailable(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        )
                        // true when the role is missing on this device or is already held, and
                        // false only when it exists but is not held.
                        !isRoleAvailable || roleManager.isRoleHeld(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        )
                    }
                } catch (ignored: Throwable) {
                    // Any failure, such as a missing system service or a failed cast, counts as
                    // not held.
                    return false
                }
            }

            @JvmStatic
            fun isHandlerDefault(
                handler: DefaultRoleHandler,
                context: Context
            ): Boolean {
                try {
                    val selector = Intent(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    selector.addCategory(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    val resolved = context.packageManager.resolveActivity(
                        selector,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    // Only a resolved default activity from this app's own package gives true, and
                    // a null result gives false.
                    return resolved != null && resolved.activityInfo.packageName == context.packageName
                } catch (e: Throwable) {
                    return false
                }
            }

            @JvmStatic
            fun requestRoleOnDevice(handler: DefaultRoleHandler, context: Context) {
                context.runCatching {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val roleManager = getSystemService(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        ) as RoleManager
                        val selectorIntent = roleManager.createRequestRoleIntent(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        )
                        // startActivityForResult needs an Activity, so any other context is sent
                        // to the settings screen instead.
                        if (context is Activity) {
                            // The result comes back to the Activity under the request code 0x2537.
                            context.startActivityForResult(selectorIntent, 0x2537)
                        } else {
                            openDefaultSettings(handler, context)
                        }
                    } else {
                        openDefaultSettings(handler, context)
                    }
                }.onFailure(Throwable::printStackTrace)
            }

            @JvmStatic
            fun openDefaultSettings(handler: DefaultRoleHandler, context: Context) {
                val fallback = Intent(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                // NEW_TASK is needed because the context may not be an Activity.
                fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(fallback)
            }
        }
    }
}
