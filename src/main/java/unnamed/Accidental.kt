/*
 * Holds one read-only name given at construction, nothing more.
 */
package unnamed

class Accidental(val name: String)
