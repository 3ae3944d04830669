/*
 * Holds the application and its context in a singleton that init fills once, and offers helpers
 * that read strings and colors, show short toasts, convert dp to pixels and swap the context for a
 * locale-adjusted one. The lazy preferences and string set are built from that context when first
 * requested. init must therefore run before any member that touches context, or the lateinit
 * property throws.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import java.util.Locale

object AppContext {
    @JvmField
    val preferences: LazyValue<SharedPreferences> = LazyFactory.create { createPreferences() }
    @JvmField
    val stringSet = LazyFactory.create { createStringSet() }
    @JvmStatic
    fun createPreferences(): SharedPreferences {
        // The mode argument 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)
    }

    @JvmStatic
    fun createStringSet(): Set<String> {
        return setOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    }

    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale = context.getResources().getDisplayMetrics().density
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun getString(resId: Int): String {
        val result = context.getString(resId)
        return result
    }

    @JvmStatic
    fun getColor(colorResId: Int): Int {
        return ContextColors2.getColor(context, colorResId)
    }

    @JvmStatic
    fun setLocale(locale: Locale) {
        // Replaces the shared context, so later getString, getColor, showToast and dpToPx calls
        // use the locale-adjusted context.
        AppContext.context = LanguagePrefs.applyLocale(getAppContext(), locale)
    }

    @JvmStatic
    fun getAppContext(): Context {
        return context
    }

    lateinit var application: Application
    lateinit var context: Context
    @JvmStatic
    fun init(application: Application) {
        AppContext.application = application
        AppContext.context = application.getApplicationContext()
    }
}
