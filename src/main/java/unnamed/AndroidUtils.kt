/*
 * Helpers for views, main-thread calls, preference-driven display values and restarting the app
 * process, built on the platform APIs and the app's ServiceLocator preferences. Preference reads
 * go through getPrefs, which returns null when isPrefsAvailable fails, so getDensity and
 * isLargeScreen fall back to resource-based values. runOnMainThreadX is the core that
 * wrapOnMainThread builds on. restartLauncher picks an intent and hands it to restartWithIntent,
 * which ends the process last.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import kotlin.sequences.Sequence
import kotlin.system.exitProcess
import org.json.JSONArray
import unnamed.XorCipher.decodeToString

object AndroidUtils {
    /**
     * Looked up once, when the object is first loaded, from the system resources using encoded
     * name strings.
     */
    @JvmField
    val systemResourceId: Int = Resources.getSystem().getIdentifier(
        decodeToString(byteArrayOf(), byteArrayOf()),

        decodeToString(byteArrayOf(), byteArrayOf()),

        decodeToString(byteArrayOf(), byteArrayOf())
    )

    @JvmStatic
    fun allViews(v: View): Sequence<View> {
        // allViews and getChildViews recurse into each other lazily, so the descendants come
        // before the view itself, and a plain View gives a one-element sequence.
        return if (v is @JvmSuppressWildcards ViewGroup) getChildViews(v) + sequenceOf(v) else sequenceOf(v)
    }

    @JvmStatic
    fun wrapOnMainThread(f: @JvmSuppressWildcards (Any?) -> Any?): (Any?) -> Any? {
        return { runOnMainThreadX(f, it) }
    }

    @JvmStatic
    fun runOnMainThreadX(f: @JvmSuppressWildcards (Any?) -> Any?, arg: Any?): Any? {
        // On the main thread f runs directly, which avoids posting to the main looper and then
        // blocking on it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return f(arg)
        } else {
            try {
                // The calling thread blocks in get() until the main looper has run the task, and
                // the task's own exceptions arrive as ExecutionException.
                return FutureTask(Callable<Any?> { f(arg) }).also { Handler(Looper.getMainLooper()).post(it) }.get()
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            } catch (e: ExecutionException) {
                throw RuntimeException(e)
            }
        }
    }

    @JvmStatic
    fun getPrefs(context: Context): ServiceLocator? {
        return if (isPrefsAvailable(context)) ServiceLocator.get(context) else null
    }

    @JvmStatic
    fun getChildViews(vg: ViewGroup): Sequence<View> =
        iterateChildren(vg).flatMap { v: View -> allViews(v) }

    @JvmStatic
    fun getDensity(context: Context): Float {
        val pref = getPrefs(context)
        // A true large-screen preference makes the stored density preference win, converted to
        // Float, and otherwise density is derived from the resources.
        return if (pref != null && pref.largeScreenPref().get()) pref.densityPref()
            .get().toFloat() else density(
            context.resources
        )
    }

    @JvmStatic
    fun killProcess() {
        exitProcess(0)
    }

    @JvmStatic
    fun updateTextColor(view: TextView) {
        val context = view.context
        // Only scales at or below 0.3 switch to the alternate color, and otherwise the view keeps
        // its current color.
        if (ServiceLocator.get(context).scalePref().get() <= 0.3f) {
            view.setTextColor(getColor(context, AttrIds2.allAppsAlternateTextColor))
        }
    }

    @JvmStatic
    fun restartLauncher(context: Context) {
        val pm = context.packageManager
        val intent = Intent(
            decodeToString(byteArrayOf(), byteArrayOf())
        )
        intent.addCategory(
            decodeToString(byteArrayOf(), byteArrayOf())
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val currentHome = intent.resolveActivity(pm)
        var internalIntent = intent
        // When the resolved activity belongs to another package, the app's own launch intent is
        // used instead, and !! throws if there is none.
        if (context.packageName != currentHome.packageName) {
            internalIntent = pm.getLaunchIntentForPackage(context.packageName)!!
            internalIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        restartWithIntent(context, internalIntent)
    }

    // Starts the intent, schedules it again shortly via the alarm manager and then ends the process.
    @JvmStatic
    fun restartWithIntent(context: Context, intent: Intent) {
        context.startActivity(intent)
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val mgr = context.getSystemService(
            decodeToString(byteArrayOf(), byteArrayOf())
        ) as AlarmManager
        // The alarm is set 100 ms ahead on the wall clock, so it fires after exitProcess ends this
        // process.
        mgr[AlarmManager.RTC, System.currentTimeMillis() + 100] = pendingIntent
        killProcess()
    }

    @JvmStatic
    fun isLargeScreen(context: Context): Boolean {
        val pref = getPrefs(context)
        return if (pref != null) {
            val f = pref.largeScreenPref()
            // A true preference forces large-screen mode, while false or a null preference defers
            // to the resource check.
            if (f?.get() == true) true else isLargeScreen(
                context.resources
            )
        } else {
            isLargeScreen(
                context.resources
            )
        }
    }

    @JvmStatic
    fun jsonArrayToList(array: JSONArray): ArrayList<*> {
        val list = ArrayList<Any?>()
        // Copies the elements in index order, so an empty array gives an empty list.
        for (i in 0..<array.length()) {
            list.add(array[i])
        }
        return list
    }

    @JvmStatic
    fun withApplicationContext(f: @JvmSuppressWildcards (Any?) -> Any?): (Context) -> Any? {
        return { invokeWithApplicationContext(f, it) }
    }

    @JvmStatic
    fun invokeWithApplicationContext(f: @JvmSuppressWildcards (Any?) -> Any?, context: Context): Any? {
        // f receives the application context rather than the passed one.
        val appContext = context.applicationContext
        return f(appContext)
    }
}
