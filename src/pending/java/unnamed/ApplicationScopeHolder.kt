/*
 * Holds one application scope, read once when the companion initializes.
 */
package unnamed

abstract class ApplicationScopeHolder {
    companion object {
        @JvmStatic
        val scope: ApplicationScope = Dispatchers.getApplicationScope()
    }
}
