package unnamed

/**
 * State machine with the states Before, State, Monitoring, Engine and Receive.
 * <p>
 * [enabled] is what [isEnabled] reports.
 */
class ConnectionStateMachine(
    val enabled: Boolean = true
) : StateMachine(
    stateBefore,
    stateCurrent,
    stateMonitoring,
    stateEngine,
    stateReceive
) {
    companion object Accessors {

    public val stateBefore = Accidental("Before")
    public val stateCurrent = Accidental("State")
    public val stateMonitoring = Accidental("Monitoring")
    public val stateEngine = Accidental("Engine")
    public val stateReceive = Accidental("Receive")

    }

    override fun isEnabled(): Boolean = enabled
}
