/*
 * Keeps one process-wide Room database for variant records and exposes its DAO. The first
 * getInstance call builds it, and later calls return that same instance.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class VariantDatabase
  extends RoomDatabase
{
  private static VariantDatabase instance = null;
  
  public VariantDatabase() {}
  
  public static synchronized VariantDatabase getInstance(Context context)
  {
    if (instance == null) {
      // Uses the application context so the instance does not hold on to the caller's context.
      // Destructive fallback means a version change with no migration drops the stored variants.
      instance = (VariantDatabase)Room.databaseBuilder(context.getApplicationContext(), VariantDatabase.class, "variants_db").fallbackToDestructiveMigration().build();
    }
    return instance;
  }
  
  public abstract VariantDao variantDao();
}
