package unnamed

// One stored setting of PreferenceStore2: its value, and listeners told when it changes.
interface PreferenceEntry {
    fun get(): Any?

    fun set(value: Any?)

    fun addListener(listener: PreferenceListener)

    fun removeListener(listener: PreferenceListener)
}
