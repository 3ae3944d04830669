/*
 * Each helper always throws; fail declares Nothing, while require and check return Unit as far as
 * the compiler knows.
 */
package unnamed

// Out-of-line throw helpers.
object Preconditions4 {
    @JvmStatic
    fun require(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun fail(message: String): Nothing {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun check(message: String) {
        throw IllegalStateException(message)
    }
}
