/*
 * Wraps an Android autofill type int as an inline AutofillDataType.
 */
package unnamed

@JvmInline
value class AndroidContentDataType(val androidAutofillType: Int) : AutofillDataType
