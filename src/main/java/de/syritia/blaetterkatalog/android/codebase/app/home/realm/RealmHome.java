/*
 * Base for stores that keep entities of type T as Realm objects of type R; subclasses supply the
 * conversions and the Realm class. Every operation takes an optional Transaction. When it is null,
 * the method opens the default Realm itself, and for writes it also begins and commits a Realm
 * transaction, then closes the Realm. When it is non-null, the method uses the TransactionHolder's
 * Realm and leaves committing and closing to the caller. Filters built by the factory methods are
 * applied to a RealmQuery in the order given.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import de.syritia.blaetterkatalog.android.codebase.app.BkHome;
import de.syritia.blaetterkatalog.android.codebase.app.Filter;
import de.syritia.blaetterkatalog.android.codebase.app.Transaction;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class RealmHome<T, R extends RealmObject> implements BkHome<T> {

    @Override
    public T updateOrInsert(T entity, Transaction transaction) {
        R realmObject;
        Realm realm = getRealmWithWriteLock(transaction);
        try {
            realmObject = transformToRealm(entity);
            // insertOrUpdate does not hand back a managed copy, so the returned entity is
            // converted from the object that was passed in.
            realm.insertOrUpdate(realmObject);
            return transformFromRealm(realmObject);
        } catch (IllegalArgumentException ex) {
            // On an IllegalArgumentException the error is logged and null is returned; the finally
            // block runs in both cases.
            Timber.e(ex, "Could not persist entity %s", entity);
        } finally {
            closeWritingRealmWhenTransactionEmpty(transaction, realm);
        }
        return null;
    }

    protected Realm getRealmOfTransaction(Transaction pTransaction) {
        // The cast requires a TransactionHolder, as built by createTransaction; any other
        // Transaction type throws ClassCastException here.
        TransactionHolder holder = (TransactionHolder) pTransaction;
        return holder.getRealm();
    }

    protected abstract T transformFromRealm(R pModel);

    protected List<T> transformFromRealm(List<R> pModels) {
        List<T> entities = new ArrayList<>();
        // A null or empty input yields an empty list, never null.
        if (pModels != null && pModels.size() > 0) {
            for (R realmObject: pModels) {
                entities.add(transformFromRealm(realmObject));
            }
        }
        return entities;
    }

    protected Realm createRealmInstance() {
        return Realm.getDefaultInstance();
    }

    @Override
    public List<T> findAll(Transaction pTransaction) {
        return findWithFilter(pTransaction);
    }

    @Override
    public List<T> findWithFilter(Transaction transaction, Filter... pFilters) {
        Realm realm = getReadingRealm(transaction);
        try {
            RealmQuery<R> query = realm.where(getRealmClass());

            // With no filters, as findAll passes, the query matches every object of the class.
            applyFilters(query, pFilters);

            // Results are converted before the finally block may close the Realm, because results
            // from a closed Realm can no longer be read.
            return transformFromRealm(query.findAll());
        } finally {
            closeReadingRealmWhenTransactionEmpty(transaction, realm);
        }
    }

    private void applyFilters(RealmQuery<R> pQuery, Filter[] pFilters) {
        for (Filter filter : pFilters) {
            filter.applyFilter(pQuery);
        }
    }

    protected abstract R transformToRealm(T pEntity);

    protected abstract Class<R> getRealmClass();

    @Override
    public Transaction createTransaction() {
        // Without an argument, transactions are read-only and begin no Realm write transaction.
        return createTransaction(true);
    }

    @Override
    public Transaction createTransaction(Boolean readOnly) {
        return new TransactionHolder(createRealmInstance(), readOnly);
    }

    @Override
    public RealmFilter createStringFilter(String pProperty, String pValue) {
        return new StringRealmFilter(pProperty, pValue);
    }

    @Override
    public RealmFilter createBooleanFilter(String pProperty, Boolean pValue) {
        return new BooleanRealmFilter(pProperty, pValue);
    }

    @Override
    public Filter createOrFilter(Filter... pFilters) {
        List<RealmFilter> realmFilters = new ArrayList<>(pFilters.length);
        for (Filter filter: pFilters) {
            // Each argument must be a RealmFilter, such as those from the create methods here;
            // anything else fails this cast.
            realmFilters.add((RealmFilter) filter);
        }
        return new OrRealmFilter(realmFilters);
    }

    @Override
    public Filter createNotEmptyFilter(String fieldName) {
        return new NotEmptyRealmFilter(fieldName);
    }

    @Override
    public void delete(T pEntity, Transaction transaction) {
        Realm realm = getRealmWithWriteLock(transaction);
        try {
            // deleteFromRealm works only on a managed object, so the entity is first converted and
            // copied into the Realm to obtain one.
            R realmObject = realm.copyToRealmOrUpdate(transformToRealm(pEntity));
            realmObject.deleteFromRealm();
        } finally {
            closeWritingRealmWhenTransactionEmpty(transaction, realm);
        }
    }

    /**
     * Only a Realm this class opened itself (null transaction) is committed and closed; a caller's
     * transaction stays open.
     */
    protected void closeWritingRealmWhenTransactionEmpty(Transaction transaction, Realm realm) {
        if (transaction == null) {
            realm.commitTransaction();
            realm.close();
        }
    }

    protected void closeReadingRealmWhenTransactionEmpty(Transaction transaction, Realm realm) {
        if (transaction == null) {
            realm.close();
        }
    }

    protected Realm getReadingRealm(Transaction transaction) {
        if (transaction == null) {
            return createRealmInstance();
        } else {
            return getRealmOfTransaction(transaction);
        }
    }

    /**
     * With a caller's transaction, writes rely on it having been created with readOnly false,
     * since only then has a Realm write transaction been begun.
     */
    protected Realm getRealmWithWriteLock(Transaction transaction) {
        Realm realm;
        if (transaction == null) {
            realm = createRealmInstance();
            realm.beginTransaction();
        } else {
            realm = getRealmOfTransaction(transaction);
        }
        return realm;
    }

}
