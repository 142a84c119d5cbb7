/*
 * Writes and reads ShopInformationV5 objects in the recently_choosed_shops table through Room. All
 * writes go through one shared EntityInsertionAdapter. Its bind step maps each object onto the 14
 * placeholders of an INSERT OR REPLACE, storing Boolean flags as 1 or 0 and passing openHours,
 * shopLocation and address through ShopsDaoConverter to get text. Both reads run the same SELECT,
 * newest choosedTimestamp first, and rebuild each object column by column, undoing those
 * conversions. insert and getAll return RxJava types that run only when subscribed, while
 * insertShop and getAllShops run on the calling thread.
 */
package pl.com.ralmetra.centauros.delivery.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentlyChoosedShopsDao_Impl implements RecentlyChoosedShopsDao {
  // Database handle that every query and transaction in this class runs against; it is passed in
  // by ShopsDatabase_Impl.shops().
  private final RoomDatabase __db;

  // Built once in the constructor and shared by insert and insertShop, so both write rows with the
  // same statement and the same column binding.
  private final EntityInsertionAdapter<ShopInformationV5> __insertionAdapterOfShopInformationV5;

  public RecentlyChoosedShopsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShopInformationV5 = new EntityInsertionAdapter<ShopInformationV5>(__db) {
      @Override
      public String createQuery() {
        // The primary key is shippingDestination, so inserting a shop whose shippingDestination
        // already has a row replaces that whole row, including its choosedTimestamp, instead of
        // failing. Placeholder order here must match the bind indexes below.
        return "INSERT OR REPLACE INTO `recently_choosed_shops` (`shopNumber`,`shippingDestination`,`regionId`,`regionName`,`navigateUrl`,`openHours`,`distance`,`clickCollectEnabled`,`plusListEnabled`,`shopLocation`,`address`,`courierDeliveriesEnabled`,`toPickUpMessage`,`choosedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopInformationV5 value) {
        // shopNumber, shippingDestination and distance are bound without null checks because their
        // columns are NOT NULL. Every nullable getter is tested first and bound as SQL NULL when
        // it returns null.
        stmt.bindLong(1, value.getShopNumber());
        stmt.bindLong(2, value.getShippingDestination());
        if (value.getRegionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRegionId());
        }
        if (value.getRegionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegionName());
        }
        if (value.getNavigateUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNavigateUrl());
        }
        // The converter's text is bound as-is, and a null result is stored as NULL. toOpenHours on
        // the read side must accept this same text.
        final String _tmp = ShopsDaoConverter.fromOpenHours(value.getOpenHours());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // distance is bound as a double with no null path, which matches the REAL NOT NULL column.
        stmt.bindDouble(7, value.getDistance());
        // Boolean flags go through a nullable Integer so that three states survive: true is stored
        // as 1, false as 0, and null stays NULL rather than becoming false.
        final Integer _tmp_1;
        if (value.getClickCollectEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getClickCollectEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getPlusListEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getPlusListEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        final String _tmp_3 = ShopsDaoConverter.fromShopLocation(value.getShopLocation());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4 = ShopsDaoConverter.fromAddress(value.getAddress());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getCourierDeliveriesEnabled() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getCourierDeliveriesEnabled() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        if (value.getToPickUpMessage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getToPickUpMessage());
        }
        if (value.getChoosedTimestamp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getChoosedTimestamp());
        }
      }
    };
  }

  // Varargs insert of any number of shops, which all commit together or not at all. Nothing runs
  // until the returned Completable is subscribed, and a failure is delivered as the Completable's
  // error.
  @Override
  public Completable insert(final ShopInformationV5... shop) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction wraps the whole batch, so one failing row rolls back every row in the
        // call. endTransaction in finally commits only when setTransactionSuccessful was reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfShopInformationV5.insert(shop);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Synchronous single-shop write on the calling thread, using the same replace-on-conflict rule
  // as insert.
  @Override
  public void insertShop(final ShopInformationV5 shop) {
    // Room check that fails if the call is made while a suspending transaction is open, so this
    // blocking write is not mixed into one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShopInformationV5.insert(shop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a stream that runs the query again and emits a fresh list each time
  // recently_choosed_shops is reported changed to the database's invalidation tracker. An empty
  // table gives an empty list, not an error.
  @Override
  public Flowable<List<ShopInformationV5>> getAll() {
    final String _sql = "SELECT * FROM recently_choosed_shops order by choosedTimestamp DESC";
    // Zero arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array is what ties re-querying to changes in recently_choosed_shops. The
    // false argument means the query is not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"recently_choosed_shops"}, new Callable<List<ShopInformationV5>>() {
      // The call method may run many times over the Flowable's life, so the shared statement
      // cannot be released after each run. It is released only when this callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ShopInformationV5> call() throws Exception {
        // Opens a cursor for this one emission. It is closed in the finally block even if reading
        // a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per query rather than per row. Each lookup throws
          // if SELECT * no longer returns that column, which happens when the table and this code
          // disagree.
          final int _cursorIndexOfShopNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shopNumber");
          final int _cursorIndexOfShippingDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDestination");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
          final int _cursorIndexOfNavigateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "navigateUrl");
          final int _cursorIndexOfOpenHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openHours");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfClickCollectEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCollectEnabled");
          final int _cursorIndexOfPlusListEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "plusListEnabled");
          final int _cursorIndexOfShopLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shopLocation");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCourierDeliveriesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "courierDeliveriesEnabled");
          final int _cursorIndexOfToPickUpMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "toPickUpMessage");
          final int _cursorIndexOfChoosedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "choosedTimestamp");
          // Sized to the row count, so a table of, say, 5 rows fills the list without it growing.
          // Rows keep the descending choosedTimestamp order of the SQL.
          final List<ShopInformationV5> _result = new ArrayList<ShopInformationV5>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShopInformationV5 _item;
            _item = new ShopInformationV5();
            final int _tmpShopNumber;
            // Read with no null check because the column is NOT NULL. The same holds for
            // shippingDestination and distance.
            _tmpShopNumber = _cursor.getInt(_cursorIndexOfShopNumber);
            _item.setShopNumber(_tmpShopNumber);
            final int _tmpShippingDestination;
            _tmpShippingDestination = _cursor.getInt(_cursorIndexOfShippingDestination);
            _item.setShippingDestination(_tmpShippingDestination);
            final Integer _tmpRegionId;
            if (_cursor.isNull(_cursorIndexOfRegionId)) {
              _tmpRegionId = null;
            } else {
              _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
            }
            _item.setRegionId(_tmpRegionId);
            final String _tmpRegionName;
            if (_cursor.isNull(_cursorIndexOfRegionName)) {
              _tmpRegionName = null;
            } else {
              _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
            }
            _item.setRegionName(_tmpRegionName);
            final String _tmpNavigateUrl;
            if (_cursor.isNull(_cursorIndexOfNavigateUrl)) {
              _tmpNavigateUrl = null;
            } else {
              _tmpNavigateUrl = _cursor.getString(_cursorIndexOfNavigateUrl);
            }
            _item.setNavigateUrl(_tmpNavigateUrl);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOpenHours)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOpenHours);
            }
            // The raw text, or null, is handed to ShopsDaoConverter.toOpenHours. Converting NULL
            // is left to that method.
            _item.setOpenHours(ShopsDaoConverter.toOpenHours(_tmp));
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            _item.setDistance(_tmpDistance);
            final Boolean _tmpClickCollectEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfClickCollectEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfClickCollectEnabled);
            }
            if (_tmp_1 == null) {
              _tmpClickCollectEnabled = null;
            } else {
              // Any non-zero value reads back as true, so a stored 1 gives true, 0 gives false and
              // NULL gives null. The other two flags follow the same steps.
              _tmpClickCollectEnabled = _tmp_1 != 0;
            }
            _item.setClickCollectEnabled(_tmpClickCollectEnabled);
            final Boolean _tmpPlusListEnabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlusListEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPlusListEnabled);
            }
            if (_tmp_2 == null) {
              _tmpPlusListEnabled = null;
            } else {
              _tmpPlusListEnabled = _tmp_2 != 0;
            }
            _item.setPlusListEnabled(_tmpPlusListEnabled);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfShopLocation)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfShopLocation);
            }
            _item.setShopLocation(ShopsDaoConverter.toShopLocation(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(ShopsDaoConverter.toAddress(_tmp_4));
            final Boolean _tmpCourierDeliveriesEnabled;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCourierDeliveriesEnabled)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCourierDeliveriesEnabled);
            }
            if (_tmp_5 == null) {
              _tmpCourierDeliveriesEnabled = null;
            } else {
              _tmpCourierDeliveriesEnabled = _tmp_5 != 0;
            }
            _item.setCourierDeliveriesEnabled(_tmpCourierDeliveriesEnabled);
            final String _tmpToPickUpMessage;
            if (_cursor.isNull(_cursorIndexOfToPickUpMessage)) {
              _tmpToPickUpMessage = null;
            } else {
              _tmpToPickUpMessage = _cursor.getString(_cursorIndexOfToPickUpMessage);
            }
            _item.setToPickUpMessage(_tmpToPickUpMessage);
            final Long _tmpChoosedTimestamp;
            if (_cursor.isNull(_cursorIndexOfChoosedTimestamp)) {
              _tmpChoosedTimestamp = null;
            } else {
              _tmpChoosedTimestamp = _cursor.getLong(_cursorIndexOfChoosedTimestamp);
            }
            _item.setChoosedTimestamp(_tmpChoosedTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is not released here because the next emission reuses it.
          _cursor.close();
        }
      }
    });
  }

  // Blocking version of getAll that returns one snapshot on the calling thread and does not watch
  // for later changes.
  @Override
  public List<ShopInformationV5> getAllShops() {
    final String _sql = "SELECT * FROM recently_choosed_shops order by choosedTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as in insertShop, made before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction, as getAll does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShopNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shopNumber");
      final int _cursorIndexOfShippingDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDestination");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
      final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
      final int _cursorIndexOfNavigateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "navigateUrl");
      final int _cursorIndexOfOpenHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openHours");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfClickCollectEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCollectEnabled");
      final int _cursorIndexOfPlusListEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "plusListEnabled");
      final int _cursorIndexOfShopLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shopLocation");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCourierDeliveriesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "courierDeliveriesEnabled");
      final int _cursorIndexOfToPickUpMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "toPickUpMessage");
      final int _cursorIndexOfChoosedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "choosedTimestamp");
      final List<ShopInformationV5> _result = new ArrayList<ShopInformationV5>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShopInformationV5 _item;
        _item = new ShopInformationV5();
        final int _tmpShopNumber;
        _tmpShopNumber = _cursor.getInt(_cursorIndexOfShopNumber);
        _item.setShopNumber(_tmpShopNumber);
        final int _tmpShippingDestination;
        _tmpShippingDestination = _cursor.getInt(_cursorIndexOfShippingDestination);
        _item.setShippingDestination(_tmpShippingDestination);
        final Integer _tmpRegionId;
        if (_cursor.isNull(_cursorIndexOfRegionId)) {
          _tmpRegionId = null;
        } else {
          _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
        }
        _item.setRegionId(_tmpRegionId);
        final String _tmpRegionName;
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _tmpRegionName = null;
        } else {
          _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        }
        _item.setRegionName(_tmpRegionName);
        final String _tmpNavigateUrl;
        if (_cursor.isNull(_cursorIndexOfNavigateUrl)) {
          _tmpNavigateUrl = null;
        } else {
          _tmpNavigateUrl = _cursor.getString(_cursorIndexOfNavigateUrl);
        }
        _item.setNavigateUrl(_tmpNavigateUrl);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOpenHours)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOpenHours);
        }
        _item.setOpenHours(ShopsDaoConverter.toOpenHours(_tmp));
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final Boolean _tmpClickCollectEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfClickCollectEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfClickCollectEnabled);
        }
        if (_tmp_1 == null) {
          _tmpClickCollectEnabled = null;
        } else {
          _tmpClickCollectEnabled = _tmp_1 != 0;
        }
        _item.setClickCollectEnabled(_tmpClickCollectEnabled);
        final Boolean _tmpPlusListEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlusListEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPlusListEnabled);
        }
        if (_tmp_2 == null) {
          _tmpPlusListEnabled = null;
        } else {
          _tmpPlusListEnabled = _tmp_2 != 0;
        }
        _item.setPlusListEnabled(_tmpPlusListEnabled);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShopLocation)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfShopLocation);
        }
        _item.setShopLocation(ShopsDaoConverter.toShopLocation(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(ShopsDaoConverter.toAddress(_tmp_4));
        final Boolean _tmpCourierDeliveriesEnabled;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCourierDeliveriesEnabled)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCourierDeliveriesEnabled);
        }
        if (_tmp_5 == null) {
          _tmpCourierDeliveriesEnabled = null;
        } else {
          _tmpCourierDeliveriesEnabled = _tmp_5 != 0;
        }
        _item.setCourierDeliveriesEnabled(_tmpCourierDeliveriesEnabled);
        final String _tmpToPickUpMessage;
        if (_cursor.isNull(_cursorIndexOfToPickUpMessage)) {
          _tmpToPickUpMessage = null;
        } else {
          _tmpToPickUpMessage = _cursor.getString(_cursorIndexOfToPickUpMessage);
        }
        _item.setToPickUpMessage(_tmpToPickUpMessage);
        final Long _tmpChoosedTimestamp;
        if (_cursor.isNull(_cursorIndexOfChoosedTimestamp)) {
          _tmpChoosedTimestamp = null;
        } else {
          _tmpChoosedTimestamp = _cursor.getLong(_cursorIndexOfChoosedTimestamp);
        }
        _item.setChoosedTimestamp(_tmpChoosedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the statement are freed here, since this statement serves only this
      // one call.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so ShopsDatabase_Impl registers no converter classes for this DAO.
  // ShopsDaoConverter's methods are called statically above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
