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
import java.lang.Integer;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import pl.com.ralmetra.centauros.favorite.model.FavoriteLocal;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class FavoriteDaoDatabase_Impl extends FavoriteDaoDatabase {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<FavoriteLocal> __insertAdapterOfFavoriteLocal;

  private final EntityDeleteOrUpdateAdapter<FavoriteLocal> __deleteAdapterOfFavoriteLocal;

  public FavoriteDaoDatabase_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFavoriteLocal = new EntityInsertAdapter<FavoriteLocal>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `favorite` (`productId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteLocal entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deleteAdapterOfFavoriteLocal = new EntityDeleteOrUpdateAdapter<FavoriteLocal>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `favorite` WHERE `productId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteLocal entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertOrUpdateItem(final FavoriteLocal favoriteLocal) {
    if (favoriteLocal == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFavoriteLocal.insert(_connection, favoriteLocal);
      return null;
    });
  }

  @Override
  public void insertOrUpdateItems(final List<FavoriteLocal> favoriteLocal) {
    if (favoriteLocal == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFavoriteLocal.insert(_connection, favoriteLocal);
      return null;
    });
  }

  @Override
  public void deleteItem(final FavoriteLocal favoriteLocal) {
    if (favoriteLocal == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfFavoriteLocal.handle(_connection, favoriteLocal);
      return null;
    });
  }

  @Override
  public void clearListAndUpdate(final List<Integer> favoriteLocal) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      FavoriteDaoDatabase_Impl.super.clearListAndUpdate(favoriteLocal);
      return Unit.INSTANCE;
    });
  }

  @Override
  public LiveData<List<FavoriteLocal>> getAll() {
    final String _sql = "SELECT * FROM favorite";
    return __db.getInvalidationTracker().createLiveData(new String[] {"favorite"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
        final List<FavoriteLocal> _result = new ArrayList<FavoriteLocal>();
        while (_stmt.step()) {
          final FavoriteLocal _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item = new FavoriteLocal(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<FavoriteLocal> getAllWithoutLiveData() {
    final String _sql = "SELECT * FROM favorite";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
        final List<FavoriteLocal> _result = new ArrayList<FavoriteLocal>();
        while (_stmt.step()) {
          final FavoriteLocal _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item = new FavoriteLocal(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public FavoriteLocal getItemById(final int productId) {
    final String _sql = "SELECT * FROM favorite WHERE productId = ?";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, productId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
        final FavoriteLocal _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result = new FavoriteLocal(_tmpId);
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
    final String _sql = "DELETE FROM favorite";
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
