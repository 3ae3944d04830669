package unnamed

/** The value SharedStore.store provides where no composition gives one. */
class StoreState
