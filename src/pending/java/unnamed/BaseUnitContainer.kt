package unnamed

abstract class BaseUnitContainer : MainDispatcherBase(), Delay {
    abstract fun duplicate(): BaseUnitContainer
}
