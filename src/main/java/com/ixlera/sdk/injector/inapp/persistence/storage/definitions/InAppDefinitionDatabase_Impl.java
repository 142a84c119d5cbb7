/*
 * Keeps in-app definitions in one SQLite table, `definitions`, keyed by campaignHash, through Room
 * at schema version 1. createOpenHelper creates the table on a new file, checks its columns
 * against the expected shape, and passes create, open and destructive-migration events on to the
 * registered callbacks. inAppDefinitionDao hands out one shared DAO, createInvalidationTracker
 * watches the table for observers, and clearAllTables empties it.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of InAppDefinitionDatabase at schema version 1, written like VariantDatabase_Impl.
 */
public final class InAppDefinitionDatabase_Impl extends InAppDefinitionDatabase
{
  /**
   * Volatile, so the unlocked read in inAppDefinitionDao sees a fully built DAO once another
   * thread has set it.
   */
  private volatile InAppDefinitionDao daoInstance;
  
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
  {
    // Room compares version 1 with the version stored in the file. The first hash passed at the
    // end of this call must equal the one createAllTables writes into room_master_table, because
    // Room checks the two when the file is opened.
    RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1)
    {
      @Override
      public void createAllTables(SupportSQLiteDatabase database)
      {
        // There is one row per campaignHash, which may not be null; the other three columns may be
        // null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `definitions` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT, `expiration` INTEGER, `definition` TEXT, PRIMARY KEY(`campaignHash`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f0c1b3e2f7a4d9b8e5c2a1d0b9f8e7c')");
      }
      
      @Override
      public void dropAllTables(SupportSQLiteDatabase database)
      {
        // Dropping the table loses every stored definition, so each callback is told through
        // onDestructiveMigration.
        database.execSQL("DROP TABLE IF EXISTS `definitions`");
        if (mCallbacks != null)
        {
          int i = 0;
          int size = mCallbacks.size();
          while (i < size)
          {
            ((RoomDatabase.Callback)mCallbacks.get(i)).onDestructiveMigration(database);
            i += 1;
          }
        }
      }
      
      @Override
      public void onCreate(SupportSQLiteDatabase database)
      {
        if (mCallbacks != null)
        {
          int i = 0;
          int size = mCallbacks.size();
          while (i < size)
          {
            ((RoomDatabase.Callback)mCallbacks.get(i)).onCreate(database);
            i += 1;
          }
        }
      }
      
      @Override
      public void onOpen(SupportSQLiteDatabase database)
      {
        // The database is stored and the invalidation tracker set up before the callbacks' onOpen,
        // so those callbacks already see a tracked, usable database.
        mDatabase = database;
        internalInitInvalidationTracker(database);
        if (mCallbacks != null)
        {
          int i = 0;
          int size = mCallbacks.size();
          while (i < size)
          {
            ((RoomDatabase.Callback)mCallbacks.get(i)).onOpen(database);
            i += 1;
          }
        }
      }
      
      @Override
      public void onPostMigrate(SupportSQLiteDatabase database) {}
      
      @Override
      public void onPreMigrate(SupportSQLiteDatabase database)
      {
        DBUtil.dropFtsSyncTriggers(database);
      }
      
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database)
      {
        // This is the expected shape. campaignHash is TEXT, not null and first in the primary key
        // (1); the other columns are nullable and outside the key (0). A file whose table lacks
        // expiration, for example, fails the comparison.
        HashMap columns = new HashMap(4);
        columns.put("campaignHash", new TableInfo.Column("campaignHash", "TEXT", true, 1, null, 1));
        columns.put("clientUuid", new TableInfo.Column("clientUuid", "TEXT", false, 0, null, 1));
                columns.put("expiration", new TableInfo.Column("expiration", "INTEGER", false, 0, null, 1));
        columns.put("definition", new TableInfo.Column("definition", "TEXT", false, 0, null, 1));
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo expected = new TableInfo("definitions", columns, foreignKeys, indices);
        TableInfo found = TableInfo.read(database, "definitions");
        if (!expected.equals(found)) {
          // The mismatch is returned as invalid, with both table shapes in the text; Room raises
          // it as an exception.
          return new RoomOpenHelper.ValidationResult(false, "definitions(com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppStorageDefinition).\n Expected:\n" + expected + "\n" + " Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f0c1b3e2f7a4d9b8e5c2a1d0b9f8e7c", "1c2d3e4f5a6b7c8d9e0f1a2b3c4d5e6f");
    // The platform helper takes the database name from the configuration and openHelper as its
    // callback, so the steps above run when the file is created, opened or migrated.
    SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
  }
  
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs)
  {
    // No automatic migrations exist for this schema.
    return Arrays.asList(new Migration[0]);
  }
  
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs()
  {
    return new HashSet();
  }
  
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
  {
    HashMap converters = new HashMap();
    // The DAO's required type converters are reported so Room can check that the builder supplies
    // them.
    converters.put(InAppDefinitionDao.class, InAppDefinitionDao_Impl.getRequiredConverters());
    return converters;
  }
  
  @Override
  public InAppDefinitionDao inAppDefinitionDao()
  {
    // This is a fast path without locking. The second check inside the lock stops two racing
    // threads from each building a DAO.
    if (daoInstance != null) {
      return daoInstance;
    }
    synchronized (this)
    {
      if (daoInstance == null) {
        daoInstance = new InAppDefinitionDao_Impl(this);
      }
      return daoInstance;
    }
  }
  
  @Override
  protected InvalidationTracker createInvalidationTracker()
  {
    HashMap shadowTables = new HashMap(0);
    HashMap viewTables = new HashMap(0);
    // Only changes to the `definitions` table are tracked for observers.
    return new InvalidationTracker(this, shadowTables, viewTables, new String[] { "definitions" });
  }
  
  @Override
  public void clearAllTables()
  {
    // Room throws here on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
    try
    {
      super.beginTransaction();
      database.execSQL("DELETE FROM `definitions`");
      super.setTransactionSuccessful();
      return;
    }
    finally
    {
      super.endTransaction();
      // This runs on success and on failure. The checkpoint copies the write-ahead log into the
      // main file. SQLite rejects VACUUM inside a transaction, so it runs only when none is open.
      database.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!database.inTransaction()) {
        database.execSQL("VACUUM");
      }
    }
  }
}
