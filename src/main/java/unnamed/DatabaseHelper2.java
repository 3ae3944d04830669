/*
 * Wraps one SQLite table behind an SQLiteOpenHelper, and subclasses supply the schema through
 * onCreateTable. The inner OpenHelper calls onCreateTable when the database is created, and again
 * after clearing the table on any version change. insert and delete2 do nothing once a disk-full
 * error has set closed. Other SQLite errors in those two methods are logged and swallowed. query2
 * skips both checks.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DatabaseHelper2 {

   private static final String TAG = XorCipher.decodeToString(new byte[]{}, new byte[]{});
   /**
    * Set only by onDiskFull and never reset, so after one disk-full error every later insert and
    * delete2 on this instance does nothing.
    */
   private boolean closed;
   private final OpenHelper helper;
   private final String tableName;


   public DatabaseHelper2(Context context, String dbName, int version, String tableName) {
      this.tableName = tableName;
      this.helper = new OpenHelper(context, dbName, version);
      this.closed = false;
   }

   // get the table name
   public static String getTableName(DatabaseHelper2 helper) {
      return helper.tableName;
   }
   // On disk full
   private void onDiskFull(SQLiteFullException exception) {
      Log.e(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), exception);
      this.closed = true;
   }

   // Recreate
   public void recreate() {
      // Runs the helper's rebuild on the writable database: a statement on the table, then
      // onCreate, which calls onCreateTable.
      OpenHelper openHelper = this.helper;
      OpenHelper.recreateTable(openHelper, openHelper.getWritableDatabase());
   }

   public void close() {
      this.helper.close();
   }

   public void delete2(String where, String[] whereArgs) {
      if(!this.closed) {
         try {
            this.helper.getWritableDatabase().delete(this.tableName, where, whereArgs);
         } catch (SQLiteFullException exception) {
            this.onDiskFull(exception);
         } catch (SQLiteException exception) {
            Log.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), exception);
         }
      }
   }

   public void insert(ContentValues contentValues) {
      if(!this.closed) {
         try {
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on a
            // unique key replaces the existing row instead of failing.
            this.helper.getWritableDatabase().insertWithOnConflict(this.tableName, (String)null, contentValues, 5);
         } catch (SQLiteFullException exception) {
            this.onDiskFull(exception);
         } catch (SQLiteException exception) {
            Log.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), exception);
         }
      }
   }

   public abstract void onCreateTable(SQLiteDatabase database);

   /**
    * Neither the closed check nor the exception handling applies here. The caller owns the
    * returned Cursor and must close it, and with null group, having and order the row order is
    * unspecified.
    */
   public Cursor query2(String[] columnNames, String where, String[] selectionArgs) {
      return this.helper.getReadableDatabase().query(this.tableName, columnNames, where, selectionArgs, (String)null, (String)null, (String)null);
   }

   /**
    * Inner, non-static class, so it reads the enclosing helper's tableName and delegates table
    * creation to its onCreateTable.
    */
   public class OpenHelper extends SQLiteOpenHelper {
      public OpenHelper(Context context, String dbName, int version) {
         super(context, dbName, null, version);
      }


      public static void recreateTable(DatabaseHelper2.OpenHelper helper, SQLiteDatabase database)
      {
         helper.dropAndCreate(database);
      }

      //  Drop and create
      private void dropAndCreate(SQLiteDatabase database) {
         // Executes the prefix string joined with the table name, then rebuilds through onCreate.
         // Both upgrade and downgrade come here.
         database.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}) + DatabaseHelper2.this.tableName);
         this.onCreate(database);
      }

      @Override
      public void onCreate(SQLiteDatabase database) {
         DatabaseHelper2.this.onCreateTable(database);
      }

      @Override
      public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
         // Any version change, up or down, rebuilds the table rather than migrating it, so
         // existing rows are not carried over.
         if(oldVersion != newVersion) {
            this.dropAndCreate(database);
         }

      }

      @Override
      public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
         if(oldVersion != newVersion) {
            this.dropAndCreate(database);
         }

      }
   }
}
