/*
 * Sealed base carrying a factory that produces a default T.
 */
package unnamed

internal sealed class DefaultFactoryHolder<out T>(
    val defaultFactory: () -> T
)
