/*
 * Implements the variant DAO on a Room database. The constructor builds one prepared statement for
 * each kind of write: insert-or-replace, delete by campaign hash, update by campaign hash and
 * delete expired. Each public method wraps its work in a Completable or Single that runs only when
 * subscribed. Writes open a transaction, run the statement and end the transaction in a finally
 * block, so a failure rolls back and reaches the subscriber as an error. Reads map every cursor
 * row into a VariantContainer, turning SQL NULLs into null fields and converting the stored
 * expiration back through TimeStampConverter.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VariantDao_Impl
  implements VariantDao
{
  /**
   * Database whose transaction methods every write uses and against which the read queries run.
   */
  private final RoomDatabase db;
  /**
   * Upserts whole rows. Because campaignHash is the table's primary key, inserting a container
   * whose hash already exists replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<VariantContainer> insertionAdapter;
  private final EntityDeletionOrUpdateAdapter<VariantContainer> deletionAdapter;
  private final EntityDeletionOrUpdateAdapter<VariantContainer> updateAdapter;
  /**
   * Compiled statement for the expiry sweep. acquire hands out the cached statement, or a fresh
   * one while the cached one is in use, and every acquire must be matched by a release.
   */
  private final SharedSQLiteStatement clearExpiredStatement;
  
  public VariantDao_Impl(RoomDatabase database)
  {
    db = database;
    insertionAdapter = new EntityInsertionAdapter<VariantContainer>(database)
    {
      @Override
      public String createQuery()
      {
        return "INSERT OR REPLACE INTO `variants` (`campaignHash`,`clientUuid`,`variantId`,`expiration`) VALUES (?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, VariantContainer container)
      {
        // Bind positions follow the column order of the INSERT: 1 hash, 2 client UUID, 3 variant
        // id, 4 expiration. campaignHash is NOT NULL in the schema and has no default, so a null
        // hash makes the insert fail instead of storing a row.
        if (container.getCampaignHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, container.getCampaignHash());
        }
        if (container.getClientUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, container.getClientUuid());
        }
        if (container.getVariantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, container.getVariantId());
        }
        // The expiration is stored as the long that TimeStampConverter returns. A null result is
        // stored as SQL NULL, and the expiry sweep never deletes such a row.
        Long expiration = TimeStampConverter.toTimestamp(container.getExpiration());
        if (expiration == null)
        {
          statement.bindNull(4);
          return;
        }
        statement.bindLong(4, expiration.longValue());
      }
    };
    deletionAdapter = new EntityDeletionOrUpdateAdapter<VariantContainer>(database)
    {
      @Override
      public String createQuery()
      {
        // Only the primary key is bound, so every other field of the passed container is ignored.
        // A hash with no matching row deletes nothing and raises no error.
        return "DELETE FROM `variants` WHERE `campaignHash` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, VariantContainer container)
      {
        if (container.getCampaignHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, container.getCampaignHash());
        }
      }
    };
    updateAdapter = new EntityDeletionOrUpdateAdapter<VariantContainer>(database)
    {
      @Override
      public String createQuery()
      {
        // The hash is bound twice, as the new value at position 1 and in the WHERE clause at
        // position 5. Both come from the same container, so this can rewrite the other columns of
        // an existing row but never move it to a new hash. A container whose hash matches no row
        // changes nothing.
        return "UPDATE OR ABORT `variants` SET `campaignHash` = ?,`clientUuid` = ?,`variantId` = ?,`expiration` = ? WHERE `campaignHash` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, VariantContainer container)
      {
        if (container.getCampaignHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, container.getCampaignHash());
        }
        if (container.getClientUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, container.getClientUuid());
        }
        if (container.getVariantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, container.getVariantId());
        }
        Long expiration = TimeStampConverter.toTimestamp(container.getExpiration());
        if (expiration == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, expiration.longValue());
        }
        if (container.getCampaignHash() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, container.getCampaignHash());
        }
      }
    };
    clearExpiredStatement = new SharedSQLiteStatement(database)
    {
      @Override
      public String createQuery()
      {
        // Upper-case VARIANTS still reaches the `variants` table because SQLite table names are
        // case-insensitive. The comparison is strict: with a cutoff of 1000, a row expiring at 999
        // is removed and one at 1000 is kept. Rows with a NULL expiration never match.
        return "DELETE FROM VARIANTS WHERE expiration < ?";
      }
    };
  }
  
  /**
   * Returns no converter classes, because expiration conversion here goes through direct static
   * calls to TimeStampConverter. VariantDatabase_Impl reports this list as the DAO's required
   * converters.
   */
  public static List<Class<?>> getRequiredConverters()
  {
    return Collections.emptyList();
  }
  
  @Override
  public Completable clearExpiredVariants(final Long timestamp)
  {
    return Completable.fromCallable(new Callable<Void>()
    {
      @Override
      public Void call()
        throws Exception
      {
        SupportSQLiteStatement statement = clearExpiredStatement.acquire();
        // A null cutoff binds SQL NULL, and expiration < NULL is never true, so the sweep then
        // deletes nothing.
        if (timestamp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, timestamp.longValue());
        }
        // The statement is bound before the transaction opens. The finally block ends the
        // transaction, which rolls back if setTransactionSuccessful was not reached, and then
        // hands the statement back to clearExpiredStatement.
        db.beginTransaction();
        try
        {
          statement.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        }
        finally
        {
          db.endTransaction();
          clearExpiredStatement.release(statement);
        }
      }
    });
  }
  
  @Override
  public Completable deleteVariantContainer(final VariantContainer container)
  {
    return Completable.fromCallable(new Callable<Void>()
    {
      @Override
      public Void call()
        throws Exception
      {
        db.beginTransaction();
        try
        {
          deletionAdapter.handle(container);
          db.setTransactionSuccessful();
          return null;
        }
        finally
        {
          db.endTransaction();
        }
      }
    });
  }
  
  @Override
  public Single<List<VariantContainer>> getAllVariants()
  {
    // The query is acquired once, when getAllVariants is called, not once per subscription. Every
    // subscription to the returned Single reruns the callable with this same query object, which
    // is released only from finalize when the callable is collected.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VARIANTS", 0);
    return RxRoom.createSingle(new Callable<List<VariantContainer>>()
    {
      @Override
      public List<VariantContainer> call()
        throws Exception
      {
        // A table with no rows yields an empty list, not an error.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try
        {
          // Columns are located by name once per run. getColumnIndexOrThrow throws if the table
          // lacks a column, and that reaches the subscriber as an error on the Single.
          int campaignHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaignHash");
          int clientUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientUuid");
          int variantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variantId");
          int expirationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiration");
          // Sized from the row count so the list does not have to grow while filling.
          ArrayList<VariantContainer> variants = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext())
          {
            String campaignHash;
            // Each column is checked with isNull before it is read, so a NULL becomes a null field
            // instead of depending on what getString or getLong return for NULL.
            if (cursor.isNull(campaignHashIndex)) {
              campaignHash = null;
            } else {
              campaignHash = cursor.getString(campaignHashIndex);
            }
            String clientUuid;
            if (cursor.isNull(clientUuidIndex)) {
              clientUuid = null;
            } else {
              clientUuid = cursor.getString(clientUuidIndex);
            }
            String variantId;
            if (cursor.isNull(variantIdIndex)) {
              variantId = null;
            } else {
              variantId = cursor.getString(variantIdIndex);
            }
            Long expiration;
            if (cursor.isNull(expirationIndex)) {
              expiration = null;
            } else {
              expiration = Long.valueOf(cursor.getLong(expirationIndex));
            }
            // fromTimestamp turns the stored long back into the container's expiration type, the
            // reverse of toTimestamp on the write side.
            variants.add(new VariantContainer(campaignHash, clientUuid, variantId, TimeStampConverter.fromTimestamp(expiration)));
          }
          return variants;
        }
        finally
        {
          // The cursor is closed even if reading a row throws. The query itself stays held for
          // later subscriptions.
          cursor.close();
        }
      }
      
      @Override
      protected void finalize()
      {
        // Releasing here, and not after the first run, lets the same Single be subscribed again.
        query.release();
      }
    });
  }
  
  @Override
  public Completable insertVariants(final List<VariantContainer> containers)
  {
    return Completable.fromCallable(new Callable<Void>()
    {
      @Override
      public Void call()
        throws Exception
      {
        db.beginTransaction();
        try
        {
          // All containers go through one transaction, so if any row fails the whole batch rolls
          // back and none of the list is stored. If the list holds two containers with the same
          // hash, the later one wins, because each insert replaces the row before it. An empty
          // list simply completes.
          insertionAdapter.insert(containers);
          db.setTransactionSuccessful();
          return null;
        }
        finally
        {
          db.endTransaction();
        }
      }
    });
  }
  
  @Override
  public Completable saveVariant(final VariantContainer container)
  {
    return Completable.fromCallable(new Callable<Void>()
    {
      @Override
      public Void call()
        throws Exception
      {
        db.beginTransaction();
        try
        {
          // Same insert-or-replace as insertVariants, applied to a single container.
          insertionAdapter.insert(container);
          db.setTransactionSuccessful();
          return null;
        }
        finally
        {
          db.endTransaction();
        }
      }
    });
  }
  
  @Override
  public Single<List<VariantContainer>> searchForVariant(String clientUuid, String campaignHash)
  {
    // Because campaignHash is the primary key, this matches at most one row, so the list holds
    // zero or one element.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VARIANTS WHERE clientUuid = ? AND campaignHash = ?", 2);
    // A null argument binds SQL NULL, and `= NULL` is never true in SQL, so a null client UUID or
    // hash always yields an empty list.
    if (clientUuid == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, clientUuid);
    }
    if (campaignHash == null) {
      query.bindNull(2);
    } else {
      query.bindString(2, campaignHash);
    }
    return RxRoom.createSingle(new Callable<List<VariantContainer>>()
    {
      @Override
      public List<VariantContainer> call()
        throws Exception
      {
        Cursor cursor = DBUtil.query(db, query, false, null);
        try
        {
          int campaignHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaignHash");
          int clientUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientUuid");
          int variantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variantId");
          int expirationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiration");
          ArrayList<VariantContainer> variants = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext())
          {
            String rowCampaignHash;
            if (cursor.isNull(campaignHashIndex)) {
              rowCampaignHash = null;
            } else {
              rowCampaignHash = cursor.getString(campaignHashIndex);
            }
            String rowClientUuid;
            if (cursor.isNull(clientUuidIndex)) {
              rowClientUuid = null;
            } else {
              rowClientUuid = cursor.getString(clientUuidIndex);
            }
            String variantId;
            if (cursor.isNull(variantIdIndex)) {
              variantId = null;
            } else {
              variantId = cursor.getString(variantIdIndex);
            }
            Long expiration;
            if (cursor.isNull(expirationIndex)) {
              expiration = null;
            } else {
              expiration = Long.valueOf(cursor.getLong(expirationIndex));
            }
            variants.add(new VariantContainer(rowCampaignHash, rowClientUuid, variantId, TimeStampConverter.fromTimestamp(expiration)));
          }
          return variants;
        }
        finally
        {
          cursor.close();
        }
      }
      
      @Override
      protected void finalize()
      {
        // As in getAllVariants, the bound query outlives each run and is released only when the
        // callable is collected.
        query.release();
      }
    });
  }
  
  @Override
  public Completable updateVariantContainer(final VariantContainer container)
  {
    return Completable.fromCallable(new Callable<Void>()
    {
      @Override
      public Void call()
        throws Exception
      {
        db.beginTransaction();
        try
        {
          // OR ABORT makes a constraint violation fail the statement, which rolls back the
          // transaction and reaches the subscriber as an error on the Completable.
          updateAdapter.handle(container);
          db.setTransactionSuccessful();
          return null;
        }
        finally
        {
          db.endTransaction();
        }
      }
    });
  }
}
