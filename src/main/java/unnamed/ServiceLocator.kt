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

    /** The opacity of the launcher's scrim: fully opaque. */
    fun scrimAlphaPreference(): Preference<Float> = scrimAlpha

    private val store = object : PreferenceStore2(context) {}
    private val windowBlur by lazy { store.FloatPreference("window_blur", 1f, null) }

    /** How much the launcher blurs the windows behind it, kept in the launcher's preferences. */
    fun get(): PreferenceStore2.FloatPreference = windowBlur

    companion object {
        @JvmField
        val INSTANCE = c(::ServiceLocator)

        fun get(context: Context): ServiceLocator = INSTANCE.c(context)

        @JvmStatic
        fun getInstance(context: Context): ServiceLocator = get(context)
    }
}
