package unnamed

import android.content.Context
import android.view.View
import com.android.launcher3.util.c
import java.util.function.Consumer

/** The launcher's settings, one set per app. */
class ServiceLocator private constructor(context: Context) {

    /** A setting a view follows; nothing here changes it after start, so the view hears its value once. */
    class Preference<T>(private val value: T) {
        fun observe(view: View, observer: Consumer<T>) {
            observer.accept(value)
        }
    }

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

    companion object {
        @JvmField
        val INSTANCE = c(::ServiceLocator)

        fun get(context: Context): ServiceLocator = INSTANCE.c(context)
    }
}
