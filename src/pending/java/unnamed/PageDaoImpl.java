package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageDaoImpl implements PageDao {
    public final AppDatabase database;

    public final InsertionAdapter insertionAdapter;
    public final DeleteOrUpdateAdapter deletionAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;

    public PageDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(database) {
            @Override
            public String createQuery() {
                return XorCipher.decodeToString(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SqliteStatement statement, Object entity) {
                bindRecord(statement, (PageRecord) entity);
            }

            public void bindRecord(SqliteStatement statement, PageRecord pageRecord) {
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
            }
        };
        this.deletionAdapter = new DeleteOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return XorCipher.decodeToString(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SqliteStatement statement, Object entity) {
                bindRecord(statement, (PageRecord) entity);
            }

            public void bindRecord(SqliteStatement statement, PageRecord pageRecord) {
                statement.bindLong(1, pageRecord.getId());

            }
        };
        this.updateAdapter = new DeleteOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return XorCipher.decodeToString(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SqliteStatement statement, Object entity) {
                bindRecord(statement, (PageRecord) entity);
            }

            public void bindRecord(SqliteStatement statement, PageRecord pageRecord) {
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


    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void updateAll(List records) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleAll(records);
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
            this.insertionAdapter.insert(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List findPage(int key) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        SqliteQuery query = SqliteQuery.acquire(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 1);
        query.bindLong(1, key);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(this.database, query, false, null);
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

    @Override
    public void deleteAll(List records) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handleAll(records);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List findPageLimited(int key) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        SqliteQuery query = SqliteQuery.acquire(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 1);
        query.bindLong(1, key);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(this.database, query, false, null);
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
