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

    companion object {
        @JvmField
        val INSTANCE = c(::ServiceLocator)

        fun get(context: Context): ServiceLocator = INSTANCE.c(context)
    }
}
