/*
 * Groups ad display, a once-a-day marker, default-role requests and share/open intents as
 * top-level functions, with keys, intent actions and log texts taken from
 * XorCipher.decodeToString. showBanner keeps a per-key pending flag in a lazily created map, so a
 * repeat call for the same key is ignored until the ad facade answers through onMessage or
 * onResumed, which clear the flag. isShownToday and markShownToday read and write the day of the
 * year under one preference key, so callers check first and mark after showing. showInterstitial
 * either presents a ready ad or starts a load and completes at once.
 */
@file:JvmName("AdUtils")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.app.callbacks.LifecycleCallbacks
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Centralized ad helpers.

@JvmField
val constantString1: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

@JvmField
val constantString2: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

@JvmField
val constantString3: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

@JvmField
val constantString4: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

@JvmField
val constantString5: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

@JvmField
val constantString6: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

@JvmField
val constantString7: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

/**
 * Built on first access to cache; the default lazy mode synchronizes that first creation, so every
 * caller gets the same map.
 */
private val lazyCache = lazy { createMap() }

/**
 * Keys are the caller-supplied banner keys; true means a request for that key is still waiting for
 * a callback.
 */
private val cache: HashMap<String, Boolean> get() = lazyCache.value

/**
 * Whether this is the default browser.
 * @param activity The context used to check default browser status
 */
fun isAdAllowed(activity: Context): Boolean {
    // The result comes straight from DefaultRoleHelper.isDefaultApp; no other condition is checked
    // here.
    return DefaultRoleHelper.isDefaultApp(activity)
}

fun isPremiumActive(): Boolean {
    // False when no FeatureFlags service is found; otherwise the service's isEnabled decides.
    return ServiceLocator2.getService(FeatureFlags::class.java)?.isEnabled() ?: false
}

/** Whether the stored day equals the current day of the year. */
fun isShownToday(): Boolean {
    // Defaults to 0 when nothing is stored, and DAY_OF_YEAR starts at 1, so a first run reads as
    // not shown; only the day number is kept, so a value saved on day 40 matches day 40 of any
    // year.
    val lastDay = PreferenceStore.getInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)
    val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    return lastDay == currentDay
}

/** Creates the map backing the banner cache. */
private fun createMap(): HashMap<String, Boolean> {
    val hashMap = HashMap<String, Boolean>()
    return hashMap
}

/** Opens the uri in a new task. */
fun openUri(activity: Context, uri: Uri) {
    val action = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity Context such as the
    // application context.
    val intent = Intent(action, uri).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    // startActivity throws ActivityNotFoundException when no app handles the intent; nothing here
    // catches it.
    activity.startActivity(intent)
}

/** Stores the current day of the year. */
fun markShownToday() {
    val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    // Must use the same key and Calendar field as isShownToday, or the daily check never matches.
    PreferenceStore.putInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), currentDay)
}

// -------------------------
// App Actions
// -------------------------

fun setConsent(activity: Context, isOpenAppsSettings: Boolean) {
    // Dispatchers.Main.immediate runs the block at once when already on the main thread, so the
    // role helper is always called on the UI thread.
    MainScope().launch(Dispatchers.Main.immediate) {
        // Any exception from the helper is caught and logged here rather than reaching the scope.
        runCatching {
            if (isOpenAppsSettings) {
                DefaultRoleHelper.openFallbackScreen(activity)
            } else {
                DefaultRoleHelper.requestDefaultRole(activity)
            }
        }.onFailure {
            e ->
            val tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            e.printStackTrace()
            Logger2.log(tag, Unit.toString())
        }
    }

}

// -------------------------
// Share / Link Helpers
// -------------------------

fun shareText(activity: Context, url: String, description: String) {
    // The url and description go in as two extras, and the chooser lets the user pick the target
    // app.
    val intent = Intent().apply {
        action = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        type = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), url)
        putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), description)
    }
    activity.startActivity(Intent.createChooser(intent, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
}

/**
 * Reads the stored long (1 when absent), logs it, sends one of two analytics events depending on
 * whether it equals 1, and returns that comparison; the stored value is not written here.
 */
fun toggleTestMode(): Boolean {
    val key = StringConstants.constantString225
    val rawValue = PrefsStore.getLong(key, 1L)
    val tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    val value = rawValue
    Logger2.log(tag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + value)
    // Any value other than 1, such as 0 or -1, counts as disabled.
    val isEnabled = value == 1L
    val eventName: String
    val paramKey: String
    val paramValue: String

    if (isEnabled) {
        eventName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        paramKey = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        paramValue = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    } else {
        eventName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        paramKey = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        paramValue = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    DelegatingAdsFacade.INSTANCE.trackEvent(eventName, mapOf(paramKey to paramValue))
    return isEnabled
}

// -------------------------
// Banner / Interstitial Ads
// -------------------------

fun showBanner(
    key: String,
    banner: String,
    adView: ViewGroup,
    lifecycleOwner: LifecycleOwner? = null,
    displayOptions: AdDisplayOptions? = null,
    dismissCallback: ((Boolean) -> Unit)? = null,
) {
    // A pending key blocks new requests; it stays pending from the assignment below until one of
    // the two callbacks sets it back to false.
    if (cache[key] == true) {
        Logger2.log("", XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        return
    }

    Logger2.log("", XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    // Set before calling the facade, so a call for the same key made while the banner is loading
    // returns early.
    cache[key] = true

    // Each accepted request adds a new FrameLayout to adView; older children remain until
    // onResumed removes them.
    val container = FrameLayout(adView.context)
    adView.addView(container)

    DelegatingAdsFacade.INSTANCE.showBanner(
        banner,
        container,
        lifecycleOwner,
        displayOptions,
        object : LifecycleCallbacks {
            // Failure path: clears the flag so the key can be retried and reports false; the
            // container added above stays in adView.
            override fun onMessage(code: Int, message: String) {
                Logger2.log("", XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                cache[key] = false
                dismissCallback?.invoke(false)
            }

            // Treated as the success path: the new container replaces everything else in adView.
            override fun onResumed() {
                Logger2.log("", XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

                // Drop every child except the freshly added banner container
                adView.children.forEach { childView ->
                    if (childView != container) {
                        Logger2.log("", XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + "$childView]")
                        adView.removeView(childView)
                    }
                }

                // Cleared after the cleanup, so the next call for this key adds a fresh container;
                // dismissCallback gets true here.
                cache[key] = false
                dismissCallback?.invoke(true)
            }
        }
    )
}

/**
 * When an ad is ready it is presented and onCompleted runs from onMessage or onCallbackReady;
 * otherwise a load starts and onCompleted runs at once, without waiting for the load.
 */
fun showInterstitial(activity: Activity, banner: String, onCompleted: (() -> Unit)?) {
    if (DelegatingAdsFacade.INSTANCE.hasAd(banner)) {
        Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        // The activity is passed as the LifecycleOwner only if it implements that interface;
        // otherwise null is passed.
        DelegatingAdsFacade.INSTANCE.presentAd(banner, activity, activity as? LifecycleOwner, object : LifecycleCallbacks {
            override fun onMessage(code: Int, message: String) {
                // Runs the default onMessage from LifecycleCallbacks before completing.
                super.onMessage(code, message)
                Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                onCompleted?.invoke()
            }

            override fun onCallbackReady() {
                Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                onCompleted?.invoke()
            }
        })
    } else {
        Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        DelegatingAdsFacade.INSTANCE.loadAd(activity, banner)
        onCompleted?.invoke()
    }

}
