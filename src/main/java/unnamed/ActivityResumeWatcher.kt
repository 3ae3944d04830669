/*
 * Registers a one-shot, application-wide activity callback that calls onResumed the first time a
 * resumed activity passes both the feature-flag check and isAdAllowed(context), then unregisters
 * itself. If a lifecycle is given, the watcher observes it and tears everything down through
 * release in onDestroy. registerCallbacks can be called again at any time because it first drops
 * the earlier callback, so at most one is registered. Any throwable during setup is logged and
 * reported through onError.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class ActivityResumeWatcher(
    private val context: Context,
    private val lifecycle: Lifecycle?,
    private val onResumed: () -> Unit,
    private val onError: () -> Unit
) : DefaultLifecycleObserver {
    /** Сервис для получения флагов фич. */
    private val service by lazy { createService() }

    /** Обработчик событий жизненного цикла. */
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    init {
        lifecycle?.addObserver(this)
    }

    /**
     * Resolved on first access from onActivityResumed; if the locator yields null, every resume is
     * ignored and the callback stays registered.
     */
    private fun createService() =
        ServiceLocator2.get(FeatureFlags::class.java)

    fun release() {
        lifecycle?.removeObserver(this)
        unregisterCallbacks()
    }

    fun registerCallbacks(delay: Long = 500L) {
        try {
            // Drops a previous registration so repeated calls don't stack callbacks and fire
            // onResumed more than once.
            unregisterCallbacks()
            val callbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?
                ) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                    // An activity that fails either check leaves the callback in place, so it
                    // keeps waiting for a later resume.
                    service?.let { featureFlags ->
                        if (featureFlags.isAllowedFor(activity) && isAdAllowed(context)) {
                            Logger2.d(
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                            )
                            onResumed()
                            // Больше не слушаем события
                            unregisterCallbacks()
                        }
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }
            }
            lifecycleCallbacks = callbacks
            AppContext.application.registerActivityLifecycleCallbacks(callbacks)

            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        } catch (e: Throwable) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + e.message
            )
            // Setup failures reach the caller only here, not as an exception.
            onError()
        }
    }

    fun unregisterCallbacks() {
        lifecycleCallbacks?.let {
            AppContext.application.unregisterActivityLifecycleCallbacks(it)
        }
        // Cleared even when nothing was registered, so calling this twice does nothing extra.
        lifecycleCallbacks = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

    companion object {
        @JvmField
        val LOG_TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }
}
