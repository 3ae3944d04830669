/*
 * Sealed class whose private constructor blocks instantiation from outside its declaration.
 */
package unnamed

internal sealed class NonInstantiable private constructor()
