/*
 * Holds typed preference entries backed by the shared preferences from Handlers. Each inner
 * preference class registers itself in entries under its key when constructed. Most load their
 * value lazily on the first get and cache it until the loaded flag is cleared. Writes go straight
 * out with apply, or into pendingEditor while batchMode is true. The change callback maps a
 * changed key back to its entry and either queues it in pendingChanges or clears its cache and
 * notifies its listeners.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.torritor.font.FontCache
import com.android.launcher3.n
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

abstract class PreferenceStore2(
    private val context: Context
) : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Every entry below reads from and writes to this one store.
     */
    val prefs = Handlers.getPreferences(context)
    /**
     * An entry built later with the same key replaces the earlier one here, so only the later
     * entry receives change callbacks.
     */
    val entries = mutableMapOf<String, BasePreference>()
    /**
     * While non-null, change callbacks queue entries here instead of notifying them. Being a set,
     * several changes to one key queue that entry once.
     */
    private var pendingChanges: MutableSet<BasePreference>? = null
    private var pendingEditor: SharedPreferences.Editor? = null
    /**
     * While true, every setter writes into pendingEditor instead of applying, so pendingEditor
     * must be non-null then or the !! throws.
     */
    private var batchMode = false

    init {
        // The marker int is written only when its key is missing, so an existing value is never
        // overwritten.
        if (!prefs.contains(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))) {
            prefs.edit().apply {
                putInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 1)
                apply()
            }
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Keys with no registered entry, including a null key, are ignored.
        val entry = entries[key] ?: return
        if (pendingChanges != null) {
            pendingChanges?.add(entry)
        } else {
            entry.apply {
                resetLoaded()
                notifyChanged()
            }
        }
    }

    /**
     * Base for values stored as strings. Subclasses supply parseValue and serialize, and the
     * parsed result is cached until loaded is cleared.
     */
    abstract inner class ObjectPreference<X>(
        key: String,
        private val defaultValue: X,
        defaultProvider: (() -> Any?)?
    ) : BasePreference(key, defaultProvider) {
        private var value: Any? = null

        init { entries[key] = this }

        override fun get(): Any? {
            if (!isLoaded()) {
                // The contains check keeps the !! from failing: a stored key is parsed, and a
                // missing one takes fallbackValue, which subclasses may override.
                value = if (prefs.contains(key)) {
                    parseValue(prefs.getString(key, null)!!)
                } else {
                    fallbackValue()
                }
                setLoaded(true)
            }
            return value
        }

        open fun fallbackValue(): Any? = defaultValue

        override fun set(value: Any?) {
            // The cache is set before writing and loaded is left unchanged. If loaded is still
            // false, the next get re-reads prefs and replaces this value, and in batch mode that
            // read cannot see pendingEditor's uncommitted write.
            this.value = value
            if (batchMode) {
                pendingEditor!!.putString(key, serialize(value))
            } else {
                prefs.edit().apply {
                    putString(key, serialize(value))
                    apply()
                }
            }
        }

        abstract fun parseValue(s: String): Any?

        abstract fun serialize(value: Any?): String
    }

    inner class BooleanPreference(
        key: String,
        private val defaultValue: Boolean,
        defaultProvider: (() -> Any?)? = null
    ) : BasePreference(key, defaultProvider) {
        private var value = false

        init { entries[key] = this }

        override fun get(): Boolean {
            if (!isLoaded()) {
                value = prefs.getBoolean(key, defaultValue)
                setLoaded(true)
            }
            return value
        }

        override fun set(value: Any?) {
            // A non-Boolean argument throws ClassCastException.
            setValue(value as Boolean)
        }

        fun setValue(newValue: Boolean) {
            value = newValue
            if (batchMode) {
                pendingEditor!!.putBoolean(key, newValue)
            } else {
                prefs.edit().apply {
                    putBoolean(key, newValue)
                    apply()
                }
            }
        }
    }

    inner class FloatPreference(
        key: String,
        private val defaultValue: Float,
        defaultProvider: (() -> Any?)?
    ) : BasePreference(key, defaultProvider) {
        private var value = 0f

        init { entries[key] = this }

        override fun get(): Float {
            if (!isLoaded()) {
                value = prefs.getFloat(key, defaultValue)
                setLoaded(true)
            }
            return value
        }

        override fun set(value: Any?) {
            // Any Number is accepted and narrowed. For example, Int 3 becomes 3.0f and Double 0.1
            // is rounded to float precision.
            setValue((value as Number).toFloat())
        }

        fun setValue(newValue: Float) {
            value = newValue
            if (batchMode) {
                pendingEditor!!.putFloat(key, newValue)
            } else {
                prefs.edit().apply {
                    putFloat(key, newValue)
                    apply()
                }
            }
        }
    }

    inner class FontPreference(
        key: String,
        defaultFont: FontCache.Font,
        defaultProvider: (() -> Any?)?
    ) : ObjectPreference<FontCache.Font>(key, defaultFont, defaultProvider) {
        override fun serialize(value: Any?): String {
            // The cast makes this call the FontCache.Font overload below, so the stored form is
            // font.toPrefString().
            return serialize(value as FontCache.Font)
        }

        override fun parseValue(s: String): FontCache.Font {
            // A string that fromPrefString rejects with an exception is logged and replaced by
            // fallbackValue, which is the default font here, so a bad entry does not break get.
            return try {
                FontCache.Font.fromPrefString(context, s)
            } catch (e: Exception) {
                Log.e(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + s,
                    e
                )
                fallbackValue() as FontCache.Font
            }
        }

        fun serialize(font: FontCache.Font): String {
            return font.toPrefString()
        }
    }

    // Stores -1 when the value equals the one derived from the option.
    inner class MappedIntPreference(
        key: String,
        private val selectDefault: (n.b) -> Int,
        defaultProvider: (() -> Any?)?
    ) : IntPreference(key, -1, defaultProvider) {
        /**
         * Plain get and setValue throw, and set routes into setValue. So this entry can only be
         * read through resolveValue and written through storeResolved, which reach IntPreference
         * through super.
         */
        override fun get(): Int {
            throw IllegalStateException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()).toString())
        }

        override fun set(value: Any?) {
            setValue((value as Number).toInt())
        }

        public override fun setValue(newValue: Int) {
            throw IllegalStateException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()).toString())
        }

        /**
         * A stored -1 means follow the option. With 5 stored it returns 5; with -1 stored, or no
         * key at all since the default is -1, it returns selectDefault(option).
         */
        fun resolveValue(option: n.b): Int {
            return super.get().let { v ->
                if (v != -1) v else selectDefault(option)
            }
        }

        /**
         * If selectDefault(option) is 4, storeResolved(4, option) stores -1, so a later
         * resolveValue with an option giving 6 returns 6. storeResolved(7, option) stores 7, which
         * then holds whatever the option.
         */
        fun storeResolved(newValue: Int, option: n.b) {
            if (newValue == selectDefault(option)) {
                super.setValue(-1)
            } else {
                super.setValue(newValue)
            }
        }
    }

    inner class StringPreference(
        key: String,
        defaultValue: String,
        defaultProvider: (() -> Any?)? = null
    ) : ObjectPreference<String>(key, defaultValue, defaultProvider) {
        /**
         * parseValue and normalize both return their argument, so a string is stored and read back
         * unchanged.
         */
        override fun serialize(value: Any?): String {
            return normalize(value as String)
        }

        override fun parseValue(s: String): String {
            return s
        }

        fun normalize(s: String): String {
            return s
        }
    }

    /**
     * Values are read once, at construction, and served from memory. get does not consult loaded.
     */
    abstract inner class MapPreference<K, V>(
        key: String,
        defaultProvider: (() -> Any?)?
    ) : BasePreference(key, defaultProvider) {
        private val defaults = emptyMap<K, V>()
        private val values = mutableMapOf<K, V>()

        init {
            // Load values during initialization
            val json = JSONObject(prefs.getString(key, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))!!)
            json.keys().forEach { keyStr ->
                values[parseKey(keyStr)] = parseValue(json.getString(keyStr))
            }
            // Registration follows parsing, so a parse failure leaves no entry in entries.
            entries[key] = this
        }

        fun getByKey(key: K): V? = values[key]

        override fun set(value: Any?) {
            setValues(value as Map<*, *>)
        }

        override fun get(): HashMap<K, V> {
            // Callers get a HashMap copy, so changing it leaves the cached values untouched.
            return HashMap(values)
        }

        fun setValues(map: Map<*, *>) {
            TODO()
        }

        abstract fun parseKey(key: String): K
        abstract fun parseValue(value: String): V
    }

    open inner class IntPreference(
        key: String,
        private val defaultValue: Int,
        defaultProvider: (() -> Any?)?
    ) : BasePreference(key, defaultProvider) {
        private var value = 0
        private val fallbackValue = defaultValue

        init { entries[key] = this }

        override fun get(): Int {
            if (!isLoaded()) {
                try {
                    // getInt throws ClassCastException when the key holds another type. The catch
                    // then reads it as a float and truncates toward zero, e.g. 2.7f gives 2 and
                    // -2.7f gives -2, and a non-float type throws again.
                    value = prefs.getInt(key, defaultValue)
                } catch (e: ClassCastException) {
                    // Handle legacy float values
                    value = prefs.getFloat(key, defaultValue.toFloat()).toInt()
                }
                setLoaded(true)
            }
            return value
        }

        override fun set(value: Any?) {
            setValue((value as Number).toInt())
        }

        open fun setValue(newValue: Int) {
            value = newValue
            if (batchMode) {
                pendingEditor!!.putInt(key, newValue)
            } else {
                prefs.edit().apply {
                    putInt(key, newValue)
                    apply()
                }
            }
        }
    }

    abstract inner class BasePreference(
        open val key: String,
        private val defaultProvider: (() -> Any?)?
    ): PreferenceEntry {

        /**
         * CopyOnWriteArraySet lets a listener add or remove listeners while notifyChanged
         * iterates. Adding the same listener twice keeps one copy.
         */
        private val listeners = CopyOnWriteArraySet<PreferenceListener>()
        private var loaded = false

        public override fun addListener(listener: PreferenceListener) {
            listeners.add(listener)
        }

        override fun removeListener(listener: PreferenceListener) {
            listeners.remove(listener)
        }

        fun isLoaded(): Boolean = loaded

        fun resetLoaded() {
            loaded = false
        }

        fun notifyChanged() {
            // loaded is cleared before listeners run, so a listener calling get re-reads the
            // stored value.
            loaded = false
            // The provider's return value is ignored; it is only invoked, before the listeners.
            defaultProvider?.invoke()
            listeners.forEach { it.onPreferenceChange() }
        }

        fun setLoaded(loaded: Boolean) {
            this.loaded = loaded
        }
    }
}
