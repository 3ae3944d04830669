/*
 * Keeps the states it is built with; subclasses decide whether it is enabled.
 */
package unnamed

abstract class StateMachine(vararg val states: Accidental) {
    abstract fun isEnabled(): Boolean
}
