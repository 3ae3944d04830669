/*
 * Unchecked exception whose message and non-null cause go straight to RuntimeException.
 */
package unnamed

class WrappedRuntimeException3(
    message: String,
    cause: Throwable,
) : RuntimeException(message, cause)
