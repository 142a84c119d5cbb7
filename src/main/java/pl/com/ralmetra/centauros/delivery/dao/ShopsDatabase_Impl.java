/*
 * Builds and opens the SQLite database that holds the recently_choosed_shops table and hands out
 * its single DAO. createOpenHelper wires a RoomOpenHelper delegate for schema version 7 that
 * creates the table, checks on open that the stored table still matches the expected columns, and
 * keeps the invalidation tracker attached to the open database. The tracker watches
 * recently_choosed_shops, which lets RecentlyChoosedShopsDao_Impl.getAll re-emit after writes.
 * clearAllTables empties the table, and shops() lazily creates one DAO instance shared by all
 * callers.
 */
package pl.com.ralmetra.centauros.delivery.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopsDatabase_Impl extends ShopsDatabase {
  // volatile so that a DAO published by one thread inside the synchronized block in shops() is
  // seen fully built by threads reading it outside the lock.
  private volatile RecentlyChoosedShopsDao _recentlyChoosedShopsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 7 is the schema version. The first string after the delegate must equal the
    // hash that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only shippingDestination forms the primary key, so at most one row exists per
        // shippingDestination value, and the DAO's INSERT OR REPLACE depends on this key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recently_choosed_shops` (`shopNumber` INTEGER NOT NULL, `shippingDestination` INTEGER NOT NULL, `regionId` INTEGER, `regionName` TEXT, `navigateUrl` TEXT, `openHours` TEXT, `distance` REAL NOT NULL, `clickCollectEnabled` INTEGER, `plusListEnabled` INTEGER, `shopLocation` TEXT, `address` TEXT, `courierDeliveriesEnabled` INTEGER, `toPickUpMessage` TEXT, `choosedTimestamp` INTEGER, PRIMARY KEY(`shippingDestination`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39204f3989aeb8aa27cdceb00942ed9c')");
      }

      // Drops the only data table and then tells every registered callback about the destructive
      // migration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `recently_choosed_shops`");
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

      // Storing the database and starting the invalidation tracker must happen before the
      // callbacks run, so change notifications work from the first query.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's full-text sync triggers before migrating. This table declares none, so the
      // call only clears whatever such triggers exist.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the table expected by this code and compares it with what TableInfo.read finds on
      // disk. A mismatch returns false with both descriptions in the message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRecentlyChoosedShops = new HashMap<String, TableInfo.Column>(14);
        _columnsRecentlyChoosedShops.put("shopNumber", new TableInfo.Column("shopNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary key position 1 marks shippingDestination as the sole key column, and 0 on every
        // other column means it is not part of the key, matching the CREATE TABLE statement.
        _columnsRecentlyChoosedShops.put("shippingDestination", new TableInfo.Column("shippingDestination", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("regionId", new TableInfo.Column("regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("navigateUrl", new TableInfo.Column("navigateUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("openHours", new TableInfo.Column("openHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("clickCollectEnabled", new TableInfo.Column("clickCollectEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("plusListEnabled", new TableInfo.Column("plusListEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("shopLocation", new TableInfo.Column("shopLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("courierDeliveriesEnabled", new TableInfo.Column("courierDeliveriesEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("toPickUpMessage", new TableInfo.Column("toPickUpMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyChoosedShops.put("choosedTimestamp", new TableInfo.Column("choosedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean an existing table with any index or foreign key
        // also fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyChoosedShops = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyChoosedShops = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyChoosedShops = new TableInfo("recently_choosed_shops", _columnsRecentlyChoosedShops, _foreignKeysRecentlyChoosedShops, _indicesRecentlyChoosedShops);
        final TableInfo _existingRecentlyChoosedShops = TableInfo.read(_db, "recently_choosed_shops");
        if (!_infoRecentlyChoosedShops.equals(_existingRecentlyChoosedShops)) {
          return new RoomOpenHelper.ValidationResult(false, "recently_choosed_shops(pl.com.ralmetra.centauros.delivery.model.ShopInformationV5).\n"
                  + " Expected:\n" + _infoRecentlyChoosedShops + "\n"
                  + " Found:\n" + _existingRecentlyChoosedShops);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "39204f3989aeb8aa27cdceb00942ed9c", "5b830bfa7515284a93bda096a4330703");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recently_choosed_shops");
  }

  // Deletes every row but keeps the table. Room requires this to run off the main thread, and the
  // assertion enforces it.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recently_choosed_shops`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends whether or not the delete succeeded. VACUUM is skipped
      // while an outer transaction is still open, since SQLite does not allow VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps the DAO interface to the converter classes it needs provided, which is currently an empty
  // list.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentlyChoosedShopsDao.class, RecentlyChoosedShopsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are registered, so moving from another schema version relies on
  // whatever migrations the database builder is given.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation: the fast path skips locking once the DAO exists, and the second
  // null check inside the lock stops two threads from each building one.
  @Override
  public RecentlyChoosedShopsDao shops() {
    if (_recentlyChoosedShopsDao != null) {
      return _recentlyChoosedShopsDao;
    } else {
      synchronized(this) {
        if(_recentlyChoosedShopsDao == null) {
          _recentlyChoosedShopsDao = new RecentlyChoosedShopsDao_Impl(this);
        }
        return _recentlyChoosedShopsDao;
      }
    }
  }
}
