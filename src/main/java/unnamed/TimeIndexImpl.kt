/*
 * Every write goes through insert, which asserts that no suspending transaction is open and
 * replaces rows on conflict. Every read goes through rows, which maps each cursor row and then
 * closes the cursor. size and findById query at once, while rangeFor and rangeStart wrap the same
 * reader in a Room Flow. convertAll sends each element to the table that matches its type.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.j.e.TimeIndex
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * LocalDatabase's DAO (made by LocalDatabase_Impl): read entries, usage records and verse highlights.
 * The table-making SQL of LocalDatabase_Impl is hidden; these tables are the ones its three entities describe.
 */
class TimeIndexImpl(private val db: RoomDatabase) : TimeIndex {

    /**
     * Returns the new row id, or -1 when SQLite reports an error; a row with the same id is
     * replaced.
     */
    private fun insert(table: String, values: ContentValues): Long {
        db.assertNotSuspendingTransaction()
        return db.openHelper.writableDatabase.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    /**
     * use closes the cursor even when read throws.
     */
    private fun <T> rows(sql: String, args: Array<Any?>, read: (android.database.Cursor) -> T): List<T> =
        db.query(sql, args).use { c -> ArrayList<T>().also { while (c.moveToNext()) it.add(read(c)) } }

    /**
     * COUNT(*) yields exactly one row, so first() always has a row to return.
     */
    override fun size(): Int = rows("SELECT COUNT(*) FROM record_entry", arrayOf()) { it.getInt(0) }.first()

    /**
     * Elements of any other type are dropped, so the result can be shorter than data and its
     * indices need not line up with it.
     */
    override fun convertAll(data: List<*>): List<Long> = data.mapNotNull {
        when (it) {
            is RecordEntry -> toId(it)
            is ProgressRecord -> insert("verse_highlight", ContentValues().apply {
                // A startTime of 0 leaves id out so the database picks it; the id insert returns
                // is then written back into startTime. The same rule holds for a UsageRecord id of
                // 0 in toLong.
                if (it.startTime != 0L) put("id", it.startTime)
                put("chapter_id", it.duration); put("verse_id", it.endTime); put("color", it.count)
                put("text1", it.title); put("text2", it.subtitle); put("text3", it.imageUrl)
            }).also { id -> it.startTime = id }
            else -> null
        }
    }

    override fun rangeFor(minTimestamp: Long, maxTimestamp: Long): Flow<List<UsageRecord>> =
        CoroutinesRoom.createFlow(db, false, arrayOf(), Callable {
            // BETWEEN includes both bounds.
            rows("SELECT id, timestamp, date_key FROM usage_record WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp",
                arrayOf(minTimestamp, maxTimestamp)) { UsageRecord(it.getLong(0), it.getLong(1), it.getString(2)) }
        })

    /**
     * The argument is matched against chapter_id, not a time column, and rows come ordered by
     * verse_id.
     */
    override fun rangeStart(startTimestamp: Long): Flow<List<ProgressRecord>> =
        CoroutinesRoom.createFlow(db, false, arrayOf(), Callable {
            rows("SELECT id, chapter_id, verse_id, color, text1, text2, text3 FROM verse_highlight WHERE chapter_id = ? ORDER BY verse_id",
                arrayOf(startTimestamp)) {
                ProgressRecord(it.getLong(0), it.getLong(1), it.getLong(2), it.getInt(3), it.getString(4), it.getString(5), it.getString(6))
            }
        })

    override fun findById(id: Long): RecordEntry? =
        rows("SELECT id, timestamp FROM record_entry WHERE id = ?", arrayOf(id)) { RecordEntry(it.getLong(0), it.getLong(1)) }.firstOrNull()

    override fun toId(k: RecordEntry): Long =
        insert("record_entry", ContentValues().apply { put("id", k.id); put("timestamp", k.timestamp) })

    override fun toLong(timestamp: UsageRecord): Long = insert("usage_record", ContentValues().apply {
        if (timestamp.id != 0L) put("id", timestamp.id)
        put("timestamp", timestamp.timestamp); put("date_key", timestamp.dateKey)
    })

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
