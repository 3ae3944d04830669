/*
 * Holds a language picker's state in four MutableStateFlows, each also exposed read-only: the item
 * list with a selected flag per entry, the selected code, a pending code, and the outcome of
 * applying. loadItems derives a default code from the device locale, then lets a stored code from
 * LanguagePrefs replace the selection. selectLanguage updates only the list and the selected code.
 * applySelection stores the selected code through saveLanguage and sets loadState by comparing it
 * with the previously stored value. pendingLanguage is written only by refreshItems.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale

class LanguageViewModel : ViewModel() {
    val items = MutableStateFlow<List<LanguageItem>>(emptyList())
    val itemsFlow = items.asStateFlow()
    val selectedLanguage = MutableStateFlow<String?>(null)
    val selectedLanguageFlow = selectedLanguage.asStateFlow()
    val pendingLanguage = MutableStateFlow<String?>(null)
    val pendingLanguageFlow = pendingLanguage.asStateFlow()
    val loadState = MutableStateFlow<LoadState?>(null)
    val loadStateFlow = loadState.asStateFlow()

    /**
     * Load the provided language list and restore prior selection if available.
     */
    fun loadItems(items: List<LanguageItem>) {
        // The order matters: refreshItems resets the selection to the locale default, so restoring
        // afterwards lets the stored choice win. The reverse order would overwrite the restored
        // selection.
        refreshItems(items)
        restoreSavedLanguage()
    }

    fun refreshItems(languages: List<LanguageItem>) {
        val languageCode = Locale.getDefault().language
        val country = Locale.getDefault().country
        // Map the device locale to a language code; other locales keep their own language.
        val defaultCode = when {
            languageCode == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) && country == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            languageCode == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) && (country == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) || country == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) -> XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            languageCode == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) || languageCode == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            else -> languageCode
        }
        // If no supplied item has the locale-derived code, a fixed fallback code is used, for
        // example when the device language is missing from languages.
        val hasDefaultCode = languages.any { it.code == defaultCode }

        val defaultSelectedLanguage = if (hasDefaultCode) {
            defaultCode
        } else {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }
        // An item is marked selected when its code equals the chosen default. The selected and
        // pending codes both receive the same value.
        items.value = languages.map { it.copy(selected = it.code == defaultSelectedLanguage) }
        selectedLanguage.value = defaultSelectedLanguage
        pendingLanguage.value = defaultSelectedLanguage
    }

    fun restoreSavedLanguage() {
        // An empty stored string counts as no saved choice and keeps the default. A saved code
        // that matches no item clears every selected flag, while selectedLanguage still takes that
        // code.
        val saved = LanguagePrefs.loadLanguage().takeIf { it.isNotEmpty() } ?: return
        selectLanguage(saved)
    }

    fun saveLanguage(code: String) {
        // The event is reported before the code is stored, so if trackEvent throws, storeLanguage
        // is skipped. applySelection catches such an exception as Failure.
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to code,
            ),
        )
        LanguagePrefs.storeLanguage(code)
    }

    fun applySelection() {
        // With nothing selected, the state becomes Idle and nothing is stored or reported.
        val current = selectedLanguage.value ?: run {
            loadState.value = LoadState.Idle
            return
        }
        try {
            // The stored value is read before saving, so the comparison uses the state from before
            // this call. Both branches save, so Unchanged still rewrites the code and reports the
            // event.
            val previous = LanguagePrefs.loadLanguage()
            if (current == previous) {
                saveLanguage(current)
                loadState.value = LoadState.Unchanged
            } else {
                saveLanguage(current)
                loadState.value = LoadState.Changed
            }
        } catch (e: Exception) {
            // Uses the exception's message, or a fixed text when the message is null.
            loadState.value = LoadState.Failure(e.message ?: XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }
    }

    fun selectLanguage(code: String) {
        val list = items.value ?: return
        // Every item's selected flag is recomputed from code equality, so the previously selected
        // item is cleared.
        items.value = list.map { it.copy(selected = it.code == code) }
        selectedLanguage.value = code
    }

    /**
     * Outcome of applying the selected language.
     */
    sealed class LoadState {
        /**
         * No language was selected.
         */
        object Idle : LoadState()
        /**
         * The selection equals the stored language.
         */
        object Unchanged : LoadState()
        /**
         * The selection differed from the stored language and has been stored.
         */
        object Changed : LoadState()

        /**
         * Failure compares by message. Assigning a Failure with the same message as the current
         * value therefore produces no new emission, because StateFlow drops values equal to the
         * current one. The same applies when the same object state is assigned again.
         */
        class Failure(val message: String) : LoadState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Failure) return false
                return message == other.message
            }

            override fun hashCode(): Int = message.hashCode()

            /**
             * Joins a fixed prefix, the message and a closing parenthesis.
             */
            override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + message + ")"
        }
    }
}
