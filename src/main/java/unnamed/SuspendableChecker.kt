/*
 * Declares a density-aware contract for suspending availability checks and refreshes.
 */
package unnamed

interface SuspendableChecker : androidx.compose.ui.unit.Density {

    suspend fun isAvailable(): Boolean

    suspend fun refresh()
}
