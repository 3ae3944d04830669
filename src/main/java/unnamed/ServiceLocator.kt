package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.android.launcher3.util.c
import java.util.function.Consumer

/** The launcher's settings, one set per app. */
class ServiceLocator private constructor(context: Context) {

    /** A setting a view follows; nothing here changes it after start, so the view hears its value once. */
    class Preference<T>(private var value: T) {
        fun observe(view: View, observer: Consumer<T>) {
            observer.accept(value)
        }

        fun get(): T = value

        fun setValue(value: T) {
            this.value = value
        }
    }

    /** The launcher's stored settings (AppContextProvider reads the database name it last used). */
    @Suppress("DEPRECATION")
    val prefs: SharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context)

    private val largeScreen = Preference(false)
    private val density = Preference(context.resources.displayMetrics.density)
    private val scale = Preference(1f)

    private val rootHelper = Preference(false)

    /** Whether the root helper service could be used the last time it was asked for (ServiceBinder). */
    fun getPreference(): Preference<Boolean> = rootHelper

    private val recents = Preference(false)

    /** Whether searches go to the device search service (off: the app has none). */
    fun recentsEnabled(): Preference<Boolean> = recents

    /** Whether the launcher lays out as on a large screen: off, the screen's own size decides. */
    fun largeScreenPref(): Preference<Boolean> = largeScreen

    /** The density the launcher lays out at when largeScreenPref is on: the display's. */
    fun densityPref(): Preference<Float> = density

    /** The scale of the app drawer's labels: full size. */
    fun scalePref(): Preference<Float> = scale

    private val scrimAlpha = Preference(1f)

    // The launcher's stored flags (its preferences file), which the debug page lists by key.
    private val store = object : PreferenceStore2(context) {}
    val firstFlag = store.BooleanPreference("first_flag", false)
    val secondFlag = store.BooleanPreference("second_flag", false)
    val thirdFlag = store.BooleanPreference("third_flag", false)
    val fourthFlag = store.BooleanPreference("fourth_flag", false)
    val fifthFlag = store.BooleanPreference("fifth_flag", false)

    /** The opacity of the launcher's scrim: fully opaque. */
    fun scrimAlphaPreference(): Preference<Float> = scrimAlpha

    private val windowBlur by lazy { store.FloatPreference("window_blur", 1f, null) }

    /** How much the launcher blurs the windows behind it, kept in the launcher's preferences. */
    fun get(): PreferenceStore2.FloatPreference = windowBlur

    companion object {
        @JvmField
        val INSTANCE = c(::ServiceLocator)

        fun get(context: Context): ServiceLocator = INSTANCE.c(context)

        @JvmStatic
        fun getInstance(context: Context): ServiceLocator = INSTANCE.c(context)
    }
}
