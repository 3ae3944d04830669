package unnamed

/** A row of the language picker: a language tag, its name as shown, and whether it is the chosen one. */
data class LanguageItem(val code: String, val name: String, val selected: Boolean = false)
