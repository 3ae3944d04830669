/*
 * An empty marker interface; it declares no members.
 */
package unnamed

interface Focus
