/*
 * Keeps a list of strings in one text file, one per line. Every call reads the whole file again,
 * and every change rewrites the whole file. The synchronized methods keep calls on one instance
 * from overlapping.
 */
package unnamed

import android.content.Context
import java.io.File

/** The items DailyCleanupScheduler keeps (SyncWorker counts them each day): one item a line in the app's files. */
class FileItemStore(context: Context) : ItemStore {
    private val file = File(context.filesDir, "daily_items.txt")

    private fun items(): MutableList<String> = if (file.exists()) file.readLines().toMutableList() else mutableListOf()

    /**
     * Each item gets its own trailing newline, so an empty list writes an empty file.
     */
    private fun save(items: List<String>) = file.writeText(items.joinToString("") { it + "\n" })

    @Synchronized
    override fun size(): Int = items().size

    @Synchronized
    override fun add(item: String) = save(items() + item)

    @Synchronized
    override fun delete(id: Int) {
        val items = items()
        // An id outside the list's indices is ignored, and the file is not rewritten.
        if (id in items.indices) save(items.apply { removeAt(id) })
    }

    @Synchronized
    override fun remove(item: String) {
        val items = items()
        // Only the first line equal to the item is removed, and the file is rewritten only when
        // one was found.
        if (items.remove(item)) save(items)
    }
}
