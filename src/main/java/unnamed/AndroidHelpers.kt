/*
 * Small helpers for Android views, contexts, broadcast receivers, fragments and flows. The flow
 * helper collects until a predicate says stop. Two helpers change how a view takes touches: a
 * larger hit area and a click listener that ignores repeat clicks. The icon and label lookups read
 * the package manager and return null if the package is not found. The receiver helpers swallow
 * every Throwable. The dp, string, color and toast helpers pass straight to AppContext. The only
 * state is the last-click time that each debounced listener keeps in its own closure.
 */
@file:JvmName("AndroidHelpers")

package unnamed

import android.os.SystemClock
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.concurrent.TimeUnit

/** Collects this flow in [scope] and cancels the collecting coroutine once [predicate] returns true. */
@JvmOverloads
fun Flow<Any>.launchCollect(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (Any) -> Boolean?
): Job {
    // The default scope is a fresh CoroutineScope on Dispatchers.Default, tied to no lifecycle, so
    // the returned Job is the only way to stop collection early.
    return scope.launch {
        this@launchCollect.collect { item ->
            if (predicate(item) == true) {
                // Here `this` is the launched coroutine's scope, so the whole collecting job is
                // cancelled. A null from the predicate counts as false and collection goes on.
                this.cancel()
            }
        }
    }
}

/** Enlarges the touch area of this view by [extra] pixels on each side. */
fun View.expandTouchArea(extra: Int) {
    // If the parent is not a View, for example a root view or a detached one, the function returns
    // without changing anything.
    val parentView = parent as? View ?: return
    // Posting delays the work until the parent's queue runs, after layout, so getHitRect reads
    // real bounds rather than zeros.
    parentView.post {
        val rect = Rect()
        // The hit rect is in parent coordinates. For example, bounds (10,10,50,50) with extra 8
        // become (2,2,58,58).
        getHitRect(rect)
        rect.top -= extra
        rect.bottom += extra
        rect.left -= extra
        rect.right += extra
        // A parent holds one touch delegate, so this replaces any delegate set earlier for another
        // child.
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

/**
 * Looks up the icon of the calling context's own package. It returns null only when the lookup
 * throws NameNotFoundException, after printing the stack trace.
 */
fun Context.getAppIcon(): Drawable? {
    val packageManager = packageManager

    return try {
        val applicationInfo = packageManager.getApplicationInfo(
            packageName, 0
        )
        packageManager.getApplicationIcon(applicationInfo)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
}

/**
 * Same lookup as getAppIcon, but returns the app label as a String, or null if the package is not
 * found.
 */
fun Context.getAppName(): String? {
    val packageManager = packageManager
    try {
        val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
            packageName, 0
        )
        return packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return null
}

/** Runs [onClick] for a click on [view], ignoring further clicks for 500 ms after each one it runs. */
fun setDebouncedClickListener(view: View, onClick: (View) -> Unit) {
    // Converting milliseconds to milliseconds leaves 500, so the debounce window is 500 ms.
    val windowMillis = TimeUnit.MILLISECONDS.toMillis(500)
    // Each call captures its own lastClick, so every view keeps separate state. Null means the
    // first click always runs.
    var lastClick: Long? = null
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        // elapsedRealtime ignores wall-clock changes. For clicks at 1000, 1300 and 1600 ms, only
        // 1000 and 1600 run: 1300 is skipped and does not update lastClick, so 1600 − 1000 = 600 ≥
        // 500.
        if (last == null || now - last >= windowMillis) {
            lastClick = now
            onClick(view)
        }
    }
}

/**
 * Without this name, the extension would compile to a static (View, Function1) method that clashes
 * with the top-level function above.
 */
@JvmName("setDebouncedClickListenerOn")
fun View.setDebouncedClickListener(onClick: (View) -> Unit) = setDebouncedClickListener(this, onClick)

/**
 * These four helpers only forward to AppContext.
 */
fun dpToPx(dp: Float): Int = AppContext.dpToPx(dp)

fun getString(resId: Int): String = AppContext.getString(resId)

fun getColor(colorResId: Int): Int = AppContext.getColor(colorResId)

fun showToast(text: String) = AppContext.showToast(text)

fun registerReceiverSafely(
    context: Context,
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    flags: Int
) {
    // Any Throwable from registering is caught and dropped, so the caller gets no sign of failure.
    try {
        ContextCompat.registerReceiver(context, receiver, filter, flags)
    } catch (e: Throwable) {
    }
}

fun unregisterReceiverSafely(context: Context, receiver: BroadcastReceiver) {
    try {
        // Unregistering a receiver that was never registered throws IllegalArgumentException on
        // Android; that is swallowed here along with everything else.
        context.unregisterReceiver(receiver)
    } catch (e: Throwable) {
    }
}

/**
 * A fragment that is already added is only shown, not moved into container. An empty tag replaces
 * without a tag. commit() runs later and throws if called after the host's state has been saved.
 */
fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, container: Int, tag: String) {
    fragmentManager.beginTransaction().apply {
        if (fragment.isAdded) show(fragment)
        else if (tag.isEmpty()) replace(container, fragment)
        else replace(container, fragment, tag)
    }.commit()
}

/** This many dp, in pixels. */
val Float.dp: Float get() = dpToPx(this).toFloat()
