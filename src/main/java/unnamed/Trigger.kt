/*
 * Declares a single action, fire, with no arguments or result.
 */
package unnamed

interface Trigger {

    fun fire()
}
