/*
 * Converts both ways between an original value and a saveable form; either direction may yield
 * null.
 */
package unnamed

interface SaverConverter<Original, Saveable : Any> {
    fun ValueMatcher.convertToSaveable(value: Original): Saveable?
    fun convertToOriginal(value: Saveable): Original?
}
