package com.velnetec.bhol;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BaseRoomDatabase;
import unnamed.ConfigDao;
import unnamed.ConfigDao_Impl;
import unnamed.Database;
import unnamed.DatabaseConfig;
import unnamed.DatabaseOpenHelper;
import unnamed.DbUtils;
import unnamed.MigrationSpec;
import unnamed.SchemaMigration;
import unnamed.SchemaOpenHelper;
import unnamed.TableSchema;
import unnamed.XorCipher;

public final class ConfigDatabase_Impl extends ConfigDatabase {
    private volatile ConfigDao dao;

    // Accessors used by the open-helper delegate below.
    public static List getDropCallbacks(ConfigDatabase_Impl impl) {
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

    public static Database setDatabase(ConfigDatabase_Impl impl, Database mDatabase) {
        impl.mDatabase = mDatabase;
        return mDatabase;
    }

    public static void initInvalidationTracker(ConfigDatabase_Impl impl, Database database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List getOpenCallbacks(ConfigDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbackList(ConfigDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public DatabaseOpenHelper createOpenHelper(final DatabaseConfig g) {
        final SchemaOpenHelper r3b1 = new SchemaOpenHelper(g, new SchemaOpenHelper.SchemaDelegate(1) {
            @Override
            public void createAllTables(final Database database) {
                database.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                database.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                database.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }

            @Override
            public void dropAllTables(final Database database) {
                database.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                if (ConfigDatabase_Impl.getDropCallbacks(ConfigDatabase_Impl.this) != null) {
                    final int size = ConfigDatabase_Impl.getDropCallbackList(ConfigDatabase_Impl.this).size();
                    for (int i = 0; i < size; ++i) {
                        ((BaseRoomDatabase.Callback)ConfigDatabase_Impl.getDropCallbackItems(ConfigDatabase_Impl.this).get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(final Database database) {
                if (ConfigDatabase_Impl.getCreateCallbacks(ConfigDatabase_Impl.this) != null) {
                    final int size = ConfigDatabase_Impl.getCreateCallbackList(ConfigDatabase_Impl.this).size();
                    for (int i = 0; i < size; ++i) {
                        ((BaseRoomDatabase.Callback)ConfigDatabase_Impl.getCreateCallbackItems(ConfigDatabase_Impl.this).get(i)).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(final Database database) {
                ConfigDatabase_Impl.setDatabase(ConfigDatabase_Impl.this, database);
                ConfigDatabase_Impl.initInvalidationTracker(ConfigDatabase_Impl.this, database);
                if (ConfigDatabase_Impl.getOpenCallbacks(ConfigDatabase_Impl.this) != null) {
                    final int size = ConfigDatabase_Impl.getOpenCallbackList(ConfigDatabase_Impl.this).size();
                    for (int i = 0; i < size; ++i) {
                        ((BaseRoomDatabase.Callback)ConfigDatabase_Impl.getOpenCallbackItems(ConfigDatabase_Impl.this).get(i)).onOpen(database);
                    }
                }
            }

            @Override
            public void onPreMigrate(final Database database) {
            }

            @Override
            public void onPostMigrate(final Database database) {
                DbUtils.dropFtsSyncTriggers(database);
            }

            @Override
            public SchemaOpenHelper.ValidationResult onValidateSchema(final Database database) {
                final HashMap<String, TableSchema.Column> hashMap = new HashMap<String, TableSchema.Column>(6);
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 1, null, 1));
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
                hashMap.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
                final HashSet set = new HashSet<>(0);
                final HashSet set2 = new HashSet<>(0);
                final TableSchema expected = new TableSchema(XorCipher.decodeToString(new byte[]{}, new byte[]{}), hashMap, set, set2);
                final TableSchema actual = TableSchema.read(database, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                if (!expected.equals(actual)) {
                    final StringBuilder sb = new StringBuilder(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    sb.append(expected);
                    sb.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    sb.append(actual);
                    return new SchemaOpenHelper.ValidationResult(false, sb.toString());
                }
                return new SchemaOpenHelper.ValidationResult(true, null);
            }
        }, XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        final DatabaseOpenHelper.Config b = DatabaseOpenHelper.Config.builder(g.context).name(g.name).callback(r3b1).build();
        return g.factory.create(b);
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        final String s = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return new androidx.room.InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), s);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final Database writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            super.setTransactionSuccessful();
        }
        finally {
            super.endTransaction();
            writableDatabase.query(XorCipher.decodeToString(new byte[]{}, new byte[]{})).close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<SchemaMigration> getAutoMigrations(@NonNull final Map<Class<? extends MigrationSpec>, MigrationSpec> map) {
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends MigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        hashMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public ConfigDao getConfigDao() {
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new ConfigDao_Impl(this);
            }
            return this.dao;
        }
    }

}
