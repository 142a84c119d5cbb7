package de.syritia.blaetterkatalog.android.codebase.app;

import java.util.List;

/**
 * Storage access for objects of type T; reads and writes take a Transaction from
 * createTransaction, and queries narrow results with the Filter factories below.
 */
public interface BkHome<T> {
    /**
     * Execute given query.
     */
    List<T> findWithFilter(final Transaction tx, final Filter... filters);

    List<T> findAll(final Transaction tx);

    /**
     * Update given object or insert it.
     */
    T updateOrInsert(final T object, final Transaction tx);


    /**
     * Delete given object.
     */
    void delete(final T object, final Transaction tx);

    /**
     * Create new Transaction.
     */
    Transaction createTransaction();

    /**
     * Create new Transaction.
     */
    Transaction createTransaction(final Boolean dataModified);

    /**
     * Filter creator for not empty values.
     */
    Filter createNotEmptyFilter(final String columnName);

    /**
     * Filter creator for given string values.
     */
    Filter createStringFilter(final String columnName, final String value);

    /**
     * Filter creator for given boolean values.
     */
    Filter createBooleanFilter(final String columnName, final Boolean value);


    /**
     * Filter creator for or filter.
     */
    Filter createOrFilter(final Filter... filter);
}
