/*
 * Implements the Room database on top of SupportSQLite. createOpenHelper gives a RoomOpenHelper a
 * delegate that runs schema statements when the database is first created and drops the schema on
 * a destructive migration. On open, the delegate checks the stored table against an expected
 * six-column layout. It also forwards create, open and destructive-migration events to the
 * callbacks held in the base class's mCallbacks list. The open hook stores the live database and
 * starts invalidation tracking before any callback runs. getConfigDao builds the DAO lazily, once
 * per instance.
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

import unnamed.PageDao;
import unnamed.PageDaoImpl;
import unnamed.XorCipher;

public final class ConfigDatabase_Impl extends ConfigDatabase {
    /**
     * Set only by getConfigDao. It is volatile so that the unlocked first null check there sees a
     * fully built instance written by another thread.
     */
    private volatile PageDao dao;

    // Accessors used by the open-helper delegate below.
    public static List getDropCallbacks(ConfigDatabase_Impl impl) {
        // Every accessor in this group returns the same mCallbacks list. The null check, the size
        // read and the indexed reads in each delegate loop therefore all see one list.
        return impl.mCallbacks;
    }

    public static List getDropCallbackList(ConfigDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbackItems(ConfigDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getDropCallbackItems(ConfigDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbacks(ConfigDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbackList(ConfigDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbackItems(ConfigDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static SupportSQLiteDatabase setDatabase(ConfigDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        // Stores the opened handle on the base class field and returns it. onOpen calls this
        // before starting invalidation tracking.
        impl.mDatabase = mDatabase;
        return mDatabase;
    }

    public static void initInvalidationTracker(ConfigDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Passes through to the base class's internalInitInvalidationTracker, which needs the open
        // database.
        impl.internalInitInvalidationTracker(database);
    }

    public static List getOpenCallbacks(ConfigDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbackList(ConfigDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration g) {
        // RoomOpenHelper compares the version passed to the delegate (1) with the stored version
        // to choose between creation, migration or a destructive reset. The two strings after the
        // delegate are the identity hashes it checks on open.
        final RoomOpenHelper r3b1 = new RoomOpenHelper(g, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase database) {
                // These three statements run in order on a fresh database with no error handling,
                // so a failing statement aborts creation.
                database.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                database.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                database.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase database) {
                // Drops the schema, then gives each callback onDestructiveMigration with the same
                // handle.
                database.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                if (ConfigDatabase_Impl.getDropCallbacks(ConfigDatabase_Impl.this) != null) {
                    // The size is read once before the loop, so callbacks added during
                    // notification are not visited in this pass.
                    final int size = ConfigDatabase_Impl.getDropCallbackList(ConfigDatabase_Impl.this).size();
                    for (int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)ConfigDatabase_Impl.getDropCallbackItems(ConfigDatabase_Impl.this).get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase database) {
                // Each callback gets onCreate in list order, with the database that
                // createAllTables has just filled.
                if (ConfigDatabase_Impl.getCreateCallbacks(ConfigDatabase_Impl.this) != null) {
                    final int size = ConfigDatabase_Impl.getCreateCallbackList(ConfigDatabase_Impl.this).size();
                    for (int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)ConfigDatabase_Impl.getCreateCallbackItems(ConfigDatabase_Impl.this).get(i)).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase database) {
                // The order matters: the database is stored and tracking is started before user
                // onOpen callbacks run, so they see a database the base class already holds.
                ConfigDatabase_Impl.setDatabase(ConfigDatabase_Impl.this, database);
                ConfigDatabase_Impl.initInvalidationTracker(ConfigDatabase_Impl.this, database);
                if (ConfigDatabase_Impl.getOpenCallbacks(ConfigDatabase_Impl.this) != null) {
                    final int size = ConfigDatabase_Impl.getOpenCallbackList(ConfigDatabase_Impl.this).size();
                    for (int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)ConfigDatabase_Impl.getOpenCallbackItems(ConfigDatabase_Impl.this).get(i)).onOpen(database);
                    }
                }
            }

            // No work is done before migrations run.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase database) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase database) {
                // After a migration, DBUtil removes any FTS sync triggers.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase database) {
                // Capacity 6 matches the six columns put below. Each Column is marked not null.
                // The first column has primary-key position 1 and the rest have 0, giving a
                // single-column primary key. No column has a default value.
                final HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(6);
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 1, null, 1));
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
                // The foreign-key set and the index set are both empty, so the expected table
                // declares neither.
                final HashSet set = new HashSet<>(0);
                final HashSet set2 = new HashSet<>(0);
                final TableInfo expected = new TableInfo(XorCipher.decodeToString(new byte[]{}, new byte[]{}), hashMap, set, set2);
                // Reads the live table's structure. TableInfo.equals compares the name, the
                // columns and the foreign keys, so a missing column or a changed affinity,
                // nullability or key position fails the check.
                final TableInfo actual = TableInfo.read(database, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                if (!expected.equals(actual)) {
                    // On a mismatch the message joins a prefix, the expected table, a separator
                    // and the actual table, and Room fails the open with this text.
                    final StringBuilder sb = new StringBuilder(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    sb.append(expected);
                    sb.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    sb.append(actual);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        // The RoomOpenHelper becomes the SQLite callback, and the factory from the configuration
        // picks the concrete helper for this name and context.
        final SupportSQLiteOpenHelper.Configuration b = SupportSQLiteOpenHelper.Configuration.builder(g.context).name(g.name).callback(r3b1).build();
        return g.sqliteOpenHelperFactory.create(b);
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // The tracker gets no shadow-table map and no view map, only this one table name to watch.
        final String s = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return new androidx.room.InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), s);
    }

    @Override
    public void clearAllTables() {
        // The base class check rejects calls made on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Inside the transaction the statement is committed only if execSQL returns normally.
            // Otherwise endTransaction rolls it back.
            super.beginTransaction();
            writableDatabase.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            super.setTransactionSuccessful();
        }
        finally {
            super.endTransaction();
            // The finally block always ends the transaction first. It then runs a query and closes
            // its cursor at once. The last statement runs only when no enclosing transaction is
            // still open.
            writableDatabase.query(XorCipher.decodeToString(new byte[]{}, new byte[]{})).close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so the list is empty and the spec map is unused.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        // Room checks that each converter class listed for PageDao has been supplied. The list
        // comes from PageDaoImpl.
        hashMap.put(PageDao.class, PageDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public PageDao getConfigDao() {
        // Once the DAO is built, this fast path returns without locking. Inside the lock the null
        // check is repeated, so two callers racing here create only one PageDaoImpl.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new PageDaoImpl(this);
            }
            return this.dao;
        }
    }

}
