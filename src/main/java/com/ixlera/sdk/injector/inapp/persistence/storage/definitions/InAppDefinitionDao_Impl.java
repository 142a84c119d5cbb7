/*
 * Implements InAppDefinitionDao against the Room "definitions" table, which has the columns
 * campaignHash, clientUuid, expiration and definition. Entity writes go through insertion,
 * deletion and update adapters, the fixed-query deletes use shared statements, and the reads use
 * RoomSQLiteQuery cursors that rebuild InAppStorageDefinition objects. Expiration is stored as a
 * Long through TimeStampConverter, and the definition is stored as a string through
 * InAppDefinitionConverter. Every operation is wrapped in Completable.fromCallable or
 * RxRoom.createSingle, so its SQL runs on subscription, and every write runs inside its own
 * transaction.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class InAppDefinitionDao_Impl implements InAppDefinitionDao {
    private final RoomDatabase __db;

    /**
     * The insert uses INSERT OR REPLACE, and the deletion and update adapters key rows by
     * campaignHash. Saving the same campaign hash again therefore replaces the earlier row instead
     * of failing.
     */
    private final EntityInsertionAdapter<InAppStorageDefinition> __insertionAdapterOfInAppStorageDefinition;

    /**
     * One converter instance works in both directions: it turns the definition object into the
     * stored string on writes and back into an object on reads.
     */
    private final InAppDefinitionConverter __inAppDefinitionConverter = new InAppDefinitionConverter();

    private final EntityDeletionOrUpdateAdapter<InAppStorageDefinition> __deletionAdapterOfInAppStorageDefinition;

    private final EntityDeletionOrUpdateAdapter<InAppStorageDefinition> __updateAdapterOfInAppStorageDefinition;

    private final SharedSQLiteStatement __preparedStmtOfClearExpiredDefinitions;

    private final SharedSQLiteStatement __preparedStmtOfDeleteDefinitionByCampaignHash;

    public InAppDefinitionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInAppStorageDefinition = new EntityInsertionAdapter<InAppStorageDefinition>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `definitions` (`campaignHash`,`clientUuid`,`expiration`,`definition`) VALUES (?,?,?,?)";
            }

            // Binds in the same order as the column list. Each null field becomes SQL NULL instead
            // of throwing, and the expiration Date is turned into a Long before binding.
            public void bind(SupportSQLiteStatement stmt, InAppStorageDefinition value) {
                if (value.getCampaignHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCampaignHash());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                Long _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp.longValue());
                }
                String _tmp_1 = __inAppDefinitionConverter.inAppDetailsToString(value.getInAppDefinition());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
            }
        };
        // Matches on campaignHash alone, so deleting an entity removes the row for that hash
        // whatever its clientUuid; deleteDefinitionByCampaignHash instead requires both to match.
        this.__deletionAdapterOfInAppStorageDefinition = new EntityDeletionOrUpdateAdapter<InAppStorageDefinition>(__db) {
            public String createQuery() {
                return "DELETE FROM `definitions` WHERE `campaignHash` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, InAppStorageDefinition value) {
                if (value.getCampaignHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCampaignHash());
                }
            }
        };
        this.__updateAdapterOfInAppStorageDefinition = new EntityDeletionOrUpdateAdapter<InAppStorageDefinition>(__db) {
            public String createQuery() {
                // The fifth placeholder repeats campaignHash for the WHERE clause. An update can
                // change the other three columns of a row but never move the row to a different
                // hash, and an entity whose hash has no row updates nothing. OR ABORT makes a
                // constraint violation fail the statement.
                return "UPDATE OR ABORT `definitions` SET `campaignHash` = ?,`clientUuid` = ?,`expiration` = ?,`definition` = ? WHERE `campaignHash` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, InAppStorageDefinition value) {
                if (value.getCampaignHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCampaignHash());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                Long _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp.longValue());
                }
                String _tmp_1 = __inAppDefinitionConverter.inAppDetailsToString(value.getInAppDefinition());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                if (value.getCampaignHash() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCampaignHash());
                }
            }
        };
        this.__preparedStmtOfClearExpiredDefinitions = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // The comparison is strict: with timestamp 1000, a row expiring at 999 is deleted
                // and a row expiring at 1000 is kept. A row with NULL expiration never compares
                // true, so it is never removed here.
                String _query = "DELETE FROM DEFINITIONS WHERE expiration < ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteDefinitionByCampaignHash = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Both conditions must match, and because "= NULL" is never true in SQL, a null
                // campaignHash or clientUuid deletes nothing.
                String _query = "DELETE FROM DEFINITIONS WHERE campaignHash = ? AND clientUuid = ?";
                return _query;
            }
        };
    }

    /**
     * The argument is bound inside call, so each subscription binds it again. A null timestamp
     * binds NULL, which makes the comparison never true, so nothing is deleted.
     */
    public Completable clearExpiredDefinitions(final Long timestamp) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                // The statement is taken from the shared pool and released in the finally block
                // after the transaction ends, so it is returned even when the delete throws.
                SupportSQLiteStatement _stmt = __preparedStmtOfClearExpiredDefinitions.acquire();
                if (timestamp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, timestamp.longValue());
                }
                // setTransactionSuccessful is reached only if the delete completes; if the delete
                // throws, endTransaction rolls the change back and the Completable reports the
                // error.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearExpiredDefinitions.release(_stmt);
                }
            }
        });
    }

    public Completable deleteDefinitionByCampaignHash(final String campaignHash, final String clientUuid) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                // Binds and runs the same way as clearExpiredDefinitions: the values are bound on
                // each subscription, and the pooled statement is released after the transaction
                // ends.
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDefinitionByCampaignHash.acquire();
                if (campaignHash == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, campaignHash);
                }
                if (clientUuid == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, clientUuid);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteDefinitionByCampaignHash.release(_stmt);
                }
            }
        });
    }

    /**
     * Runs the deletion adapter, which binds only the entity's campaignHash; an entity with no
     * matching row still completes without error.
     */
    public Completable deleteInAppDefinition(final InAppStorageDefinition inAppStorageDefinition) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfInAppStorageDefinition.handle(inAppStorageDefinition);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    public Single<List<InAppStorageDefinition>> getAllDefinitionsForClient(final String clientUuid) {
        // The query is acquired and bound when this method is called, but the cursor is opened
        // only on subscription. The same bound statement serves every subscription until finalize
        // releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DEFINITIONS WHERE clientUuid = ?", 1);
        int _argIndex = 1;
        if (clientUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, clientUuid);
        }
        return RxRoom.createSingle(new Callable<List<InAppStorageDefinition>>() {
            public List<InAppStorageDefinition> call() throws Exception {
                // The finally block closes the cursor even when a column lookup or a conversion
                // throws.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per query, and
                    // getColumnIndexOrThrow fails the Single if the result lacks one of the
                    // columns.
                    int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignHash");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUuid");
                    int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
                    int _cursorIndexOfInAppDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
                    // Each row becomes one entity; a client with no rows yields an empty list, not
                    // an error.
                    List<InAppStorageDefinition> _result = new ArrayList<InAppStorageDefinition>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpCampaignHash;
                        if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
                            _tmpCampaignHash = null;
                        } else {
                            _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
                        }
                        String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        // A NULL expiration column is passed as null to TimeStampConverter instead
                        // of being read as 0 by getLong.
                        Date _tmpExpiration = TimeStampConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfExpiration) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfExpiration)));
                        String _tmp;
                        if (_cursor.isNull(_cursorIndexOfInAppDefinition)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfInAppDefinition);
                        }
                        // The stored string, which may be null, is turned back into an
                        // InAppDefinition by the same converter used for writes.
                        InAppDefinition _tmpInAppDefinition = __inAppDefinitionConverter.stringToInAppDetails(_tmp);
                        InAppStorageDefinition _item = new InAppStorageDefinition(_tmpCampaignHash, _tmpUuid, _tmpExpiration, _tmpInAppDefinition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query back to Room only when this callable is garbage collected,
            // because the Single may be subscribed again.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    public Completable saveInAppDefinition(final InAppStorageDefinition inAppStorageDefinition) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // The insert runs inside a transaction: an existing row with the same campaign
                    // hash is overwritten, and a failure rolls the insert back.
                    __insertionAdapterOfInAppStorageDefinition.insert(inAppStorageDefinition);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    public Completable saveInAppDefinitions(final List<InAppStorageDefinition> inAppStorageDefinitions) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // All entities are inserted in one transaction, so a failure on any of them
                    // rolls back the whole list. A later entry with a repeated campaign hash
                    // replaces an earlier one.
                    __insertionAdapterOfInAppStorageDefinition.insert(inAppStorageDefinitions);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    public Single<List<InAppStorageDefinition>> searchForInAppDefinitionsByCampaignHashList(List<String> campaignHashList, String clientUuid) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM DEFINITIONS WHERE campaignHash IN(");
        // campaignHashList must be non-null because its size is read at once; the query gets one
        // placeholder per entry plus one for clientUuid.
        int _inputSize = campaignHashList.size();
        // For two hashes the SQL becomes "IN(?,?) AND clientUuid = ?" with three arguments: the
        // hashes at indexes 1 and 2 and clientUuid at index 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND clientUuid = ");
        _stringBuilder.append("?");
        String _sql = _stringBuilder.toString();
        int _argCount = _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : campaignHashList) {
            // A null entry binds NULL, which IN never matches, so it adds no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The index is recomputed from the list size instead of taken from the loop's counter, so
        // clientUuid always lands right after the last hash.
        _argIndex = 1 + _inputSize;
        if (clientUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, clientUuid);
        }
        // Rows are mapped the same way as in getAllDefinitionsForClient. Hashes with no stored row
        // are simply absent from the result, and the order is not guaranteed to follow the input
        // list.
        return RxRoom.createSingle(new Callable<List<InAppStorageDefinition>>() {
            public List<InAppStorageDefinition> call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignHash");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUuid");
                    int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
                    int _cursorIndexOfInAppDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
                    List<InAppStorageDefinition> _result = new ArrayList<InAppStorageDefinition>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpCampaignHash;
                        if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
                            _tmpCampaignHash = null;
                        } else {
                            _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
                        }
                        String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        Date _tmpExpiration = TimeStampConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfExpiration) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfExpiration)));
                        String _tmp;
                        if (_cursor.isNull(_cursorIndexOfInAppDefinition)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfInAppDefinition);
                        }
                        InAppDefinition _tmpInAppDefinition = __inAppDefinitionConverter.stringToInAppDetails(_tmp);
                        InAppStorageDefinition _item = new InAppStorageDefinition(_tmpCampaignHash, _tmpUuid, _tmpExpiration, _tmpInAppDefinition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            protected void finalize() {
                _statement.release();
            }
        });
    }

    public Completable updateInAppDefinition(final InAppStorageDefinition inAppStorageDefinition) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // The update adapter matches on campaignHash; if no row has that hash, nothing
                    // changes and the Completable still completes.
                    __updateAdapterOfInAppStorageDefinition.handle(inAppStorageDefinition);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Returns an empty list because the only instance converter is created in the field above and
     * TimeStampConverter is called statically, so nothing has to be supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
