package unnamed

/** The items DailyCleanupScheduler keeps: added and removed by value, deleted by id, counted. */
interface ItemStore {
    fun size(): Int
    fun add(item: String)
    fun delete(id: Int)
    fun remove(item: String)
}
