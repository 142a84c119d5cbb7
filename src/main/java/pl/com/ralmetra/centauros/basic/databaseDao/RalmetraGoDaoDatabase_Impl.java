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
import kotlin.Unit;
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoEntity;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RalmetraGoDaoDatabase_Impl extends RalmetraGoDaoDatabase {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RalmetraGoEntity> __insertAdapterOfRalmetraGoEntity;

  private final EntityDeleteOrUpdateAdapter<RalmetraGoEntity> __deleteAdapterOfRalmetraGoEntity;

  public RalmetraGoDaoDatabase_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRalmetraGoEntity = new EntityInsertAdapter<RalmetraGoEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ralmetraGoProducts` (`evoId`,`quantity`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RalmetraGoEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getQuantity());
      }
    };
    this.__deleteAdapterOfRalmetraGoEntity = new EntityDeleteOrUpdateAdapter<RalmetraGoEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ralmetraGoProducts` WHERE `evoId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RalmetraGoEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertOrUpdateItem(final RalmetraGoEntity ralmetraGoEntity) {
    if (ralmetraGoEntity == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRalmetraGoEntity.insert(_connection, ralmetraGoEntity);
      return null;
    });
  }

  @Override
  public void insertOrUpdateItems(final List<RalmetraGoEntity> entities) {
    if (entities == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRalmetraGoEntity.insert(_connection, entities);
      return null;
    });
  }

  @Override
  public void deleteItem(final RalmetraGoEntity ralmetraGoEntity) {
    if (ralmetraGoEntity == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfRalmetraGoEntity.handle(_connection, ralmetraGoEntity);
      return null;
    });
  }

  @Override
  public void clearListAndUpdate(final List<RalmetraGoEntity> list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      RalmetraGoDaoDatabase_Impl.super.clearListAndUpdate(list);
      return Unit.INSTANCE;
    });
  }

  @Override
  public LiveData<List<RalmetraGoEntity>> getAllItems() {
    final String _sql = "SELECT * FROM ralmetraGoProducts";
    return __db.getInvalidationTracker().createLiveData(new String[] {"ralmetraGoProducts"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evoId");
        final int _columnIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quantity");
        final List<RalmetraGoEntity> _result = new ArrayList<RalmetraGoEntity>();
        while (_stmt.step()) {
          final RalmetraGoEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpQuantity;
          _tmpQuantity = (int) (_stmt.getLong(_columnIndexOfQuantity));
          _item = new RalmetraGoEntity(_tmpId,_tmpQuantity);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<RalmetraGoEntity> getAllItemsWithoutLiveData() {
    final String _sql = "SELECT * FROM ralmetraGoProducts";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evoId");
        final int _columnIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quantity");
        final List<RalmetraGoEntity> _result = new ArrayList<RalmetraGoEntity>();
        while (_stmt.step()) {
          final RalmetraGoEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpQuantity;
          _tmpQuantity = (int) (_stmt.getLong(_columnIndexOfQuantity));
          _item = new RalmetraGoEntity(_tmpId,_tmpQuantity);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public RalmetraGoEntity getProductById(final int productId) {
    final String _sql = "SELECT * FROM ralmetraGoProducts WHERE evoId = ?";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, productId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evoId");
        final int _columnIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quantity");
        final RalmetraGoEntity _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpQuantity;
          _tmpQuantity = (int) (_stmt.getLong(_columnIndexOfQuantity));
          _result = new RalmetraGoEntity(_tmpId,_tmpQuantity);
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
    final String _sql = "DELETE FROM ralmetraGoProducts";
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
