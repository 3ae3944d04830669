package unnamed

// Told when a PreferenceStore2 setting changes.
fun interface PreferenceListener {
    fun onPreferenceChange()
}
