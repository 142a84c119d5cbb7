package pl.com.ralmetra.centauros.basic.databaseDao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import java.lang.Class;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.basic.model.BasketItem;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class BasketDaoDatabase_Impl implements BasketDaoDatabase {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<BasketItem> __insertAdapterOfBasketItem;

  private final EntityDeleteOrUpdateAdapter<BasketItem> __deleteAdapterOfBasketItem;

  public BasketDaoDatabase_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBasketItem = new EntityInsertAdapter<BasketItem>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `basket_item` (`rossnetId`,`productId`,`quantity`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BasketItem entity) {
        statement.bindLong(1, entity.getRossnetId());
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getQuantity());
      }
    };
    this.__deleteAdapterOfBasketItem = new EntityDeleteOrUpdateAdapter<BasketItem>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `basket_item` WHERE `productId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BasketItem entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertOrUpdateItem(final BasketItem basketItem) {
    if (basketItem == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBasketItem.insert(_connection, basketItem);
      return null;
    });
  }

  @Override
  public void insertOrUpdateItems(final List<BasketItem> basketItem) {
    if (basketItem == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBasketItem.insert(_connection, basketItem);
      return null;
    });
  }

  @Override
  public void deleteItem(final BasketItem basketItem) {
    if (basketItem == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfBasketItem.handle(_connection, basketItem);
      return null;
    });
  }

  @Override
  public void deleteItems(final List<BasketItem> basketItems) {
    if (basketItems == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfBasketItem.handleMultiple(_connection, basketItems);
      return null;
    });
  }

  @Override
  public LiveData<List<BasketItem>> getAll() {
    final String _sql = "SELECT * FROM basket_item";
    return __db.getInvalidationTracker().createLiveData(new String[] {"basket_item"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfRossnetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rossnetId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
        final int _columnIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quantity");
        final List<BasketItem> _result = new ArrayList<BasketItem>();
        while (_stmt.step()) {
          final BasketItem _item;
          _item = new BasketItem();
          final int _tmpRossnetId;
          _tmpRossnetId = (int) (_stmt.getLong(_columnIndexOfRossnetId));
          _item.setRossnetId(_tmpRossnetId);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final int _tmpQuantity;
          _tmpQuantity = (int) (_stmt.getLong(_columnIndexOfQuantity));
          _item.setQuantity(_tmpQuantity);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<BasketItem> getAllWithoutLiveData() {
    final String _sql = "SELECT * FROM basket_item";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfRossnetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rossnetId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
        final int _columnIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quantity");
        final List<BasketItem> _result = new ArrayList<BasketItem>();
        while (_stmt.step()) {
          final BasketItem _item;
          _item = new BasketItem();
          final int _tmpRossnetId;
          _tmpRossnetId = (int) (_stmt.getLong(_columnIndexOfRossnetId));
          _item.setRossnetId(_tmpRossnetId);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final int _tmpQuantity;
          _tmpQuantity = (int) (_stmt.getLong(_columnIndexOfQuantity));
          _item.setQuantity(_tmpQuantity);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public BasketItem getItemById(final int productId) {
    final String _sql = "SELECT * FROM basket_item WHERE productId = ?";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, productId);
        final int _columnIndexOfRossnetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rossnetId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
        final int _columnIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quantity");
        final BasketItem _result;
        if (_stmt.step()) {
          _result = new BasketItem();
          final int _tmpRossnetId;
          _tmpRossnetId = (int) (_stmt.getLong(_columnIndexOfRossnetId));
          _result.setRossnetId(_tmpRossnetId);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result.setId(_tmpId);
          final int _tmpQuantity;
          _tmpQuantity = (int) (_stmt.getLong(_columnIndexOfQuantity));
          _result.setQuantity(_tmpQuantity);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void removeAll() {
    final String _sql = "DELETE FROM basket_item";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
