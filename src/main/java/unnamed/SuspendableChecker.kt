package unnamed

interface SuspendableChecker : Density2 {

    suspend fun isAvailable(): Boolean

    suspend fun refresh()
}
