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

import unnamed.AppDatabase;
import unnamed.Database;
import unnamed.DatabaseConfig;
import unnamed.DatabaseOpenHelper;
import unnamed.DbUtil;
import unnamed.MigrationSpec;
import unnamed.SchemaMigration;
import unnamed.SchemaOpenHelper;
import unnamed.TableSchema;
import unnamed.TimeIndexImpl;
import unnamed.XorCipher;

public final class RjRAG_Impl extends RjRAG {
  private volatile TimeIndex _rjRAGDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final Database _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
      _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
      _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query(XorCipher.decrypt(new byte[]{}, new byte[]{})).close();
      if (!_db.inTransaction()) {
        _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}));
  }

  @Override
  public DatabaseOpenHelper createOpenHelper(final DatabaseConfig config) {
    final SchemaOpenHelper _openCallback = new SchemaOpenHelper(config, new SchemaOpenHelper.Delegate(2) {
      @Override
      public void createTables(final Database _db) {
        _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
      }

      @Override
      public void dropTables(final Database _db) {
        _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
        _db.execSQL(XorCipher.decrypt(new byte[]{}, new byte[]{}));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final Database _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final Database _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final Database _db) {
      }

      @Override
      public void onPreMigrate(final Database _db) {
        DbUtil.prepareMigration(_db);
      }

      @Override
      public SchemaOpenHelper.ValidationResult validateSchema(final Database _db) {
        final HashMap<String, TableSchema.Column> _columnsTimeIndexEntity = new HashMap<String, TableSchema.Column>(7);
        _columnsTimeIndexEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsTimeIndexEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 0, null, 1));
        final HashSet _foreignKeysTimeIndexEntity = new HashSet<>(0);
        final HashSet _indicesTimeIndexEntity = new HashSet<>(0);
        final TableSchema _infoTimeIndexEntity = new TableSchema(XorCipher.decrypt(new byte[]{}, new byte[]{}), _columnsTimeIndexEntity, _foreignKeysTimeIndexEntity, _indicesTimeIndexEntity);
        final TableSchema _existingTimeIndexEntity = TableSchema.read(_db, XorCipher.decrypt(new byte[]{}, new byte[]{}));
        if (!_infoTimeIndexEntity.equals(_existingTimeIndexEntity)) {
          return new SchemaOpenHelper.ValidationResult(false, XorCipher.decrypt(new byte[]{}, new byte[]{}) + _infoTimeIndexEntity + XorCipher.decrypt(new byte[]{}, new byte[]{}) + _existingTimeIndexEntity);
        }
        final HashMap<String, TableSchema.Column> _columnsLevelEntity = new HashMap<String, TableSchema.Column>(3);
        _columnsLevelEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsLevelEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsLevelEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 0, null, 1));
        final HashSet _foreignKeysLevelEntity = new HashSet<>(0);
        final HashSet _indicesLevelEntity = new HashSet<>(0);
        final TableSchema _infoLevelEntity = new TableSchema(XorCipher.decrypt(new byte[]{}, new byte[]{}), _columnsLevelEntity, _foreignKeysLevelEntity, _indicesLevelEntity);
        final TableSchema _existingLevelEntity = TableSchema.read(_db, XorCipher.decrypt(new byte[]{}, new byte[]{}));
        if (!_infoLevelEntity.equals(_existingLevelEntity)) {
          return new SchemaOpenHelper.ValidationResult(false, XorCipher.decrypt(new byte[]{}, new byte[]{}) + _infoLevelEntity + XorCipher.decrypt(new byte[]{}, new byte[]{}) + _existingLevelEntity);
        }
        final HashMap<String, TableSchema.Column> _columnsActitivyEntity = new HashMap<String, TableSchema.Column>(3);
        _columnsActitivyEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsActitivyEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsActitivyEntity.put(XorCipher.decrypt(new byte[]{}, new byte[]{}), new TableSchema.Column(XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}), true, 0, null, 1));
        final HashSet _foreignKeysActitivyEntity = new HashSet<>(0);
        final HashSet _indicesActitivyEntity = new HashSet<>(0);
        final TableSchema _infoActitivyEntity = new TableSchema(XorCipher.decrypt(new byte[]{}, new byte[]{}), _columnsActitivyEntity, _foreignKeysActitivyEntity, _indicesActitivyEntity);
        final TableSchema _existingActitivyEntity = TableSchema.read(_db, XorCipher.decrypt(new byte[]{}, new byte[]{}));
        if (!_infoActitivyEntity.equals(_existingActitivyEntity)) {
          return new SchemaOpenHelper.ValidationResult(false, XorCipher.decrypt(new byte[]{}, new byte[]{}) + _infoActitivyEntity + XorCipher.decrypt(new byte[]{}, new byte[]{}) + _existingActitivyEntity);
        }
        return new SchemaOpenHelper.ValidationResult(true, null);
      }
    }, XorCipher.decrypt(new byte[]{}, new byte[]{}), XorCipher.decrypt(new byte[]{}, new byte[]{}));
    final DatabaseOpenHelper.Configuration _sqliteConfig = DatabaseOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final DatabaseOpenHelper _helper = config.openHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lazily creates the DAO once, guarded by double-checked locking.
  @Override
  public TimeIndex getComponent() {
    if (_rjRAGDao != null) {
      return _rjRAGDao;
    } else {
      synchronized(this) {
        if(_rjRAGDao == null) {
          _rjRAGDao = new TimeIndexImpl(this);
        }
        return _rjRAGDao;
      }
    }
  }

  @Override
  public List<SchemaMigration> getAutoMigrations(
      @NonNull final Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends MigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends MigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TimeIndex.class, TimeIndexImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
