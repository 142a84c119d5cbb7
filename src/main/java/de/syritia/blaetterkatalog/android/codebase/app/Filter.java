/*
 * Callback that acts on a query of type QUERY in place, since it returns nothing.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

public interface Filter<QUERY> {

    void applyFilter(QUERY query);
}
