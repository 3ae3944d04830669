/*
 * Robolectric tests that open the app's Room databases on files prepared by hand. They check that
 * each database comes up with its generated DAO class, then write records through the local
 * database's component and query them back by time range, id and count.
 */
package com.app.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import com.app.data.ConfigDatabase
import com.app.data.SessionDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PageDaoImpl
import unnamed.ProgressRecord
import unnamed.RecordEntry
import unnamed.SessionDaoImpl
import unnamed.TimeIndexImpl
import unnamed.UsageRecord

/**
 * The _Impl classes make their tables with hidden SQL (execSQL("") throws), so each database is opened
 * on an app file that holds Room's master table at the schema's version, the way Room leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class DatabasesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Prepares the named file in the app's database directory before Room touches it: a
     * room_master_table row with id 42, any extra tables given, and the user version. Room then
     * finds an existing database instead of building one.
     */
    private fun <T : RoomDatabase> open(type: Class<T>, name: String, version: Int, vararg tables: String): T {
        // mkdirs covers a database directory that does not exist yet. use closes the raw handle
        // before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name).apply { parentFile?.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table VALUES (42, ?)", arrayOf(""))
            tables.forEach { db.execSQL(it) }
            // A version other than the schema's would send Room down its upgrade path instead of a
            // plain open.
            db.version = version
        }
        // allowMainThreadQueries is needed because the tests call the DAOs on the test thread,
        // where Room otherwise throws.
        return Room.databaseBuilder(app, type, name).allowMainThreadQueries().build()
    }

    @Test
    fun sessionAndConfigDatabasesOpenThroughTheirImpl() {
        val session = open(SessionDatabase::class.java, "session.db", 1)
        val config = open(ConfigDatabase::class.java, "config.db", 1)
        // Reading writableDatabase forces the real open, since building the database opens no file
        // by itself.
        assertTrue(session.openHelper.writableDatabase.isOpen && config.openHelper.writableDatabase.isOpen)
        assertTrue(session.getSessionDao() is SessionDaoImpl && config.getConfigDao() is PageDaoImpl)
        session.close(); config.close()
    }

    @Test
    fun localDatabaseComponentWritesAndReadsBack() = runBlocking {
        // The local database is at version 2, and its three tables are created here with their
        // columns spelled out.
        val local = open(LocalDatabase::class.java, "local.db", 2,
            "CREATE TABLE usage_record (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, date_key TEXT NOT NULL)",
            "CREATE TABLE record_entry (id INTEGER PRIMARY KEY, timestamp INTEGER NOT NULL)",
            "CREATE TABLE verse_highlight (id INTEGER PRIMARY KEY AUTOINCREMENT, chapter_id INTEGER NOT NULL, verse_id INTEGER NOT NULL UNIQUE, color INTEGER NOT NULL, text1 TEXT NOT NULL, text2 TEXT NOT NULL, text3 TEXT NOT NULL)")
        val index = local.getComponent()
        assertTrue(index is TimeIndexImpl)

        // The two usage records are 8 s apart, so the 0 to 2000 range below covers only the first,
        // at 1000, and only its date key comes back.
        index.toLong(UsageRecord(timestamp = 1_000L, dateKey = "20231114"))
        index.toLong(UsageRecord(timestamp = 9_000L, dateKey = "20231120"))
        // convertAll takes both kinds of record in one list.
        index.convertAll(listOf(RecordEntry(7L, 5L), ProgressRecord(0L, 7L, 2L, 3, "a", "b", "c")))

        assertEquals(listOf("20231114"), (index.rangeFor(0L, 2_000L).first() as List<*>).map { (it as UsageRecord).dateKey })
        assertEquals(RecordEntry(7L, 5L), index.findById(7L))
        assertEquals(1, index.size())
        // single() throws unless rangeStart(7L) returns exactly one record, and that record must
        // be the ProgressRecord written above.
        assertEquals(3, ((index.rangeStart(7L).first() as List<*>).single() as ProgressRecord).count)
        local.close()
    }
}
