/*
 * Declares a memberless singleton that carries no state beyond its identity.
 */
package unnamed

object Sentinel
