package unnamed

/** What DataLoader's load calls take and give: the presenter's context, a loaded value and the item it holds. */
interface PresenterContext

interface LoadedValue<T> {
    val value: T
}

interface LoadedItem
