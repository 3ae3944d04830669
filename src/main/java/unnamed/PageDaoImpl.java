/*
 * Stores and reads PageRecord rows through a Room database. The constructor builds three statement
 * adapters once, and each adapter binds a record's fields to its statement. The write methods run
 * those adapters inside a transaction, so a batch either commits whole or is rolled back. The two
 * query methods bind one int key, walk the cursor and build one PageRecord per row. Every SQL text
 * and column name comes from XorCipher.decodeToString, so the placeholder and column order in
 * those strings must match the bind indices and lookups here.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageDaoImpl implements PageDao {
    /**
     * Shared by all three adapters and both queries; each write method opens and closes its own
     * transaction on it.
     */
    public final RoomDatabase database;

    /**
     * Built once and reused for every insert call.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Binds only the id as parameter 1, so the other fields of a record take no part in deletion.
     */
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    /**
     * Binds all six fields and then the id a second time as parameter 7.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return XorCipher.decodeToString(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast expects every entity handed to this adapter to be a PageRecord; any
                // other type throws ClassCastException.
                bindRecord(statement, (PageRecord) entity);
            }

            public void bindRecord(SupportSQLiteStatement statement, PageRecord pageRecord) {
                // Parameter indices start at 1 and follow field order: id, first text, second
                // text, long value, first int, second int.
                statement.bindLong(1, pageRecord.getId());

                // A null text is bound as SQL NULL, so bindString is never given null.
                if (pageRecord.getFirstText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pageRecord.getFirstText());
                }

                if (pageRecord.getSecondText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pageRecord.getSecondText());
                }
                // The long value and the two ints all go through bindLong, the only integer binder
                // the statement offers.
                statement.bindLong(4, pageRecord.getLongValue());
                statement.bindLong(5, pageRecord.getFirstInt());
                statement.bindLong(6, pageRecord.getSecondInt());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return XorCipher.decodeToString(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindRecord(statement, (PageRecord) entity);
            }

            public void bindRecord(SupportSQLiteStatement statement, PageRecord pageRecord) {
                statement.bindLong(1, pageRecord.getId());

            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return XorCipher.decodeToString(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindRecord(statement, (PageRecord) entity);
            }

            public void bindRecord(SupportSQLiteStatement statement, PageRecord pageRecord) {
                // Indices 1 to 6 match the insert binding, so the update statement's columns must
                // follow that same order.
                statement.bindLong(1, pageRecord.getId());

                if (pageRecord.getFirstText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pageRecord.getFirstText());
                }

                if (pageRecord.getSecondText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pageRecord.getSecondText());
                }
                statement.bindLong(4, pageRecord.getLongValue());
                statement.bindLong(5, pageRecord.getFirstInt());
                statement.bindLong(6, pageRecord.getSecondInt());
                // the id again, for the row to update
                statement.bindLong(7, pageRecord.getId());
            }
        };
    }


    /**
     * Returns an empty list because every field binds directly as a long or a string, so no type
     * converters are needed.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void updateAll(List records) {
        // Room's check runs before the transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the update statement once per record; an empty list changes
            // nothing but still commits.
            this.updateAdapter.handleMultiple(records);
            // This line is reached only if every record was handled; otherwise endTransaction in
            // the finally block rolls back the whole batch.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(PageRecord record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and the finally block ends
            // the transaction without committing.
            this.insertionAdapter.insert(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List findPage(int key) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The query is taken from Room's pool with one argument slot, and it must be released only
        // after the cursor is done.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 1);
        // The int key fills the single placeholder.
        query.bindLong(1, key);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal is passed.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        List arrayList;
        try {
            // Column indexes are looked up once by name, and a missing column throws before any
            // row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            int longValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            int firstIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            int secondIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            // The list is sized from the row count, so a query with no rows gives an empty list,
            // not null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // Only the two text columns are checked for NULL; the other columns are read
                // directly as numbers.
                String firstText = cursor.isNull(firstTextIndex) ? null : cursor.getString(firstTextIndex);
                String secondText = cursor.isNull(secondTextIndex) ? null : cursor.getString(secondTextIndex);
                long longValue = cursor.getLong(longValueIndex);
                int firstInt = cursor.getInt(firstIntIndex);
                int secondInt = cursor.getInt(secondIntIndex);
                // The constructor arguments follow the same field order that the binders use.
                arrayList.add(new PageRecord(id, firstText, secondText, longValue, firstInt, secondInt));
            }
        } finally {
            // The cursor is closed before the query is released, and both steps run even if
            // reading a row throws.
            cursor.close();
            query.release();
        }
        return arrayList;
    }

    @Override
    public void deleteAll(List records) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs the delete statement once per record in the list, all within one transaction.
            this.deletionAdapter.handleMultiple(records);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Maps rows exactly as findPage does; only the query text passed to acquire is separate.
     */
    @Override
    public List findPageLimited(int key) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 1);
        query.bindLong(1, key);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        List arrayList;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            int longValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            int firstIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            int secondIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String firstText = cursor.isNull(firstTextIndex) ? null : cursor.getString(firstTextIndex);
                String secondText = cursor.isNull(secondTextIndex) ? null : cursor.getString(secondTextIndex);
                long longValue = cursor.getLong(longValueIndex);
                int firstInt = cursor.getInt(firstIntIndex);
                int secondInt = cursor.getInt(secondIntIndex);
                arrayList.add(new PageRecord(id, firstText, secondText, longValue, firstInt, secondInt));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return arrayList;
    }
}
