/*
 * Exposes an observable flag reporting whether its owner is enabled.
 */
package unnamed

interface EnabledSource {

    val enabled: ObservableValue<Boolean>
}
