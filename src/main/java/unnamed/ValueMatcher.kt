/*
 * Declares a single-method predicate on a non-null value that can be written as a lambda.
 */
package unnamed

fun interface ValueMatcher {

  fun matches(value: Any): Boolean
}
