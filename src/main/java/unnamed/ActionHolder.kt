/*
 * Stores a block that runs with ActionScope as its receiver, so it can be passed around as a
 * value.
 */
package unnamed

internal class ActionHolder(val block: ActionScope.() -> Unit)
