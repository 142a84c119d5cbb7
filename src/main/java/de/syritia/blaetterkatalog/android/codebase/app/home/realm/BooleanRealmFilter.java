/*
 * Restricts a Realm query to objects whose named field equals the given Boolean, applied through
 * RealmQuery.equalTo.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.RealmQuery;

public class BooleanRealmFilter implements RealmFilter {

    private final String mFieldName;
    private final Boolean mValue;

    public BooleanRealmFilter(String pFieldName, Boolean pValue) {
        this.mFieldName = pFieldName;
        this.mValue = pValue;
    }

    @Override
    public void applyFilter(RealmQuery pQuery) {
        pQuery.equalTo(mFieldName, mValue);
    }

}
