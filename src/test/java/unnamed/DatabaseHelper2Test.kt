package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseHelper2Test {

    @Test
    fun opensWritesAndReadsBackWithTheLastWriteOfAKeyKept() {
        val helper = object : DatabaseHelper2(RuntimeEnvironment.getApplication(), "records.db", 1, "records") {
            override fun onCreateTable(database: SQLiteDatabase) =
                database.execSQL("CREATE TABLE records (id TEXT PRIMARY KEY, body TEXT)")
        }
        fun row(id: String, body: String) = ContentValues().apply { put("id", id); put("body", body) }
        helper.insert(row("a", "first"))
        helper.insert(row("a", "second")) // insert replaces on conflict
        helper.insert(row("b", "other"))
        helper.delete2("id = ?", arrayOf("b"))

        helper.query2(arrayOf("id", "body"), null, null).use { cursor ->
            assertEquals(1, cursor.count)
            cursor.moveToFirst()
            assertEquals("a", cursor.getString(0))
            assertEquals("second", cursor.getString(1))
        }
        helper.close()
    }
}
