/*
 * Keeps three SQLite tables behind one shared helper. Each save is an insertWithOnConflict with
 * REPLACE followed by a bump of the changes counter. Each observe function maps that counter to a
 * fresh query on the IO dispatcher, so a collector gets rows at once and again after later saves.
 * getComponent builds the single instance on the application context.
 */
package com.app.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import unnamed.AppContext
import unnamed.ProgressRecord
import unnamed.RecordEntry
import unnamed.UsageRecord

/**
 * The app's record store on disk: usage records (one per prayer, keyed by day), read entries and verse highlights.
 * Observers are re-queried after every write.
 */
class DatabaseComponent private constructor(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, 1) {

    /**
     * A StateFlow hands its current value to each new collector, which runs the first query, and
     * each write raises the value so collectors query again; being conflated, several quick writes
     * may yield one re-query that still reads the latest rows.
     */
    private val changes = MutableStateFlow(0)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE usage_record (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, date_key TEXT NOT NULL)")
        db.execSQL("CREATE TABLE record_entry (id INTEGER PRIMARY KEY, timestamp INTEGER NOT NULL)")
        // The UNIQUE verse_id makes a REPLACE insert delete any older row for that verse: saving
        // verse 5 with no id while row 3 holds verse 5 removes row 3 and adds a row with a fresh
        // id.
        db.execSQL("CREATE TABLE verse_highlight (id INTEGER PRIMARY KEY AUTOINCREMENT, chapter_id INTEGER NOT NULL, verse_id INTEGER NOT NULL UNIQUE, color INTEGER NOT NULL, text1 TEXT NOT NULL, text2 TEXT NOT NULL, text3 TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Saves a usage record; returns its row id. */
    fun getItemTimestamp(record: UsageRecord): Long {
        val values = ContentValues().apply {
            // An id of 0 marks a record not yet stored, so leaving id out lets AUTOINCREMENT pick
            // one, while a stored id makes REPLACE overwrite that row.
            if (record.id != 0L) put("id", record.id)
            put("timestamp", record.timestamp)
            put("date_key", record.dateKey)
        }
        return writableDatabase.insertWithOnConflict("usage_record", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            .also { changes.update { v -> v + 1 } }
    }

    /** Saves a read entry; returns its row id. */
    fun getRecordTimestamp(entry: RecordEntry): Long {
        val values = ContentValues().apply {
            // The id is always written, so the caller's id is the key and saving the same id again
            // only replaces its timestamp.
            put("id", entry.id)
            put("timestamp", entry.timestamp)
        }
        return writableDatabase.insertWithOnConflict("record_entry", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            .also { changes.update { v -> v + 1 } }
    }

    /** Saves read entries and verse highlights (a highlight per verse: a new one replaces the old); returns their row ids. */
    fun sortRecords(records: List<*>): List<Long> = records.mapNotNull {
        // mapNotNull drops any element that is neither type, so the result can be shorter than the
        // input: [entry, "x", highlight] gives two ids.
        when (it) {
            is RecordEntry -> getRecordTimestamp(it)
            is ProgressRecord -> saveHighlight(it)
            else -> null
        }
    }

    private fun saveHighlight(record: ProgressRecord): Long {
        val values = ContentValues().apply {
            if (record.startTime != 0L) put("id", record.startTime)
            put("chapter_id", record.duration)
            put("verse_id", record.endTime)
            put("color", record.count)
            put("text1", record.title)
            put("text2", record.subtitle)
            put("text3", record.imageUrl)
        }
        return writableDatabase.insertWithOnConflict("verse_highlight", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            .also { record.startTime = it; changes.update { v -> v + 1 } }
    }

    fun findEntry(id: Long): RecordEntry? =
        readableDatabase.rawQuery("SELECT id, timestamp FROM record_entry WHERE id = ?", arrayOf(id.toString())).use {
            if (it.moveToFirst()) RecordEntry(it.getLong(0), it.getLong(1)) else null
        }

    fun countEntries(): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM record_entry", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /** The verse highlights of a chapter, again after each write. */
    fun observeEntry(chapterId: Long): Flow<List<ProgressRecord>> = changes.map {
        readableDatabase.rawQuery(
            "SELECT id, chapter_id, verse_id, color, text1, text2, text3 FROM verse_highlight WHERE chapter_id = ? ORDER BY verse_id",
            arrayOf(chapterId.toString())
        ).use { c ->
            val list = ArrayList<ProgressRecord>()
            while (c.moveToNext()) {
                // Columns are read by position, so the SELECT order must stay in step with these
                // constructor arguments.
                list.add(ProgressRecord(c.getLong(0), c.getLong(1), c.getLong(2), c.getInt(3), c.getString(4), c.getString(5), c.getString(6)))
            }
            list
        }
    }.flowOn(Dispatchers.IO)

    /** Usage records whose time lies in [from, to]. */
    fun observeRange(from: Long, to: Long): Flow<List<UsageRecord>> = changes.map {
        // BETWEEN includes both ends: from 100 to 200 returns records stamped 100 and 200.
        readableDatabase.rawQuery(
            "SELECT id, timestamp, date_key FROM usage_record WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp",
            arrayOf(from.toString(), to.toString())
        ).use { c ->
            val list = ArrayList<UsageRecord>()
            while (c.moveToNext()) list.add(UsageRecord(c.getLong(0), c.getLong(1), c.getString(2)))
            list
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        private const val DB_NAME = "records.db"

        @Volatile
        private var component: DatabaseComponent? = null

        // The volatile read skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from building two helpers.
        fun getComponent(): DatabaseComponent = component ?: synchronized(this) {
            component ?: DatabaseComponent(AppContext.context.applicationContext).also { component = it }
        }
    }
}
