/*
 * Supplies Room with the concrete database: it opens the SQLite file through RoomOpenHelper at
 * schema version 2, creates, drops, checks and clears its tables, and builds the one DAO.
 * RoomOpenHelper calls the delegate's methods in its own order: createAllTables and onCreate for a
 * new file, onPreMigrate and onPostMigrate around migrations, onValidateSchema to check the
 * result, and onOpen each time the file is opened. Every SQL text and table name is produced by
 * XorCipher.decodeToString at the point of use. The DAO field is filled on first request and then
 * shared by all callers.
 */
package com.app.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import com.j.e.TimeIndex;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.TimeIndexImpl;
import unnamed.XorCipher;

public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Volatile, so a thread reading it outside the lock in getComponent sees the fully built DAO set
   * by another thread.
   */
  private volatile TimeIndex _rjRAGDao;

  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread throws when called on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three statements share one transaction, so a failure partway leaves every table as it
      // was: endTransaction rolls back unless setTransactionSuccessful was reached.
      super.beginTransaction();
      _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block runs on success and failure alike, and the query's cursor is closed at
      // once since only running the query matters.
      _db.query(XorCipher.decodeToString(new byte[]{}, new byte[]{})).close();
      // The last statement runs only when no outer transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty; the three names after them are
    // the tables whose changes Room reports to observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(2) is the schema version; the two strings after the delegate are the identity
    // hashes RoomOpenHelper checks against the one stored in the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Runs on a new file only: five statements, in this order.
        _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        // mCallbacks is null when the builder added no callbacks; otherwise each one hears
        // onDestructiveMigration with the same connection after the three statements.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker prepared before the callbacks'
        // onOpen, so a callback that queries finds both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are dropped before any migration runs; nothing is rebuilt
        // after, as onPostMigrate is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each table is checked the same way: its expected columns, no foreign keys and no indices
        // are compared with TableInfo.read from the file, and the first mismatch ends the check
        // with an expected-then-found message. In each Column, true means NOT NULL and the 1 or 0
        // is the column's place in the primary key, so each of the three tables has a
        // single-column key.
        final HashMap<String, TableInfo.Column> _columnsTimeIndexEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsTimeIndexEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
        final HashSet _foreignKeysTimeIndexEntity = new HashSet<>(0);
        final HashSet _indicesTimeIndexEntity = new HashSet<>(0);
        final TableInfo _infoTimeIndexEntity = new TableInfo(XorCipher.decodeToString(new byte[]{}, new byte[]{}), _columnsTimeIndexEntity, _foreignKeysTimeIndexEntity, _indicesTimeIndexEntity);
        final TableInfo _existingTimeIndexEntity = TableInfo.read(_db, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        if (!_infoTimeIndexEntity.equals(_existingTimeIndexEntity)) {
          return new RoomOpenHelper.ValidationResult(false, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + _infoTimeIndexEntity + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + _existingTimeIndexEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLevelEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLevelEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsLevelEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsLevelEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
        final HashSet _foreignKeysLevelEntity = new HashSet<>(0);
        final HashSet _indicesLevelEntity = new HashSet<>(0);
        final TableInfo _infoLevelEntity = new TableInfo(XorCipher.decodeToString(new byte[]{}, new byte[]{}), _columnsLevelEntity, _foreignKeysLevelEntity, _indicesLevelEntity);
        final TableInfo _existingLevelEntity = TableInfo.read(_db, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        if (!_infoLevelEntity.equals(_existingLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + _infoLevelEntity + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + _existingLevelEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsActitivyEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsActitivyEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsActitivyEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsActitivyEntity.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new TableInfo.Column(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), true, 0, null, 1));
        final HashSet _foreignKeysActitivyEntity = new HashSet<>(0);
        final HashSet _indicesActitivyEntity = new HashSet<>(0);
        final TableInfo _infoActitivyEntity = new TableInfo(XorCipher.decodeToString(new byte[]{}, new byte[]{}), _columnsActitivyEntity, _foreignKeysActitivyEntity, _indicesActitivyEntity);
        final TableInfo _existingActitivyEntity = TableInfo.read(_db, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        if (!_infoActitivyEntity.equals(_existingActitivyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + _infoActitivyEntity + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + _existingActitivyEntity);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    // The file name and the open-helper factory come from the builder's configuration;
    // RoomOpenHelper is installed as the SQLite callback, so the delegate above runs on create,
    // upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lazily creates the DAO once, guarded by double-checked locking.
  @Override
  public TimeIndex getComponent() {
    if (_rjRAGDao != null) {
      return _rjRAGDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, as another thread may have created the DAO between the
        // first check and entering the block.
        if(_rjRAGDao == null) {
          _rjRAGDao = new TimeIndexImpl(this);
        }
        return _rjRAGDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoAutoMigrationSpecs) {
    // No auto-migrations, so getRequiredAutoMigrationSpecs returns an empty set to match.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoAutoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoAutoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter class listed here was supplied to the builder; the list for
    // the DAO comes from TimeIndexImpl.
    _typeConvertersMap.put(TimeIndex.class, TimeIndexImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
