package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.io.File

/**
 * A repository over a read-only Bible database. The text ships as an SQL script in assets/bible/<kind>.sql;
 * on first use it is built into the app's database folder. A version the app ships no text for is read from
 * the main text.
 */
abstract class BaseRepository {

    abstract fun databaseKind(): DatabaseSource.Kind

    open fun dispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun openDatabase(source: DatabaseSource.Kind? = null): SQLiteDatabase {
        val context = AppContext.context
        val kind = (source ?: databaseKind()).takeIf { scriptExists(context, it) } ?: DatabaseSource.Kind.Main
        val file = context.getDatabasePath(kind.fileName)
        synchronized(BaseRepository::class.java) {
            if (!file.exists()) build(context, kind, file)
        }
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
    }

    private fun scriptName(kind: DatabaseSource.Kind) = "bible/" + kind.name.lowercase() + ".sql"

    private fun scriptExists(context: Context, kind: DatabaseSource.Kind) =
        context.assets.list("bible")?.contains(kind.name.lowercase() + ".sql") == true

    private fun build(context: Context, kind: DatabaseSource.Kind, file: File) {
        file.parentFile?.mkdirs()
        val partial = File(file.path + ".part")
        partial.delete()
        val script = context.assets.open(scriptName(kind)).bufferedReader().use { it.readText() }
        SQLiteDatabase.openOrCreateDatabase(partial, null).use { db ->
            db.beginTransaction()
            try {
                script.split(";\n").map { it.trim() }.filter { it.isNotEmpty() }.forEach { db.execSQL(it) }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        partial.renameTo(file)
    }
}
