package unnamed

/** An item placed in a lazy layout, known by its index in the list. */
interface PositionedItem {
    val index: Int
}
