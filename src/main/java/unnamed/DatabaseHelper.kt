package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

// RecordStore's SQLite helper: opens the named database file. The table it holds is not shown by
// any caller (RecordStore's table, column names and SQL are hidden strings), so nothing is created here.
class DatabaseHelper(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
