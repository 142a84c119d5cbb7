/*
 * Room database with a single table of recently selected delivery points, each row having an
 * autoincrement id, a unique name and a selected date stored as text. createOpenHelper supplies
 * callbacks that create, drop, open and validate that schema. The open callback also starts the
 * invalidation tracker that createInvalidationTracker sets up for the table. deliveryPointDao
 * hands out one lazily created DAO bound to this database, and clearAllTables empties the table
 * off the main thread.
 */
package pl.com.ralmetra.centauros.inpost.store.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.DeliveryPointDao;
import dao.DeliveryPointDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecentlySelectedDeliveryPointsDatabase_Impl extends RecentlySelectedDeliveryPointsDatabase {
  /**
   * Volatile so the lock-free fast path can return it safely; the recheck under the lock makes
   * concurrent first callers share one DAO.
   */
  private volatile DeliveryPointDao _deliveryPointDao;

  @Override
  public DeliveryPointDao deliveryPointDao() {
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
    // Refuses to run on the main thread, since the delete, the checkpoint and the vacuum below all
    // block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recently_selected_delivery_points`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the delete succeeded, to flush the
      // write-ahead log; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Vacuuming is only possible outside of a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: there are no shadow tables and no views, so only changes to
    // recently_selected_delivery_points are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recently_selected_delivery_points");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version; the hash strings at the end identify this
    // schema and are checked against what an existing database file stores.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recently_selected_delivery_points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `selected_date` TEXT NOT NULL)");
        // Makes name unique, so the table holds at most one row per delivery point name.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recently_selected_delivery_points_name` ON `recently_selected_delivery_points` (`name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash in one fixed row, replacing any earlier value, so
        // that a later open can detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41b804844d7f9f878c0e3e9ee75c912f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `recently_selected_delivery_points`");
        // Lets registered callbacks react once a destructive migration has dropped the table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database and initialises invalidation tracking before notifying
        // callbacks, so tracking is already in place when any callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRecentlySelectedDeliveryPoints = new HashMap<String, TableInfo.Column>(3);
        // In each Column the boolean means NOT NULL and the integer is the column's position in
        // the primary key, where 0 means it is not part of the key; only id is the key.
        _columnsRecentlySelectedDeliveryPoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlySelectedDeliveryPoints.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlySelectedDeliveryPoints.put("selected_date", new TableInfo.Column("selected_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlySelectedDeliveryPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlySelectedDeliveryPoints = new HashSet<TableInfo.Index>(1);
        _indicesRecentlySelectedDeliveryPoints.add(new TableInfo.Index("index_recently_selected_delivery_points_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoRecentlySelectedDeliveryPoints = new TableInfo("recently_selected_delivery_points", _columnsRecentlySelectedDeliveryPoints, _foreignKeysRecentlySelectedDeliveryPoints, _indicesRecentlySelectedDeliveryPoints);
        final TableInfo _existingRecentlySelectedDeliveryPoints = TableInfo.read(_db, "recently_selected_delivery_points");
        // Any difference in columns, indices or foreign keys between the expected and the on-disk
        // layout fails validation, and the message includes both layouts.
        if (! _infoRecentlySelectedDeliveryPoints.equals(_existingRecentlySelectedDeliveryPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "recently_selected_delivery_points(pl.com.ralmetra.centauros.inpost.store.db.DeliveryPointEntity).\n"
                  + " Expected:\n" + _infoRecentlySelectedDeliveryPoints + "\n"
                  + " Found:\n" + _existingRecentlySelectedDeliveryPoints);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "41b804844d7f9f878c0e3e9ee75c912f", "4920759b8faae5e164717a621d804d09");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration builds the real SQLite helper under
    // configuration.name, using the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converters it reports needing, so they can be checked against the
    // converters supplied when the database is built.
    _typeConvertersMap.put(DeliveryPointDao.class, DeliveryPointDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
