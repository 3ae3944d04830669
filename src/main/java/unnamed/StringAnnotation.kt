/*
 * Wraps a string as an AnnotatedText annotation; only code in this module can create one.
 */
package unnamed

@JvmInline
value class StringAnnotation internal constructor(val value: String) : AnnotatedText.Annotation {
}
