/*
 * Backs the abstract SessionDatabase with Room's plumbing. It builds the SQLite open helper, whose
 * delegate creates, drops, validates and opens the schema at version 1, and it sets up change
 * tracking and hands out one shared SessionDao. Room calls createOpenHelper and
 * createInvalidationTracker during setup. The delegate's callbacks then run on the opened
 * connection, and onOpen stores that connection and starts invalidation tracking before user
 * callbacks see it. Every SQL text, table, column and identity string is obtained at run time from
 * XorCipher.decodeToString, and the DAO is created lazily and cached in a volatile field.
 */
package com.app.data;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.XorCipher;
import unnamed.SessionDao;
import unnamed.SessionDaoImpl;

public final class SessionDatabase_Impl extends SessionDatabase {

    /**
     * Cached DAO instance; volatile so the unlocked read in getSessionDao sees a fully published
     * object.
     */
    private volatile SessionDao dao;

    @Override
    public void clearAllTables() {
        // Work on the writable database is refused on the main thread, so this check fails fast
        // there instead of blocking the UI.
        super.assertNotMainThread();
        SupportSQLiteDatabase wd = super.getOpenHelper().getWritableDatabase();
        try {
            // The statement runs inside Room's transaction, so it is committed only if
            // setTransactionSuccessful is reached.
            super.beginTransaction();
            var sql = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            wd.execSQL(sql);
            super.setTransactionSuccessful();
        } finally {
            // This runs even when execSQL throws, so the transaction is always ended before the
            // follow-up statements run.
            super.endTransaction();
            var sql = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // The cursor is closed at once; only the statement's effect on the connection matters,
            // not its rows.
            wd.query(sql).close();
            // The last statement runs only when no outer transaction is still open on this
            // connection.
            if (!wd.inTransaction()) {
                sql = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                wd.execSQL(sql);
            }
        }
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are tracked and only the decoded table
        // name is observed.
        var shadow = new HashMap<String, String>(0);
        var views = new HashMap<String, Set<String>>(0);
        var name = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return new androidx.room.InvalidationTracker(this, shadow, views, name);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 is the schema version RoomOpenHelper compares with the stored one;
        // this class supplies no auto-migrations, so other versions rely on migrations from
        // config.
        var callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase wd) {
                // Four decoded statements run in this order on a fresh database, inside the
                // helper's creation callback.
                var sql = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                wd.execSQL(sql);
                sql = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                wd.execSQL(sql);
                sql = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                wd.execSQL(sql);
                sql = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                wd.execSQL(sql);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase wd) {
                var sql = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                wd.execSQL(sql);
                // mCallbacks is inherited and may be null when no callbacks were registered, so
                // each loop guards it before iterating.
                if (mCallbacks != null) {
                    int n = mCallbacks.size();
                    for (int i = 0; i < n; i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(i)).onDestructiveMigration(wd);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase wd) {
                if (mCallbacks != null) {
                    int n = mCallbacks.size();
                    for (int i = 0; i < n; i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(i)).onCreate(wd);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase wd) {
                // The connection is stored before tracking starts and before user onOpen callbacks
                // run, so they all see the opened handle.
                mDatabase = wd;
                internalInitInvalidationTracker(wd);
                if (mCallbacks != null) {
                    int n = mCallbacks.size();
                    for (int i = 0; i < n; i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(i)).onOpen(wd);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase wd) {

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase wd) {
                // Drops FTS sync triggers before any migration runs, so they do not fire while
                // tables change.
                DBUtil.dropFtsSyncTriggers(wd);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase wd) {
                // Builds the expected table shape: five not-null columns, the first at primary-key
                // position 1 and the rest at 0 (outside the key), each with no default value.
                Map<String, TableInfo.Column> _columns = new HashMap<>(5);
                var colName = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                var colType = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                var cs = new TableInfo.Column(colName, colType, true, 1, null, 1);
                _columns.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), cs);
                colName = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                colType = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                cs = new TableInfo.Column(colName, colType, true, 0, null, 1);
                _columns.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), cs);
                colName = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                colType = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                cs = new TableInfo.Column(colName, colType, true, 0, null, 1);
                _columns.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), cs);
                colName = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                colType = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                cs = new TableInfo.Column(colName, colType, true, 0, null, 1);
                _columns.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), cs);
                colName = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                colType = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                cs = new TableInfo.Column(colName, colType, true, 0, null, 1);
                _columns.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), cs);
                // No foreign keys are expected, so any found on the stored table makes the
                // comparison below fail.
                Set _foreignKeys = new HashSet<>(0);
                var index = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                var foreigns = Arrays.asList(new String[]{});
                var orders = Arrays.asList(new String[]{});
                Set<TableInfo.Index> _indices = new HashSet<>(1);
                // Expects one unique index whose column and order lists are both empty.
                var is = new TableInfo.Index(index, true, foreigns, orders);
                _indices.add(is);
                var name = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                var _infoUsers = new TableInfo(name, _columns, _foreignKeys, _indices);
                name = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                // Reads the stored table's real schema from the open connection; TableInfo.equals
                // compares its name, columns, foreign keys and indices.
                var _existingUsers = TableInfo.read(wd, name);
                // On mismatch, the failed result's message joins the expected and found
                // descriptions, which RoomOpenHelper reports when opening.
                if (!_infoUsers.equals(_existingUsers)) {
                    return new RoomOpenHelper.ValidationResult(false, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + _infoUsers + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + _existingUsers);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        // The helper uses the context and file name from config, with the RoomOpenHelper as
        // callback so schema events reach the delegate above; config's factory picks the SQLite
        // implementation.
        var request = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        var helper = config.sqliteOpenHelperFactory
                .create(request);
        return helper;
    }

    @Override
    public SessionDao getSessionDao() {
        // Double-checked locking: the fast path skips the lock once the DAO is set, and the
        // recheck under the lock stops two threads from building two DAOs.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized(this) {
            if (this.dao == null) {
                this.dao = new SessionDaoImpl(this);
            }
            return this.dao;
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrations) {
        // No auto-migrations are declared, so the given specs map is ignored.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        var cmaps = new HashMap<Class<?>, List<Class<?>>>();
        // Registers the converters SessionDaoImpl needs, keyed by the DAO interface, so Room can
        // check they were supplied when the database is built.
        cmaps.put(SessionDao.class, SessionDaoImpl.getRequiredConverters());
        return cmaps;
    }
}
