/*
 * Room DAO that stores KeyValuePair rows whose columns are a ComponentKey converted to text, three
 * nullable strings from AppItem and a ProgressState stored as text. Inserts, keyed deletes and
 * full updates run as blocking calls inside explicit transactions. Reads return Flows that run a
 * RoomSQLiteQuery on a Cursor and rebuild the pairs. idConverter and the two state mappers are
 * used symmetrically on write and read, so a value written by one path decodes on the other.
 * Anonymous classes reach instance members through the static access$ bridges at the end.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.data.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class ProgressDaoImpl implements PageBinder {
   /**
    * Maps ComponentKey to and from its column text; a null on either side stays null and is bound
    * as SQL NULL.
    */
   public final NullSafeConverter idConverter;
   public final AppDatabase database;
   public final EntityInsertionAdapter insertionAdapter;
   public final StatementHolder deleteStatement;
   public final StatementHolder updateStatement;

   public ProgressDaoImpl(AppDatabase database) {
      this.idConverter = new NullSafeConverter();
      this.database = database;
      // Binds five parameters in a fixed order: key as 1, then primary, secondary and tertiary
      // values as 2 to 4, and state as 5. The insert query must list its columns in that order.
      this.insertionAdapter = new EntityInsertionAdapter(database) {
         @Override
         public String createQuery() {
            return XorCipher.decodeToString(new byte[]{}, new byte[]{});
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final Object object) {
            bindItem(statement, (KeyValuePair) object);
         }

         public void bindItem(final SupportSQLiteStatement statement, final KeyValuePair value) {
            final String _tmp = ProgressDaoImpl.access$getIdConverter$p(ProgressDaoImpl.this).toStringOrNull(value.getKey());
            if (_tmp == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, _tmp);
            }

            final AppItem _tmpValue = value.getValue();
            // A null AppItem writes NULL to all four value columns instead of failing.
            if (_tmpValue != null) {
               if (_tmpValue.getPrimaryValue() == null) {
                  statement.bindNull(2);
               } else {
                  statement.bindString(2, _tmpValue.getPrimaryValue());
               }

               if (_tmpValue.getSecondaryValue() == null) {
                  statement.bindNull(3);
               } else {
                  statement.bindString(3, _tmpValue.getSecondaryValue());
               }

               if (_tmpValue.getTertiaryValue() == null) {
                  statement.bindNull(4);
               } else {
                  statement.bindString(4, _tmpValue.getTertiaryValue());
               }

               if (_tmpValue.getState() == null) {
                  statement.bindNull(5);
               } else {
                  // The state is written with toStateString, the inverse of stateOf used on read.
                  statement.bindString(5, ProgressDaoImpl.access$toStateString(ProgressDaoImpl.this, _tmpValue.getState()));
               }
            } else {
               statement.bindNull(2);
               statement.bindNull(3);
               statement.bindNull(4);
               statement.bindNull(5);
            }

         }
      };
      // Used by attach, which binds the converted key to parameter 1.
      this.deleteStatement = new StatementHolder(database) {
         @Override
         public String getSql() {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            return XorCipher.decodeToString(new byte[]{}, new byte[]{});
         }
      };
      // Used by clear, which binds no parameters.
      this.updateStatement = new StatementHolder(database) {
         @Override
         public String getSql() {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            return XorCipher.decodeToString(new byte[]{}, new byte[]{});
         }
      };
   }

   /**
    * The DAO declares no type converters, so it returns an empty list.
    */
   public static List getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }

   @Override
   public void clear() {
      // Room's check that this blocking write is not made inside a suspending transaction.
      this.database.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction and released in the finally block. A
      // failure skips setTransactionSuccessful, so endTransaction rolls back and the statement
      // still returns to its holder.
      SupportSQLiteStatement _stmt = this.updateStatement.acquireStatement();
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateStatement.release(_stmt);
      }

   }

   @Override
   public Flow createView(ComponentKey appId) {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      // Takes one bind argument. The key is converted as on insert, so the lookup compares against
      // the stored form.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 1);
      String _tmp = this.idConverter.toStringOrNull(appId);
      if (_tmp == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, _tmp);
      }

      return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{}, new Callable() {
         @Override
         public KeyValuePair call() {
            // Stays null when no row matches; only the first row is read.
            KeyValuePair result = null;
            Cursor _cursor = DBUtil.query(ProgressDaoImpl.access$getDatabase$p(ProgressDaoImpl.this), _statement, false, null);

            try {
               int keyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
               int primaryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
               int secondaryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
               int tertiaryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
               int stateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
               if (_cursor.moveToFirst()) {
                  String key = _cursor.isNull(keyIndex) ? null : _cursor.getString(keyIndex);
                  ComponentKey componentKey = ProgressDaoImpl.access$getIdConverter$p(ProgressDaoImpl.this).parseOrNull(key);
                  String primary = _cursor.isNull(primaryIndex) ? null : _cursor.getString(primaryIndex);
                  String secondary = _cursor.isNull(secondaryIndex) ? null : _cursor.getString(secondaryIndex);
                  String tertiary = _cursor.isNull(tertiaryIndex) ? null : _cursor.getString(tertiaryIndex);
                  // The state column is read without a null check; stateOf maps a null string to a
                  // null state and throws on an unknown one.
                  ProgressState state = ProgressDaoImpl.access$stateOf(ProgressDaoImpl.this, _cursor.getString(stateIndex));
                  AppItem item = new AppItem(primary, secondary, tertiary, state);
                  result = new KeyValuePair(componentKey, item);
               }
            } finally {
               _cursor.close();
            }

            return result;
         }

         // Returns the pooled RoomSQLiteQuery once the callable is collected, since the Flow may
         // run the query many times.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public void setState(KeyValuePair appItem) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // The adapter's own query decides how an existing row with the same key is handled.
         this.insertionAdapter.insert(appItem);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public Flow getState() {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0);
      return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{}, new Callable() {
         @Override
         public List call() {
            Cursor _cursor = DBUtil.query(ProgressDaoImpl.access$getDatabase$p(ProgressDaoImpl.this), _statement, false, null);

            List result;
            try {
               int keyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
               int primaryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
               int secondaryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
               int tertiaryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
               int stateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
               // Sized from the row count so the list does not regrow while the cursor is read.
               result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  String key = _cursor.isNull(keyIndex) ? null : _cursor.getString(keyIndex);
                  ComponentKey componentKey = ProgressDaoImpl.access$getIdConverter$p(ProgressDaoImpl.this).parseOrNull(key);
                  String primary = _cursor.isNull(primaryIndex) ? null : _cursor.getString(primaryIndex);
                  String secondary = _cursor.isNull(secondaryIndex) ? null : _cursor.getString(secondaryIndex);
                  String tertiary = _cursor.isNull(tertiaryIndex) ? null : _cursor.getString(tertiaryIndex);
                  ProgressState state = ProgressDaoImpl.access$stateOf(ProgressDaoImpl.this, _cursor.getString(stateIndex));
                  AppItem item = new AppItem(primary, secondary, tertiary, state);
                  result.add(new KeyValuePair(componentKey, item));
               }
            } finally {
               _cursor.close();
            }

            return result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public void attach(ComponentKey appId) {
      // Deletes by key in its own transaction, with the same acquire and release pattern as clear.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteStatement.acquireStatement();
      String _tmp = this.idConverter.toStringOrNull(appId);
      if (_tmp == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, _tmp);
      }

      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteStatement.release(_stmt);
      }

   }

   /**
    * Null maps to null and the two known states map to their stored strings. Any other constant
    * throws with the value appended to the message.
    */
   public final String toStateString(ProgressState progressState) {
      if (progressState == null) {
         return null;
      } else {
         switch (progressState) {
            case IN_PROGRESS:
               return XorCipher.decodeToString(new byte[]{}, new byte[]{});
            case COMPLETED:
               return XorCipher.decodeToString(new byte[]{}, new byte[]{});
            default:
               throw new IllegalArgumentException(XorCipher.decodeToString(new byte[]{}, new byte[]{}) + progressState);
         }
      }
   }

   public final ProgressState stateOf(String state) {
      if (state == null) {
         return null;
      } else {
         // The hash code only selects a candidate and equals confirms it, so a string that merely
         // shares a hash still reaches the throw below.
         switch (state.hashCode()) {
            case -1955878649:
               if (state.equals(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                  return ProgressState.IN_PROGRESS;
               }
               break;
            case -113680546:
               if (state.equals(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                  return ProgressState.COMPLETED;
               }
         }

         throw new IllegalArgumentException(XorCipher.decodeToString(new byte[]{}, new byte[]{}) + state);
      }
   }

   /**
    * Static bridges that let the anonymous adapter and callables reach the database, the converter
    * and the state mappers.
    */
   public static AppDatabase access$getDatabase$p(final ProgressDaoImpl $this) {
      return $this.database;
   }

   public static NullSafeConverter access$getIdConverter$p(final ProgressDaoImpl $this) {
      return $this.idConverter;
   }

   public static ProgressState access$stateOf(final ProgressDaoImpl $this, final String state) {
      return $this.stateOf(state);
   }

   public static String access$toStateString(final ProgressDaoImpl $this, final ProgressState progressState) {
      return $this.toStateString(progressState);
   }
}
