package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.RealmQuery;

/**
 * Restricts a query to objects whose named string field equals the value, with Realm's default
 * case-sensitive match.
 */
public class StringRealmFilter implements RealmFilter {

    private final String mFieldName;
    private final String mValue;

    public StringRealmFilter(String pFieldName, String pValue) {
        this.mFieldName = pFieldName;
        this.mValue = pValue;
    }

    @Override
    public void applyFilter(RealmQuery pQuery) {
        pQuery.equalTo(mFieldName, mValue);
    }
}
