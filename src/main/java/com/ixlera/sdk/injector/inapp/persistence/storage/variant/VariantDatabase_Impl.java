package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import a1.i_2;
import a1.j_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of VariantDatabase at schema version 2.
 */
public final class VariantDatabase_Impl extends VariantDatabase
{
  private volatile VariantDao daoInstance;
  
  @Override
  protected j_2 createOpenHelper(DatabaseConfiguration configuration)
  {
    // The version and identity hashes passed here must change together with the table definition
    // below.
    RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2)
    {
      @Override
      public void createAllTables(i_2 database)
      {
        // campaignHash is NOT NULL and is the primary key. The other three columns accept NULL.
        database.b("CREATE TABLE IF NOT EXISTS `variants` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT, `variantId` TEXT, `expiration` INTEGER, PRIMARY KEY(`campaignHash`))");
        database.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a36b178fdb95b26350c7a0746f4b3296')");
      }
      
      @Override
      public void dropAllTables(i_2 database)
      {
        database.b("DROP TABLE IF EXISTS `variants`");
        if (mCallbacks != null)
        {
          int i = 0;
          int size = mCallbacks.size();
          while (i < size)
          {
            ((RoomDatabase.Callback)mCallbacks.get(i)).b(database);
            i += 1;
          }
        }
      }
      
      @Override
      public void onCreate(i_2 database)
      {
        if (mCallbacks != null)
        {
          int i = 0;
          int size = mCallbacks.size();
          while (i < size)
          {
            ((RoomDatabase.Callback)mCallbacks.get(i)).a(database);
            i += 1;
          }
        }
      }
      
      @Override
      public void onOpen(i_2 database)
      {
        // mDatabase is assigned before the invalidation tracker and the callbacks run, so both see
        // the opened database.
        mDatabase = database;
        internalInitInvalidationTracker(database);
        if (mCallbacks != null)
        {
          int i = 0;
          int size = mCallbacks.size();
          while (i < size)
          {
            ((RoomDatabase.Callback)mCallbacks.get(i)).c(database);
            i += 1;
          }
        }
      }
      
      @Override
      public void onPostMigrate(i_2 database) {}
      
      @Override
      public void onPreMigrate(i_2 database)
      {
        x0.b_2.b(database);
      }
      
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(i_2 database)
      {
        // The expected layout must match the CREATE TABLE statement exactly. Any difference in
        // type, nullability or primary-key position fails validation, and the message includes
        // both the expected and the found layout.
        HashMap columns = new HashMap(4);
        columns.put("campaignHash", new x0.e_2.a_2("campaignHash", "TEXT", true, 1, null, 1));
        columns.put("clientUuid", new x0.e_2.a_2("clientUuid", "TEXT", false, 0, null, 1));
        columns.put("variantId", new x0.e_2.a_2("variantId", "TEXT", false, 0, null, 1));
        columns.put("expiration", new x0.e_2.a_2("expiration", "INTEGER", false, 0, null, 1));
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        x0.e_2 expected = new x0.e_2("variants", columns, foreignKeys, indices);
        x0.e_2 found = x0.e_2.a(database, "variants");
        if (!expected.equals(found)) {
          return new RoomOpenHelper.ValidationResult(false, "variants(com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantContainer).\n Expected:\n" + expected + "\n" + " Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a36b178fdb95b26350c7a0746f4b3296", "a5438bf22b5286ef828bf0d6d40d91ab");
    j_2.b_2 helperConfiguration = j_2.b_2.a(configuration.a).d(configuration.b).c(openHelper).b();
    return configuration.c.a(helperConfiguration);
  }
  
  @Override
  public List<v0.b_2> getAutoMigrations(Map<Class<? extends v0.a_2>, v0.a_2> specs)
  {
    return Arrays.asList(new v0.b_2[0]);
  }
  
  @Override
  public Set<Class<? extends v0.a_2>> getRequiredAutoMigrationSpecs()
  {
    return new HashSet();
  }
  
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
  {
    HashMap converters = new HashMap();
    converters.put(VariantDao.class, VariantDao_Impl.getRequiredConverters());
    return converters;
  }
  
  @Override
  public VariantDao variantDao()
  {
    // Double-checked locking. The volatile field makes a DAO created by one thread fully visible
    // to others, and only one DAO is ever created.
    if (daoInstance != null) {
      return daoInstance;
    }
    synchronized (this)
    {
      if (daoInstance == null) {
        daoInstance = new VariantDao_Impl(this);
      }
      return daoInstance;
    }
  }
  
  @Override
  protected InvalidationTracker createInvalidationTracker()
  {
    HashMap shadowTables = new HashMap(0);
    HashMap viewTables = new HashMap(0);
    // Only changes to the `variants` table are tracked for observers.
    return new InvalidationTracker(this, shadowTables, viewTables, new String[] { "variants" });
  }
  
  @Override
  public void clearAllTables()
  {
    // Must not be called on the main thread.
    super.assertNotMainThread();
    i_2 database = super.getOpenHelper().K2();
    try
    {
      super.beginTransaction();
      database.b("DELETE FROM `variants`");
      super.setTransactionSuccessful();
      return;
    }
    finally
    {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction because VACUUM cannot run inside a
      // transaction.
      database.L2("PRAGMA wal_checkpoint(FULL)").close();
      if (!database.j3()) {
        database.b("VACUUM");
      }
    }
  }
}
