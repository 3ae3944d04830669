package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The language the user chose (a language tag kept in PreferenceStore) and how it is applied. */
class LanguagePrefs {

    fun getCurrentLocale(): Locale {
        val code = loadLanguage()
        return if (code.isEmpty()) Locale.getDefault() else Locale.forLanguageTag(code)
    }

    companion object {
        private const val KEY_LANGUAGE = "language"

        @JvmField
        val instance = LanguagePrefs()

        fun loadLanguage(): String = PreferenceStore.getString(KEY_LANGUAGE, "") ?: ""

        fun storeLanguage(code: String) = PreferenceStore.putString(KEY_LANGUAGE, code)

        /** Returns a context whose resources use [locale]. */
        fun applyLocale(context: Context, locale: Locale): Context {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration)
        }
    }
}
