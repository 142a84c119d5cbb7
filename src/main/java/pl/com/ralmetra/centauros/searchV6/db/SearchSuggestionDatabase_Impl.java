/*
 * Backs the search history store on Room: each SearchHistoryModel is a row whose query, product
 * and category columns hold strings made by the two converter objects. The constructor builds the
 * insert, delete-by-id and delete-all statements once, and each write method wraps its statement
 * in a transaction on __db. getAll returns LiveData that re-runs the query whenever the
 * SearchHistoryModel table changes, while getAllSync runs the same query once on the calling
 * thread. Both read paths must decode each column with the converter method that matches the one
 * used to encode it in bind.
 */
package pl.com.ralmetra.centauros.searchV6.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.com.ralmetra.centauros.basic.databaseDao.SearchSuggestionConverter;
import pl.com.ralmetra.centauros.basic.databaseDao.SliderProductConverter;
import pl.com.ralmetra.centauros.productV2.model.SliderProduct;
import pl.com.ralmetra.centauros.searchV6.model.SearchCategory;
import pl.com.ralmetra.centauros.searchV6.model.SearchHistoryModel;
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestion;

public final class SearchSuggestionDatabase_Impl extends SearchSuggestionDatabase {
  private final SliderProductConverter __sliderProductConverter = new SliderProductConverter();
  private final SearchSuggestionConverter __searchSuggestionConverter = new SearchSuggestionConverter();
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<SearchHistoryModel> __insertionAdapterOfSearchHistoryModel;
  private final EntityDeletionOrUpdateAdapter<SearchHistoryModel> __deletionAdapterOfSearchHistoryModel;
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public SearchSuggestionDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryModel = new EntityInsertionAdapter<SearchHistoryModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved model with id 0 is not stored under key
        // 0; INSERT OR REPLACE swaps out any row that clashes with the new one on a unique key
        // instead of failing.
        return "INSERT OR REPLACE INTO `SearchHistoryModel` (`id`,`query`,`product`,`searchCategory`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryModel value) {
        stmt.bindLong(1, value.getId());
        // A converter that returns null makes the column SQL NULL; the read paths map a NULL
        // column back to a null string before decoding it.
        final String _queryJson = __sliderProductConverter.toGsonSearchSuggestion(value.getQuery());
        if (_queryJson == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _queryJson);
        }
        // The product column is encoded here with __searchSuggestionConverter and decoded with its
        // fromString, so any change to one side must be made on the other too.
        final String _productJson = __searchSuggestionConverter.toGson(value.getProduct());
        if (_productJson == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _productJson);
        }
        final String _categoryJson = __sliderProductConverter.toGsonSearchCategory(value.getSearchCategory());
        if (_categoryJson == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _categoryJson);
        }
      }
    };
    this.__deletionAdapterOfSearchHistoryModel = new EntityDeletionOrUpdateAdapter<SearchHistoryModel>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only, so a model with an id that matches no row deletes nothing.
        return "DELETE FROM `SearchHistoryModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SearchHistoryModel";
      }
    };
  }

  @Override
  public void insertOrUpdateItem(final SearchHistoryModel favoriteLocal) {
    __db.assertNotSuspendingTransaction();
    // Changes count only if setTransactionSuccessful runs before endTransaction; an exception from
    // the adapter skips it, and the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistoryModel.insert(favoriteLocal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final SearchHistoryModel searchHistoryModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchHistoryModel.handle(searchHistoryModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SearchHistoryModel>> getAll() {
    // Highest id first; when ids come from the table, that puts the most recently added entries at
    // the top.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistoryModel ORDER BY id DESC", 0);
    // The callable runs again each time the SearchHistoryModel table is invalidated, so each
    // active observer gets a fresh list after any insert, remove or removeAll; false means the
    // query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SearchHistoryModel"}, false, new Callable<List<SearchHistoryModel>>() {
      @Override
      public List<SearchHistoryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<SearchHistoryModel> _result;
        try {
          // Column indexes are looked up by name once per run and throw if a column is missing, so
          // a schema change fails at once instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfSearchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCategory");
          // Sized to the row count so the list does not grow while the cursor is read.
          _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _id = _cursor.getInt(_cursorIndexOfId);
            final String _queryJson = _cursor.isNull(_cursorIndexOfQuery) ? null : _cursor.getString(_cursorIndexOfQuery);
            final SearchSuggestion _query = __sliderProductConverter.fromStringSearchSuggestion(_queryJson);
            final String _productJson = _cursor.isNull(_cursorIndexOfProduct) ? null : _cursor.getString(_cursorIndexOfProduct);
            final SliderProduct _product = __searchSuggestionConverter.fromString(_productJson);
            final String _categoryJson = _cursor.isNull(_cursorIndexOfSearchCategory) ? null : _cursor.getString(_cursorIndexOfSearchCategory);
            final SearchCategory _searchCategory = __sliderProductConverter.fromStringSearchCategory(_categoryJson);
            _result.add(new SearchHistoryModel(_id, _query, _product, _searchCategory));
          }
        } finally {
          _cursor.close();
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // The query is run many times by the LiveData, so the statement cannot be released after
        // one run; it is released only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<SearchHistoryModel> getAllSync() {
    // Same query and row mapping as getAll, but run once, with the statement released in finally
    // right after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistoryModel  ORDER BY id DESC", 0);
    // Guards against running this blocking query on a thread that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<SearchHistoryModel> _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfSearchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCategory");
      _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _id = _cursor.getInt(_cursorIndexOfId);
        final String _queryJson = _cursor.isNull(_cursorIndexOfQuery) ? null : _cursor.getString(_cursorIndexOfQuery);
        final SearchSuggestion _query = __sliderProductConverter.fromStringSearchSuggestion(_queryJson);
        final String _productJson = _cursor.isNull(_cursorIndexOfProduct) ? null : _cursor.getString(_cursorIndexOfProduct);
        final SliderProduct _product = __searchSuggestionConverter.fromString(_productJson);
        final String _categoryJson = _cursor.isNull(_cursorIndexOfSearchCategory) ? null : _cursor.getString(_cursorIndexOfSearchCategory);
        final SearchCategory _searchCategory = __sliderProductConverter.fromStringSearchCategory(_categoryJson);
        _result.add(new SearchHistoryModel(_id, _query, _product, _searchCategory));
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, so no converter instance is supplied from outside; both converters
    // are created as fields of this class.
    return Collections.emptyList();
  }
}
