/*
 * Adds an isNotEmpty condition on the named field. If the query is null or the field name is null
 * or empty, the query is left unchanged.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.RealmQuery;

public class NotEmptyRealmFilter implements RealmFilter {

    private final String fieldName;

    public NotEmptyRealmFilter(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public void applyFilter(RealmQuery pQuery) {
        if (canApplyFilter(pQuery)) {
            pQuery.isNotEmpty(fieldName);
        }
    }

    private boolean canApplyFilter(RealmQuery query) {
        return query != null && fieldName != null && !fieldName.isEmpty();
    }
}
