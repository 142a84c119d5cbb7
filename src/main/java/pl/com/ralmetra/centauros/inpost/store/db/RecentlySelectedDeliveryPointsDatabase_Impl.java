package pl.com.ralmetra.centauros.inpost.store.db;

import a1.i_2;
import a1.j_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dao.DeliveryPointDao;
import dao.DeliveryPointDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with one table at schema version 1. It has no auto-migrations, no migration specs,
 * no views and no shadow tables.
 */
public final class RecentlySelectedDeliveryPointsDatabase_Impl extends RecentlySelectedDeliveryPointsDatabase {
  private volatile DeliveryPointDao _deliveryPointDao;

  @Override
  public DeliveryPointDao deliveryPointDao() {
    // Lazy DAO creation, locked on the database itself, so at most one DAO exists per database.
    if (_deliveryPointDao != null) {
      return _deliveryPointDao;
    } else {
      synchronized(this) {
        if(_deliveryPointDao == null) {
          _deliveryPointDao = new DeliveryPointDao_Impl(this);
        }
        return _deliveryPointDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so calling this on the main thread is rejected.
    super.assertNotMainThread();
    final i_2 _db = super.getOpenHelper().K2();
    try {
      super.beginTransaction();
      _db.b("DELETE FROM `recently_selected_delivery_points`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so the deletion is checkpointed from the WAL into the main
      // file. The returned cursor is closed at once.
      _db.L2("PRAGMA wal_checkpoint(FULL)").close();
      // Vacuuming is only possible outside of a transaction.
      if (!_db.j3()) {
        _db.b("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recently_selected_delivery_points");
  }

  @Override
  protected j_2 createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(i_2 _db) {
        // AUTOINCREMENT stops ids of deleted rows from being reused. Each name can appear only
        // once because of the unique index below.
        _db.b("CREATE TABLE IF NOT EXISTS `recently_selected_delivery_points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `selected_date` TEXT NOT NULL)");
        _db.b("CREATE UNIQUE INDEX IF NOT EXISTS `index_recently_selected_delivery_points_name` ON `recently_selected_delivery_points` (`name`)");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper below. Changing the schema
        // without updating both makes opening fail.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41b804844d7f9f878c0e3e9ee75c912f')");
      }

      @Override
      public void dropAllTables(i_2 _db) {
        // A destructive migration loses every stored point. Callbacks are told after the table is
        // dropped.
        _db.b("DROP TABLE IF EXISTS `recently_selected_delivery_points`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(i_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(i_2 _db) {
        // mDatabase is set before the tracker and callbacks run, so they see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(i_2 _db) {
        x0.b_2.b(_db);
      }

      @Override
      public void onPostMigrate(i_2 _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(i_2 _db) {
        // Expected layout: three non-null columns, with id as primary key position 1, and one
        // unique ascending index on name. It must match createAllTables.
        final HashMap<String, x0.e_2.a_2> _columnsRecentlySelectedDeliveryPoints = new HashMap<String, x0.e_2.a_2>(3);
        _columnsRecentlySelectedDeliveryPoints.put("id", new x0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRecentlySelectedDeliveryPoints.put("name", new x0.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsRecentlySelectedDeliveryPoints.put("selected_date", new x0.e_2.a_2("selected_date", "TEXT", true, 0, null, 1));
        final HashSet<x0.e_2.c_2> _foreignKeysRecentlySelectedDeliveryPoints = new HashSet<x0.e_2.c_2>(0);
        final HashSet<x0.e_2.e_3> _indicesRecentlySelectedDeliveryPoints = new HashSet<x0.e_2.e_3>(1);
        _indicesRecentlySelectedDeliveryPoints.add(new x0.e_2.e_3("index_recently_selected_delivery_points_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final x0.e_2 _infoRecentlySelectedDeliveryPoints = new x0.e_2("recently_selected_delivery_points", _columnsRecentlySelectedDeliveryPoints, _foreignKeysRecentlySelectedDeliveryPoints, _indicesRecentlySelectedDeliveryPoints);
        final x0.e_2 _existingRecentlySelectedDeliveryPoints = x0.e_2.a(_db, "recently_selected_delivery_points");
        // A mismatch with the table on disk fails validation, and the message lists both the
        // expected and the found layouts.
        if (! _infoRecentlySelectedDeliveryPoints.equals(_existingRecentlySelectedDeliveryPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "recently_selected_delivery_points(pl.com.ralmetra.centauros.inpost.store.db.DeliveryPointEntity).\n"
                  + " Expected:\n" + _infoRecentlySelectedDeliveryPoints + "\n"
                  + " Found:\n" + _existingRecentlySelectedDeliveryPoints);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "41b804844d7f9f878c0e3e9ee75c912f", "4920759b8faae5e164717a621d804d09");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(configuration.context)
        .d(configuration.name)
        .c(_openCallback)
        .b();
    // Uses the factory from the configuration, so a custom SQLite helper factory set on the
    // builder takes effect.
    final j_2 _helper = configuration.sqliteOpenHelperFactory.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<v0.b_2> getAutoMigrations(
      Map<Class<? extends v0.a_2>, v0.a_2> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends v0.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends v0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends v0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters the DAO needs must be registered with the database, or it cannot be built.
    _typeConvertersMap.put(DeliveryPointDao.class, DeliveryPointDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
