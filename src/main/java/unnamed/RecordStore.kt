/*
 * Wraps a lazily built SQLite helper behind one shared database handle, which is opened on the
 * first read or write and closed after a minute without use. Each handle request records the
 * access time and restarts an idle coroutine, and close drops the handle so that the next request
 * reopens it. The query methods turn cursor rows into EventPayload objects through readRecord.
 * insertAll, upsert and updateTimestamp write rows, and insertAll takes each row's timestamp from
 * the payload body using a per-thread date format. Callers get the single instance through
 * getOrCreate, which ties it to the application context.
 */
package unnamed

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okio.ByteString.Companion.encodeUtf8

class RecordStore(context: Context) {
    /**
     * Built on the first handle request, so creating the store does not touch disk. The file name
     * comes from databaseFileName.
     */
    private val helperLazy: Lazy<DatabaseHelper> = lazy { DatabaseHelper(context, databaseFileName(context)) }
    /**
     * Wall-clock milliseconds of the latest handle request, read by the idle job to decide whether
     * to wait longer.
     */
    private val lastAccess = AtomicLong(0)
    private val ttlMillis = 60_000L
    private val scope = CoroutineScope(Dispatchers.Default)
    private var idleJob: Job? = null
    /**
     * SimpleDateFormat is not thread-safe, so each thread that parses in parseTimestamp gets its
     * own instance.
     */
    private val dateFormat: ThreadLocal<SimpleDateFormat> = ThreadLocalDateFormat()

    /**
     * Shared by both getters. Whichever runs first opens the handle, and later calls of either
     * kind reuse it until close clears it.
     */
    private var database: SQLiteDatabase? = null

    @Synchronized
    fun getReadableDb(): SQLiteDatabase {
        touch()
        return database ?: helperLazy.value.readableDatabase.also { database = it }
    }

    @Synchronized
    fun getWritableDb(): SQLiteDatabase {
        touch()
        // If a readable handle was cached first, this returns that same handle and does not ask
        // the helper for a writable one.
        return database ?: helperLazy.value.writableDatabase.also { database = it }
    }

    @Synchronized
    fun close() {
        database?.let { if (it.isOpen) it.close() }
        // Clearing the field makes the next getter call reopen the database through the helper.
        database = null
    }

    private fun touch() {
        lastAccess.set(System.currentTimeMillis())
        scheduleIdleClose()
    }

    // Closes the database once it has not been used for ttlMillis.
    private fun scheduleIdleClose() {
        // Cancelling the earlier job leaves only the job from the newest access waiting to close.
        idleJob?.cancel()
        idleJob = scope.launch {
            delay(ttlMillis)
            val passed = System.currentTimeMillis() - lastAccess.get()
            // Example: with the 60000 ms TTL, if the last access was 20000 ms before this check,
            // the job waits another 40000 ms before closing.
            if (passed < ttlMillis) delay(ttlMillis - passed)
            // close is synchronized, so it waits for a getter that is running on another thread to
            // finish first.
            close()
        }
    }

    private fun databaseFileName(context: Context): String {
        val pkg = context.packageName
        // The first eight hex characters of an MD5 digest of the package name plus a decoded
        // suffix form the name prefix, so the name stays the same for a given package.
        val hash = (pkg + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).encodeUtf8().md5().hex().substring(0, 8)
        return hash + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }


    /**
     * Reads one page of rows. The limit argument is offset and limit joined by a decoded
     * separator.
     */
    fun getRecords(offset: Int, limit: Int): List<EventPayload> {
        val list = mutableListOf<EventPayload>()
        val db = getReadableDb()
        val columns = emptyArray<String>()
        val cursor = db.query(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            columns, null, null, null, null,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            "$offset" + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + limit
        )
        // Each row becomes one EventPayload through readRecord.
        while (cursor.moveToNext()) {
            list.add(readRecord(cursor))
        }
        cursor.close()
        return list
    }

    fun getAllRecords(): List<EventPayload> {
        val list = mutableListOf<EventPayload>()
        val db = getReadableDb()
        val columns = emptyArray<String>()
        val cursor = db.query(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), columns, null, null, null, null,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        while (cursor.moveToNext()) {
            list.add(readRecord(cursor))
        }
        cursor.close()
        return list
    }

    /**
     * Maps rows the same way as getAllRecords, but the query is a raw SQL string built from
     * decoded pieces and the joined column list.
     */
    fun queryAllRaw(): List<EventPayload> {
        val list = mutableListOf<EventPayload>()
        val db = getReadableDb()
        val columns = emptyArray<String>()
        val cursor = db.rawQuery(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
                columns.joinToString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            null
        )
        while (cursor.moveToNext()) {
            list.add(readRecord(cursor))
        }
        cursor.close()
        return list
    }

    /**
     * Looks up six columns by name for each row. getColumnIndexOrThrow throws
     * IllegalArgumentException when a name is missing from the cursor.
     */
    fun readRecord(cursor: Cursor): EventPayload {
        val title = cursor.getString(cursor.getColumnIndexOrThrow(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        val subtitle = cursor.getString(cursor.getColumnIndexOrThrow(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        val body = cursor.getString(cursor.getColumnIndexOrThrow(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        val author = cursor.getString(cursor.getColumnIndexOrThrow(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        val url = cursor.getString(cursor.getColumnIndexOrThrow(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        val cacheKey = cursor.getString(cursor.getColumnIndexOrThrow(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        return EventPayload(title, subtitle, body, author, url, cacheKey)
    }

    /**
     * A null where clause deletes every row, and the result is the number of rows removed.
     */
    fun deleteAll(): Int = getWritableDb().delete(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), null, null)


    /**
     * Rows that the selection matches by cacheKey get the new timestamp. If no row matches,
     * nothing is written.
     */
    fun updateTimestamp(cacheKey: String, timestamp: Long) {
        val db = getWritableDb()
        db.update(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            ContentValues().apply {
                put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), timestamp)
            },
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            arrayOf(cacheKey)
        )
    }

    fun upsert(cacheKey: String, ts: Long) {
        val db = getWritableDb()
        val cursor = db.query(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            emptyArray<String>(),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            arrayOf(cacheKey),
            null, null, null
        )
        try {
            val cv = ContentValues().apply {
                put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), cacheKey)
                put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), ts)
            }
            // Example: an existing row for the key gives a count of 1, so update runs. A count of
            // 0 takes the insert branch.
            if (cursor.count > 0) {
                db.update(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    cv,
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    arrayOf(cacheKey)
                )
            } else {
                db.insert(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), null, cv)
            }
        } catch (t: Throwable) {
        }
        cursor.close()
    }
    fun parseTimestamp(payload: EventPayload): Long {
        return try {
            // Parses the body as a date. A null result or a thrown error falls back to the current
            // time, so a millisecond value is always returned.
            dateFormat.get()!!.parse(payload.getBody())?.time ?: System.currentTimeMillis()
        } catch (_: Throwable) {
            System.currentTimeMillis()
        }
    }
    fun insertAll(records: List<EventPayload>) {
        val db = getWritableDb()
        // One transaction covers the whole batch. If any step throws, endTransaction runs without
        // setTransactionSuccessful and every insert in the batch is rolled back.
        db.beginTransaction()
        try {
            records.forEach { record ->
                val ts = parseTimestamp(record)
                val values = ContentValues().apply {
                    put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), record.getTitle())
                    put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), record.getSubtitle())
                    put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), record.getBody())
                    put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), record.getAuthor())
                    put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), record.getUrl())
                    put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), record.cacheKey)
                    put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), record.getToken())
                    put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), ts)
                }
                db.insert(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), null, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }


    companion object {
        @Volatile
        private var instance: RecordStore? = null

        /**
         * Returns the stored instance when one is set. Otherwise it builds one under the companion
         * lock and stores it.
         */
        fun getOrCreate(context: Context): RecordStore {
            return instance ?: synchronized(this) {
                // Casting to Application keeps the store from holding an Activity context. If
                // applicationContext is not an Application, the cast throws ClassCastException.
                val ctx = context as? Application
                    ?: context.applicationContext as Application
                RecordStore(ctx).also { instance = it }
            }
        }
    }

}
